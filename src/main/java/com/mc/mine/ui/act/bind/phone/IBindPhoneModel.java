/*
 * Contract for the bind-phone network work. Each method returns nothing and reports through an
 * ICallback typed to its response: JSON for the code request, Object for binding and User for the
 * transfer.
 */
package com.mc.mine.ui.act.bind.phone;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;

import org.json.JSONObject;

public interface IBindPhoneModel {

    void sendCode(int type, String phone, LifecycleOwner lifecycleOwner, ICallback<JSONObject> callback);

    void bindPhone(String phone, String code, LifecycleOwner lifecycleOwner, ICallback<Object> callback);

    void userVipTransfer(int appId, String code, LifecycleOwner lifecycleOwner, ICallback<User> callback);
}
