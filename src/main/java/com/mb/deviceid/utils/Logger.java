/*
 * Writes non-empty error messages to the Android log under DeviceID's tag, only while DeviceID has
 * logging enabled.
 */
package com.mb.deviceid.utils;

import android.text.TextUtils;
import android.util.Log;

import com.mb.deviceid.DeviceID;

public class Logger {


    public static void e(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (DeviceID.get().isLogEnabled()) {
            Log.e(DeviceID.get().getLogTag(), message);
        }
    }
}
