package com.mp.common.utils;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信登录：本应用未接入微信回调页（wxapi.WXEntryActivity），登录不可用时直接回调失败
 */
public class WXHelper {

    private static final WXHelper INSTANCE = new WXHelper();

    public static WXHelper get() {
        return INSTANCE;
    }

    public void wxLogin(IWxLoginCallback callback) {
        String msg = AppUtils.isWeChatInstalled() ? "暂不支持微信登录" : "您还未安装微信客户端";
        callback.failed(BaseResp.ErrCode.ERR_UNSUPPORT, msg);
    }
}
