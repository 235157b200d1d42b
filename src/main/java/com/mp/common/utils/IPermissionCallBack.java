package com.mp.common.utils;

public interface IPermissionCallBack {
    void onGranted();

    void onDenied();
}
