/*
 * Global HTTP settings built in a chain. A caller gets a fresh instance from with(), chains
 * setters, then calls create(). create() checks the base URL, publishes the instance as the
 * process-wide config and initializes RequestModel. get() throws until create() has run, and a
 * later create() replaces the published instance. Timeouts default to 60 and headers start as an
 * empty mutable map.
 */
package com.mb.net;

import android.text.TextUtils;

import com.mb.net.net.di.RequestModel;

import java.util.HashMap;
import java.util.Map;

public class HttpConfig {

    //单例模式
    private volatile static HttpConfig sConfig = null;
    private String mBaseUrl;

    private String mLogTag = "HTTPLOG:::";
    private boolean mLogEnabled = false;

    private int mConnectTimeout = 60;
    private int mReadTimeout = 60;
    private int mWriteTimeout = 60;
    private Map<String, String> mHeaders = new HashMap<>();

    public static HttpConfig with() {
        return new HttpConfig();
    }

    private HttpConfig() {
    }

    public HttpConfig setConnectTimeout(int connectTimeout) {
        mConnectTimeout = connectTimeout;
        return this;
    }

    public HttpConfig setReadTimeout(int readTimeout) {
        mReadTimeout = readTimeout;
        return this;
    }

    public HttpConfig setWriteTimeout(int writeTimeout) {
        mWriteTimeout = writeTimeout;
        return this;
    }

    public HttpConfig setHeaders(Map<String, String> headers) {
        // A null map becomes an empty HashMap so addHeader and removeHeader never meet null; a
        // non-null map is kept by reference, so changes the caller makes to it later show through.
        mHeaders = headers == null ? new HashMap<>() : headers;
        return this;
    }

    public HttpConfig addHeader(String key, String value) {
        // Pairs with a null key or value are ignored rather than stored.
        if (key != null && value != null) {
            mHeaders.put(key, value);
        }
        return this;
    }

    public HttpConfig removeHeader(String key) {
        if (key != null) {
            mHeaders.remove(key);
        }
        return this;
    }

    public HttpConfig setLogTag(String logTag) {
        mLogTag = logTag;
        return this;
    }

    public HttpConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    public HttpConfig setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public static HttpConfig get() {
        if (sConfig == null) {
            throw new IllegalStateException("Please initialize first");
        }
        return sConfig;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public int getWriteTimeout() {
        return mWriteTimeout;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public String getLogTag() {
        return mLogTag;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public void create() {
        // sConfig is only assigned after this check, so get() never returns a config whose base
        // URL is null or empty.
        if (TextUtils.isEmpty(mBaseUrl)) {
            throw new IllegalArgumentException("Please set the baseurl");
        }
        set(this);
        // set(this) runs first so that any HttpConfig.get() call made while RequestModel.get()
        // runs finds this instance instead of throwing.
        RequestModel.get();
    }

    private static void set(HttpConfig config) {
        sConfig = config;
    }

}
