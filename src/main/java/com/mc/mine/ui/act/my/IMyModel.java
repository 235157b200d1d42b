/*
 * Declares the data operations behind the account page: refreshing the user, binding or unbinding
 * an email, and loading menu items. Each reports its result asynchronously through an ICallback
 * tied to a LifecycleOwner.
 */
package com.mc.mine.ui.act.my;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.MenuUseBean;
import com.mp.common.bean.User;

import java.util.List;

public interface IMyModel {

    void refreshUser(LifecycleOwner owner, ICallback<User> callback);

    void bindEmail(final String email, final LifecycleOwner owner, final ICallback<User> callback);

    void unbindEmail(final LifecycleOwner owner, final ICallback<User> callback);

    void menuUse(final LifecycleOwner owner, final ICallback<List<MenuUseBean>> callback);

}
