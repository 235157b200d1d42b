/*
 * Contract for fetching splash ad data, tied to a lifecycle owner, with results delivered through
 * a callback.
 */
package com.zalnorex.chatbot.ui.adx;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zalnorex.chatbot.bean.AdResponseBean;
import com.mb.net.net.response.ICallback;

public interface IAdxSplashModel {

    void getAd(Context context, LifecycleOwner lifecycleOwner, ICallback<AdResponseBean> callback);
}
