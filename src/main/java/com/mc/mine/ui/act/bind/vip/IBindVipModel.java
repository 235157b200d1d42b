/*
 * Contract for the VIP-bind requests. Each method reports through an ICallback instead of a return
 * value.
 */
package com.mc.mine.ui.act.bind.vip;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;

import org.json.JSONObject;

public interface IBindVipModel {

    void sendCode(int type, String phone, LifecycleOwner lifecycleOwner, ICallback<JSONObject> callback);

    void bindPhone(String phone, String code, LifecycleOwner lifecycleOwner, ICallback<Object> callback);
}
