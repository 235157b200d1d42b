package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for Baidu Mobile Statistics (mtj-sdk), an analytics service that can't be had here; the served
 * mtj-sdk 4.0.7.6 has no init(Context, String, String). It only keeps what the app hands it, and reports nothing.
 */
public class StatService {
    static String appKey, channel;
    static boolean authorized, started;

    public static void init(Context context, String appKey, String channel) {
        StatService.appKey = appKey;
        StatService.channel = channel;
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
        StatService.authorized = authorized;
    }

    public static void start(Context context) {
        started = authorized && appKey != null;
    }
}
