/*
 * Model for the VIP-bind screen. sendCode and bindPhone go unchanged to this model's own
 * MineManager. The callback and lifecycle owner are passed straight through, and unlike the
 * bind-phone model it has no transfer call.
 */
package com.mc.mine.ui.act.bind.vip;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;

import org.json.JSONObject;

public class BindVipModelImpl implements IBindVipModel {

    /**
     * A new MineManager is created with each model instance.
     */
    private final MineManager api = new MineManager();

    @Override
    public void sendCode(int type, String phone, LifecycleOwner lifecycleOwner, ICallback<JSONObject> callback) {
        api.sendCode(type, phone, lifecycleOwner, callback);
    }

    @Override
    public void bindPhone(String phone, String code, LifecycleOwner lifecycleOwner, ICallback<Object> callback) {
        api.bindPhone(phone, code, lifecycleOwner, callback);
    }
}
