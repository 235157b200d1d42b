/*
 * Callbacks through which a splash ad reports clicks and closes.
 */
package com.zalnorex.chatbot.ui.adx;

public interface AdxSplashListener {

    /**
     * 开屏广告点击
     */
    void onSplashAdClick();

    /**
     * 开屏广告关闭
     */
    void onSplashAdClose(int closeCode);
}
