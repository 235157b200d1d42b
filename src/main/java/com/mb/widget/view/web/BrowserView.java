/*
 * WebView with JavaScript, DOM storage and compatibility-mode mixed content enabled, tied to a
 * LifecycleOwner: resume and pause events go on to the WebView, and destroy unregisters the
 * observer and tears the view down once.
 */
package com.mb.widget.view.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 网页控件：开启 JS 和 DOM 存储，随 LifecycleOwner 恢复、暂停和销毁
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    /**
     * Guards onDestroy so that the teardown runs at most once.
     */
    private boolean mDestroyed;

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Compatibility mode lets a secure page load some insecure content, such as images.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Without this call, no lifecycle event reaches the view.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // The observer is removed before teardown so that no further events reach a destroyed
            // view.
            source.getLifecycle().removeObserver(this);
            onDestroy();
        }
    }

    /**
     * 停止加载并销毁（可重复调用）
     */
    public void onDestroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        // Loading is stopped and child views are removed before destroy releases the WebView.
        stopLoading();
        removeAllViews();
        destroy();
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * Empty subclasses give typed hooks for the setters above; the chrome client keeps the view it
     * serves, for use by subclasses.
     */
    public static class BrowserViewClient extends WebViewClient {
    }

    public static class BrowserChromeClient extends WebChromeClient {

        protected final BrowserView mWebView;

        public BrowserChromeClient(BrowserView view) {
            mWebView = view;
        }
    }
}
