/*
 * Implements the model by delegating: user refresh and email bind or unbind go to the UserBiz
 * singleton, and the menu request goes to a MineManager instance owned by this model. Each method
 * passes the lifecycle owner and callback straight through and handles no results itself.
 */
package com.mc.mine.ui.act.my;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.MenuUseBean;
import com.mc.mine.net.MineManager;
import com.mp.common.bean.User;
import com.mp.common.biz.UserBiz;

import java.util.List;

public class MyModelImpl implements IMyModel {

    private final MineManager api = new MineManager();

    @Override
    public void refreshUser(LifecycleOwner owner, ICallback<User> callback) {
        UserBiz.get().refresh(owner, callback);
    }

    @Override
    public void bindEmail(String email, LifecycleOwner owner, ICallback<User> callback) {
        UserBiz.get().bindEmail(email, owner, callback);
    }

    @Override
    public void unbindEmail(LifecycleOwner owner, ICallback<User> callback) {
        UserBiz.get().unbindEmail(owner, callback);
    }

    @Override
    public void menuUse(LifecycleOwner owner, ICallback<List<MenuUseBean>> callback) {
        api.menuUse(owner, callback);
    }
}
