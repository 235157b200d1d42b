/*
 * Posts a JSON string to a URL asynchronously through one shared OkHttp client and reports the
 * outcome to the caller's callback.
 */
package com.mb.tracker.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * 异步 POST 一段 JSON
     */
    public static void doPostAsync(String url, String json, Callback callback) {
        // An empty or null URL fails at once on the calling thread with a null Call, before any
        // request is built.
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(null, new IOException("upload url is empty"));
            return;
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        CLIENT.newCall(request).enqueue(callback);
    }
}
