package com.mp.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储（SharedPreferences）
 */
public class KVUtils {

    private static volatile KVUtils instance;
    private final SharedPreferences sp;

    private KVUtils(Context context) {
        sp = context.getSharedPreferences("kv_data", Context.MODE_PRIVATE);
    }

    /** 启动时调用 */
    public static void init(Context context) {
        instance = new KVUtils(context.getApplicationContext());
    }

    public static KVUtils get() {
        if (instance == null) {
            synchronized (KVUtils.class) {
                if (instance == null) instance = new KVUtils(AppUtils.getContext());
            }
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
