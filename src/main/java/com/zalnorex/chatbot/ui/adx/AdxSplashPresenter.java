/*
 * Links the splash view to the ad model: it starts the request and routes the outcome back to the
 * view.
 */
package com.zalnorex.chatbot.ui.adx;

import android.content.Context;

import com.zalnorex.chatbot.bean.AdResponseBean;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;

public class AdxSplashPresenter extends BasePresenter<IAdxSplashView> {

    private final IAdxSplashModel iModel;

    public AdxSplashPresenter() {
        this.iModel = new AdxSplashModelImpl();
    }

    public void getAd(Context context) {
        // getView() is called again inside each callback, at response time. Success goes to the
        // view's getAd and failure goes to getAdFailure.
        iModel.getAd(context, getView(), new ICallback<AdResponseBean>() {
            @Override
            public void onSuccess(AdResponseBean bean) {
                getView().getAd(bean);
            }

            @Override
            public void onFailure(ApiException responseThrowable) {
                getView().getAdFailure(responseThrowable);
            }
        });
    }
}
