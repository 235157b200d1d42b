/*
 * Writes error-level messages under HttpConfig's log tag, skipping empty messages and doing
 * nothing while logging is disabled.
 */
package com.mb.net.utils;

import android.text.TextUtils;
import android.util.Log;

import com.mb.net.HttpConfig;

public class Logger {
  /**
   * Error输出日志
   */
  public static void e(String message) {
    if (TextUtils.isEmpty(message)) {
      return;
    }
    if (HttpConfig.get().isLogEnabled()) {
      Log.e(HttpConfig.get().getLogTag(), message);
    }
  }

}
