/*
 * Wraps utilcode device and network lookups so callers get a value instead of an exception.
 * getImei falls back to an empty string on null or on an exception, and getMacAddress does so on
 * an exception. getOaid always returns an empty string, and getUniqueDeviceId passes straight
 * through with no guard. getIPAddress returns null on failure.
 */
package com.zalnorex.chatbot.ui.adx.util;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;

/**
 * 设备标识（取不到时为空串）
 */
public class TelephoneUtil {

    public static String getUniqueDeviceId() {
        return DeviceUtils.getUniqueDeviceId();
    }

    public static String getImei() {
        try {
            String imei = PhoneUtils.getIMEI();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** OAID 需厂商 SDK，本机不支持时为空 */
    public static String getOaid() {
        return "";
    }

    public static String getMacAddress() {
        try {
            return DeviceUtils.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIPAddress() {
        try {
            // The true argument asks for an IPv4 address.
            return NetworkUtils.getIPAddress(true);
        } catch (Exception e) {
            return null;
        }
    }
}
