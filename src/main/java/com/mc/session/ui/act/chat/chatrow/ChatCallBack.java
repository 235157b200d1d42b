/*
 * Reports an operation's outcome as success or an error with a code and message; progress
 * reporting is optional and does nothing by default.
 */
package com.mc.session.ui.act.chat.chatrow;

public interface ChatCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
