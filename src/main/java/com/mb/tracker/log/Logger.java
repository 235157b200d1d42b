/*
 * Logs non-empty error messages under the tag Tracker, only when Config enables logging.
 */
package com.mb.tracker.log;

import android.text.TextUtils;
import android.util.Log;

import com.mb.tracker.Config;

public class Logger {

    public static void e(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (Config.get().isLogEnabled()) {
            Log.e("Tracker", message);
        }
    }
}
