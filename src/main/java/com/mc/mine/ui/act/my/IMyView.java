/*
 * Declares the callbacks the presenter uses to hand account-page results back to the screen, on
 * top of BaseView.
 */
package com.mc.mine.ui.act.my;

import com.mc.mine.bean.MenuUseBean;
import com.mp.common.base.BaseView;
import com.mp.common.bean.User;

import java.util.List;

public interface IMyView extends BaseView {

    void refreshUser(User user);

    void bindEmail();

    void unbindEmail();

    void menuUse(List<MenuUseBean> menuUseBeanList);
}
