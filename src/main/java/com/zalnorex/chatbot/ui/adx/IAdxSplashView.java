/*
 * Presenter-facing view contract receiving either the fetched ad response or the API failure.
 */
package com.zalnorex.chatbot.ui.adx;

import com.zalnorex.chatbot.bean.AdResponseBean;
import com.mb.net.net.exception.ApiException;
import com.mp.common.base.BaseView;

public interface IAdxSplashView extends BaseView {

    void getAdFailure(ApiException exception);

    void getAd(AdResponseBean data);
}
