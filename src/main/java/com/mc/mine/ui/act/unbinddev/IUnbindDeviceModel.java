/*
 * Model contract for unbinding the current device by its OAID and for logging the user out.
 */
package com.mc.mine.ui.act.unbinddev;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;

public interface IUnbindDeviceModel {
    void unbindDevice(String oaid, LifecycleOwner owner, ICallback<Object> callback);

    void logout(LifecycleOwner owner, ICallback<User> callback);
}
