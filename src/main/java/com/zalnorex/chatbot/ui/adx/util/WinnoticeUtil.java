/*
 * Encrypts an auction price string with AESUtils under the class's fixed KEY, for win notices.
 */
package com.zalnorex.chatbot.ui.adx.util;

/**
 * 竞价成功通知 ${AUCTION_PRICE} 的价格加密
 */
public class WinnoticeUtil {
    /** 与广告平台约定的竞胜通知密钥（原工程未附带，占位值） */
    private static final String KEY = "YOUR_WINNOTICE_K";

    public static String encrytPrice(String price) {
        return AESUtils.encrypt(price, KEY);
    }
}
