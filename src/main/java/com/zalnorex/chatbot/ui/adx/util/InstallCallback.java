/*
 * Single-method callback reporting whether an install attempt succeeded.
 */
package com.zalnorex.chatbot.ui.adx.util;

public interface InstallCallback {
    void onInstall(boolean isSuccess);
}
