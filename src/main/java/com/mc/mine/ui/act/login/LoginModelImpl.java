/*
 * Login model. Phone login and wx login go through UserBiz, each with a wrapping callback that
 * passes results on only when the caller's callback is non-null. sendCode goes to a MineManager
 * held by this model, and logout hands the caller's callback straight to UserBiz.
 */
package com.mc.mine.ui.act.login;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;
import com.mp.common.bean.User;
import com.mp.common.biz.UserBiz;

import org.json.JSONObject;

public class LoginModelImpl implements ILoginModel {

    private final MineManager api = new MineManager();


    /**
     * @desc 手机号登录
     */
    @Override
    public void phoneLogin(String phone, String code, LifecycleOwner owner, ICallback<User> callback) {
        // The wrapper lets a caller pass a null callback while UserBiz still gets a non-null one;
        // success and failure are passed on unchanged.
        UserBiz.get().phoneLogin(phone, code, owner, new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (callback != null) {
                    callback.onSuccess(user);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * @desc 微信登录
     */
    @Override
    public void wxLogin(String code,LifecycleOwner lifecycleOwner, ICallback<User> callback) {
        // Same null-tolerant wrapping as phoneLogin, around UserBiz's wx login.
        UserBiz.get().wxLogin(code, lifecycleOwner, new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                if (callback != null) {
                    callback.onSuccess(user);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * @desc 发送验证码
     */
    @Override
    public void sendCode(int type, String phone, LifecycleOwner lifecycleOwner, ICallback<JSONObject> callback) {
        // The type is chosen by the caller; LoginPresenter always passes 2.
        api.sendCode(type, phone, lifecycleOwner, callback);
    }

    /**
     * @desc 退出登录
     */
    @Override
    public void logout(LifecycleOwner lifecycleOwner, ICallback<User> callback) {
        UserBiz.get().logout(lifecycleOwner, callback);
    }
}
