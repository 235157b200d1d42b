/*
 * Builds an ad request for two fixed ids, sends it through RetrofitClient and relays the result to
 * an ICallback.
 */
package com.zalnorex.chatbot.ui.adx;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zalnorex.chatbot.bean.AdRequestBean;
import com.zalnorex.chatbot.bean.AdResponseBean;
import com.zalnorex.chatbot.ui.adx.util.IResponseCallBack;
import com.zalnorex.chatbot.ui.adx.util.RetrofitClient;
import com.zalnorex.chatbot.utils.AdResponseUtils;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;

public class AdxSplashModelImpl implements IAdxSplashModel {
    @Override
    public void getAd(Context context, LifecycleOwner lifecycleOwner, ICallback<AdResponseBean> callback) {
        AdRequestBean requestBean = AdResponseUtils.INSTANCE.getAdRequestBean("ID_PLACEHOLDER_1", "ID_PLACEHOLDER_2");
        // Success and failure are forwarded only when callback is non-null. With a null callback
        // the request still runs, but its result goes nowhere. The final string is a label passed
        // to RetrofitClient.request.
        RetrofitClient.request(context, RetrofitClient.createApi().getAd(requestBean), new IResponseCallBack<AdResponseBean>() {

            @Override
            public void onSuccess(AdResponseBean bean) {
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onFail(ApiException responseThrowable) {
                if (callback != null) {
                    callback.onFailure(responseThrowable);
                }
            }
        }, "广告请求");
    }
}
