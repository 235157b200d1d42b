/*
 * Opens a WeChat mini program through the WeChat open SDK. The single eager instance holds no
 * state. Each launchMiniProgram call creates an IWXAPI for AppConfig.APP_ID, names the mini
 * program by mpId and the page by mpPath, and always targets the release build. It ignores the
 * result of sendReq.
 */
package com.zalnorex.chatbot.ui.adx.util;

import android.content.Context;

import com.mp.common.biz.AppConfig;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 拉起微信小程序
 */
public class WechatHelper {
    private static final WechatHelper INSTANCE = new WechatHelper();

    public static WechatHelper getInstance() {
        return INSTANCE;
    }

    public void launchMiniProgram(Context context, String mpId, String mpPath) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mpId;
        req.path = mpPath;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
