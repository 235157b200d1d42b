/*
 * Callback pair for an OAID request: one method for the result, one for the failure.
 */
package com.mb.deviceid;

/**
 * OAID 获取回调
 */
public interface IGetter {

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
