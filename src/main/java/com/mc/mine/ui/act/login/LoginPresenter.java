/*
 * Runs login for an ILoginView. Phone login and code sending go straight to the model. The wx path
 * has two steps: wxLogin() asks WXHelper for a code, and on success passes it to wxLogin(String),
 * which logs in through the model. Each success ends in a view callback with a fixed message, and
 * each failure, including WXHelper errors and cancellation, reaches the view's onFailure as an
 * ApiException.
 */
package com.mc.mine.ui.act.login;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.User;
import com.mp.common.utils.IWxLoginCallback;
import com.mp.common.utils.WXHelper;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<ILoginView> {

    private final ILoginModel iModel = new LoginModelImpl();

    /**
     * @desc 手机号登录
     */
    public void phoneLogin(String phone, String code) {
        iModel.phoneLogin(phone, code, getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().loginSuccess("登录成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    /**
     * @desc 微信登录
     */
    public void wxLogin(String code) {
        iModel.wxLogin(code, getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().loginSuccess("登录成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    /**
     * @desc 微信登录
     */
    public void userVipTransfer(String code) {
        // Makes the same model wxLogin call as wxLogin(String), with the same success and failure
        // handling.
        iModel.wxLogin(code, getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().loginSuccess("登录成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    /**
     * @desc 发送验证码
     */
    public void sendCode(String phone) {
        // Type 2 is passed for every code sent from this presenter.
        iModel.sendCode(2, phone, getView(), new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                getView().sendCode("发送成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    /**
     * @desc 微信登录
     */
    public void wxLogin() {
        WXHelper.get().wxLogin(new IWxLoginCallback() {
            @Override
            public void success(String code) {
                // Passes the code to wxLogin(String), which completes the login through the model.
                LoginPresenter.this.wxLogin(code);
            }

            @Override
            public void failed(int errCode, String errStr) {
                // The int error code becomes the ApiException code string, for example -4 becomes
                // "-4", so the view's onFailure handles it like any server error.
                getView().onFailure(new ApiException(String.valueOf(errCode),errStr));
            }

            @Override
            public void cancel() {
                // Cancellation is reported as code "-2" with a cancel message, through the same
                // onFailure path as errors.
                getView().onFailure(new ApiException("-2","登录取消"));
            }
        });
    }
}
