package com.mp.common.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    /** 任意线程可调用，在主线程显示 */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.getHandler().post(() -> showToast(msg));
        }
    }
}
