/*
 * Process-wide holder of the Application, used to read the Android ID and to start an OAID
 * request. register must run before getAndroidId, which throws IllegalStateException otherwise.
 * getOAID does not check registration itself.
 */
package com.mb.deviceid;

import android.annotation.SuppressLint;
import android.app.Application;
import android.provider.Settings;

import com.mb.deviceid.impl.DefaultImpl;

/**
 * 设备标识：启动时 register(Application)，之后可取 AndroidID / OAID
 */
public final class DeviceID {

    /**
     * Created eagerly. register writes its application field.
     */
    private static final DeviceID INSTANCE = new DeviceID();

    private Application application;
    private boolean logEnabled = false;
    private String logTag = "DeviceID";

    private DeviceID() {
    }

    public static DeviceID get() {
        return INSTANCE;
    }

    public static void register(Application application) {
        INSTANCE.application = application;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public String getLogTag() {
        return logTag;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        if (INSTANCE.application == null) {
            throw new IllegalStateException("Please call DeviceID.register(application) first");
        }
        String id = Settings.Secure.getString(INSTANCE.application.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is returned as an empty string, so callers never see null.
        return id == null ? "" : id;
    }

    /**
     * 获取 OAID（本机没有厂商实现时回调 onOAIDGetError）
     */
    public static void getOAID(IGetter getter) {
        // Each call builds a new DefaultImpl and passes getter to it.
        new DefaultImpl().doGet(getter);
    }
}
