/*
 * Rx transformer for IResponse streams. The request is subscribed on the io scheduler, and a
 * failed response becomes an ApiException error. A successful response emits its data, and results
 * are delivered on the main thread. With a non-null owner, the stream completes when that owner
 * reaches ON_DESTROY.
 */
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

    /** 成功但 data 为 null 时发送的占位，RequestModel 回调前还原为 null */
    public static final Object NO_DATA = new Object();

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<IResponse<T>, T> obtain(LifecycleOwner owner) {
        return upstream -> {
            Observable<T> data = upstream.subscribeOn(Schedulers.io())
                    .flatMap(response -> {
                        if (!response.isSuccess()) {
                            return Observable.<T>error(new ApiException(response.getCode(), response.getMessage()));
                        }
                        // RxJava 不允许发送 null：无数据时发送占位 NO_DATA，回调收到 null
                        T t = response.getData();
                        // The cast only carries the marker through the generic type. A subscriber
                        // that uses the value as T without first comparing it to NO_DATA gets a
                        // ClassCastException.
                        return Observable.just(t != null ? t : (T) NO_DATA);
                    })
                    .observeOn(AndroidSchedulers.mainThread());
            // takeUntil completes the data stream on the first ON_DESTROY and disposes the
            // upstream request. A null owner means the request is never cut short.
            return owner == null ? data : data.takeUntil(onDestroy(owner));
        };
    }

    /**
     * Emits ON_DESTROY when the owner is destroyed, or at once if it already is.
     */
    private static Observable<Lifecycle.Event> onDestroy(LifecycleOwner owner) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            // An owner that is already destroyed would never send ON_DESTROY again, so the event
            // is emitted right away without registering. Lifecycle observers are added and removed
            // on the main thread, hence subscribeOn and unsubscribeOn below.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            owner.getLifecycle().addObserver(observer);
            // Disposal removes the observer, so the lifecycle stops holding it after takeUntil
            // fires or the request is cancelled.
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
