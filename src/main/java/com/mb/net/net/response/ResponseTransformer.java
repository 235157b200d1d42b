package com.mb.net.net.response;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.exception.ApiException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 请求在 io 线程执行、主线程回调；把失败的 IResponse 转成 ApiException；owner 销毁时取消请求
 */
public class ResponseTransformer {

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<IResponse<T>, T> obtain(LifecycleOwner owner) {
        return upstream -> {
            Observable<T> data = upstream.subscribeOn(Schedulers.io())
                    .flatMap(response -> {
                        if (!response.isSuccess()) {
                            return Observable.<T>error(new ApiException(response.getCode(), response.getMessage()));
                        }
                        // RxJava 不允许发送 null：无数据的接口（ICallback<Object>）收到一个空对象
                        T t = response.getData();
                        return Observable.just(t != null ? t : (T) new Object());
                    })
                    .observeOn(AndroidSchedulers.mainThread());
            return owner == null ? data : data.takeUntil(onDestroy(owner));
        };
    }

    private static Observable<Lifecycle.Event> onDestroy(LifecycleOwner owner) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            owner.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
