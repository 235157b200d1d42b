/*
 * Model for the bind-phone screen. sendCode and bindPhone go unchanged to this model's own
 * MineManager, and userVipTransfer goes to UserBiz.get(). The callback and lifecycle owner pass
 * straight through, so those callees decide when and how results arrive.
 */
package com.mc.mine.ui.act.bind.phone;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;
import com.mp.common.bean.User;
import com.mp.common.biz.UserBiz;

import org.json.JSONObject;

public class BindPhoneModelImpl implements IBindPhoneModel {

    /**
     * Each model instance gets its own MineManager, created together with it.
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

    @Override
    public void userVipTransfer(int appId, String code, LifecycleOwner lifecycleOwner, ICallback<User> callback) {
        UserBiz.get().userVipTransfer(appId, code, lifecycleOwner, callback);
    }
}
