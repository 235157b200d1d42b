/*
 * Builds one shared Retrofit-backed AppService and runs its Observables for callers. createApi
 * creates the service lazily on first use, under the class lock. Gson decodes the bodies, and the
 * RxJava3 adapter lets AppService methods return Observables; later calls reuse the same instance.
 * request subscribes on the IO scheduler and delivers results on the Android main thread. It logs
 * any error under the caller's tag and turns it into an ApiException before calling onFail.
 */
package com.zalnorex.chatbot.ui.adx.util;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.mb.net.net.exception.ApiException;
import com.zalnorex.chatbot.net.AppService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 广告接口的 Retrofit（AppService 的地址是绝对地址）
 */
public class RetrofitClient {
    private static AppService api;

    public static synchronized AppService createApi() {
        if (api == null) {
            api = new Retrofit.Builder().baseUrl("http://api.adserver.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build().create(AppService.class);
        }
        return api;
    }

    public static <T> void request(Context context, Observable<T> observable, IResponseCallBack<T> callBack, String tag) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                callBack::onSuccess,
                e -> {
                    LogUtils.e(tag, e);
                    callBack.onFail(ApiException.handleException(e));
                });
    }
}
