/*
 * Provides one shared Retrofit, built on an OkHttp client that carries RequetInterceptor and
 * HttpConfig's connect, read and write timeouts in seconds, plus a helper that runs an Rx request
 * against a callback. The constructor reads HttpConfig once, so HttpConfig must be configured
 * before the first get(). request wraps the call with ResponseTransformer for the given owner,
 * then sends each value to onSuccess and each error, turned into an ApiException, to onFailure.
 */
package com.mb.net.net.di;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.HttpConfig;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.net.net.response.IResponse;
import com.mb.net.net.response.RequetInterceptor;
import com.mb.net.net.response.ResponseTransformer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestModel {

  private final Retrofit mRetrofit;
  private final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

  /**
   * Volatile so the double-checked lock in get() never hands another thread a half-built instance.
   */
  private static volatile RequestModel instance;

  private RequestModel() {
    okHttpBuilder.addInterceptor(new RequetInterceptor())
        .connectTimeout(HttpConfig.get().getConnectTimeout(), TimeUnit.SECONDS)
        .readTimeout(HttpConfig.get().getReadTimeout(), TimeUnit.SECONDS)
        .writeTimeout(HttpConfig.get().getWriteTimeout(), TimeUnit.SECONDS);

    OkHttpClient okHttpClient = okHttpBuilder.build();

    mRetrofit = new Retrofit.Builder()
        .baseUrl(HttpConfig.get().getBaseUrl())
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  public static RequestModel get() {
    // Checked outside the lock for speed and again inside it, so two racing threads build only one
    // instance.
    if (instance == null) {
      synchronized (RequestModel.class) {
        if (instance == null) {
          instance = new RequestModel();
        }
      }
    }
    return instance;
  }

  public Retrofit getRetrofit() {
    if (mRetrofit == null) {
      throw new IllegalStateException("您尚未初始化网络配置");
    }
    return mRetrofit;
  }

  public OkHttpClient.Builder getOkHttpBuilder() {
    if (okHttpBuilder == null) {
      throw new IllegalStateException("您尚未初始化网络配置");
    }
    return okHttpBuilder;
  }

  /**
   * 处理接口请求，向主页面返回数据
   *
   * @param observable 请求接口
   * @param owner      请求接口数据的 LifecycleOwner，如 Activity，Fragment
   * @param callback   请求接口返回的数据
   * @param <T>        返回数据的类型
   */
  public static <T> void request(Observable<? extends IResponse<T>> observable, LifecycleOwner owner, ICallback<T> callback) {
    // After the transformer the stream emits bare T values rather than IResponse envelopes, as the
    // Consumer<T> below shows.
    observable.compose(ResponseTransformer.obtain(owner))
        .subscribe(new Consumer<T>() {
          @Override
          public void accept(T t) throws Throwable {
            // NO_DATA is matched by identity and turned into null, so callers get null for a
            // response without data.
            callback.onSuccess(t == ResponseTransformer.NO_DATA ? null : t);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Throwable {
            callback.onFailure(ApiException.handleException(throwable));
          }
        });
  }
}
