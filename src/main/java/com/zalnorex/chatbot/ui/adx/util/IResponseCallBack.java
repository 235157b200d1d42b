/*
 * Two-way result callback: the decoded value on success, or an ApiException on failure.
 */
package com.zalnorex.chatbot.ui.adx.util;

import com.mb.net.net.exception.ApiException;

public interface IResponseCallBack<T> {
    void onSuccess(T t);

    void onFail(ApiException e);
}
