/*
 * Sends an AdRequestBean as the body of a POST and emits the parsed AdResponseBean as an RxJava
 * Observable.
 */
package com.zalnorex.chatbot.net;

import com.zalnorex.chatbot.bean.AdRequestBean;
import com.zalnorex.chatbot.bean.AdResponseBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppService {
    @POST("http://api.adserver.example/api/v1/c/getad")
    Observable<AdResponseBean> getAd(@Body AdRequestBean bean);
}
