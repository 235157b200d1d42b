/*
 * Login data contract: login with a phone and a code, wx login with a code, sending a verification
 * code of a given type, and logout. Each call reports through an ICallback tied to a
 * LifecycleOwner.
 */
package com.mc.mine.ui.act.login;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;

import org.json.JSONObject;

public interface ILoginModel {
    void phoneLogin(String phone, String code, LifecycleOwner owner, ICallback<User> callback);

    void wxLogin(String code, LifecycleOwner owner, ICallback<User> callback);

    void sendCode(int type, String phone, LifecycleOwner owner, ICallback<JSONObject> callback);

    void logout(LifecycleOwner owner, ICallback<User> callback);
}
