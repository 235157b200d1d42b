package com.mp.common.utils;

public interface IWxLoginCallback {
    void success(String code);

    void failed(int errCode, String errStr);

    void cancel();
}
