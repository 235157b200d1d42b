/*
 * Presenter for the bind-phone screen. Each method calls the model with the attached view as
 * lifecycle owner and turns the callback into a view call. A success becomes a fixed message sent
 * to sendCode or bindSuccess, and every failure goes unchanged to the view's onFailure.
 */
package com.mc.mine.ui.act.bind.phone;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.User;

import org.json.JSONObject;

public class BindPhonePresenter extends BasePresenter<IBindPhoneView> {

    private final IBindPhoneModel iModel = new BindPhoneModelImpl();

    public void sendCode(String phone) {
        // Uses the fixed code type 4, the same value as BindVipPresenter.
        iModel.sendCode(4, phone, getView(), new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The response JSON is ignored, because only the fact of success reaches the view.
                getView().sendCode("发送成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void bindPhone(String phone, String code) {
        iModel.bindPhone(phone, code, getView(), new ICallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The returned object is discarded, and the view gets a fixed success message that
                // starts its closing countdown.
                getView().bindSuccess("绑定成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void userVipTransfer(int appId, String code) {
        iModel.userVipTransfer(6751986, "1", getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {

            }

            @Override
            public void onFailure(ApiException e) {
                // A failure here reaches the view the same way as in the other two calls.
                getView().onFailure(e);
            }
        });
    }
}
