package com.zalnorex.chatbot.ui.adx.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 价格加密：AES/ECB/PKCS5Padding，URL 安全 Base64
 */
public class AESUtils {
    /** 与广告平台约定的密钥（原工程未附带，占位值） */
    private static final String KEY = "YOUR_ADX_AESKEY1";

    public static String encrypt(String content) {
        return encrypt(content, KEY);
    }

    static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            return "";
        }
    }
}
