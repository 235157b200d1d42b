package com.mp.common.base;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly; getView returns null before attachView, after detachView, or once the
 * view is collected.
 */
public class BasePresenter<V extends BaseView> {

    private WeakReference<V> mView;

    public void attachView(V view) {
        mView = new WeakReference<>(view);
    }

    public void detachView() {
        if (mView != null) mView.clear();
    }

    public V getView() {
        return mView == null ? null : mView.get();
    }
}
