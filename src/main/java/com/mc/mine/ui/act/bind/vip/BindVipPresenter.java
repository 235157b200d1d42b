/*
 * Presenter for the VIP-bind screen. Each method calls the model with the attached view as
 * lifecycle owner and maps the callback to the view. A success sends a fixed message to sendCode
 * or bindSuccess, and every failure goes unchanged to onFailure.
 */
package com.mc.mine.ui.act.bind.vip;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;

import org.json.JSONObject;

public class BindVipPresenter extends BasePresenter<IBindVipView> {

    private final IBindVipModel iModel = new BindVipModelImpl();

    public void sendCode(String phone) {
        // Uses the same fixed code type 4 as the bind-phone presenter.
        iModel.sendCode(4, phone, getView(), new ICallback<JSONObject>() {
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

    public void bindPhone(String phone, String code) {
        iModel.bindPhone(phone, code, getView(), new ICallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                // The result object is ignored, and the view gets a fixed message that starts its
                // closing countdown.
                getView().bindSuccess("绑定成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }
}
