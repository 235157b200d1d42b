/*
 * Model that sends the unbind request with the given OAID through its own MineManager and
 * delegates logout to the shared UserBiz instance. In both cases the lifecycle owner and callback
 * pass through unchanged.
 */
package com.mc.mine.ui.act.unbinddev;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;
import com.mp.common.bean.User;
import com.mp.common.biz.UserBiz;

public class UnbindDeviceModelImpl implements IUnbindDeviceModel {
    private final MineManager api;

    public UnbindDeviceModelImpl() {
        this.api = new MineManager();
    }

    @Override
    public void unbindDevice(String oaid, LifecycleOwner owner, ICallback<Object> callback) {
        api.unbindDevice(oaid, owner, callback);
    }

    @Override
    public void logout(LifecycleOwner owner, ICallback<User> callback) {
        UserBiz.get().logout(owner, callback);
    }

}
