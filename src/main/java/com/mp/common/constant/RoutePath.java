/*
 * Route path strings for ARouter, held in an interface so every field is implicitly public static
 * final. Each value must equal the path in its target screen's @Route annotation, or navigation
 * finds no route. ARouter takes the first path segment (app, session, mine or common) as the route
 * group.
 */
package com.mp.common.constant;

public interface RoutePath {
    String APP_LAUNCHER_ACTIVITY = "/app/LauncherActivity";
    String APP_ADX_SPLASH_ACTIVITY = "/app/AdxSplashActivity";

    /**
     * Named SESSION but its first segment is app, so it belongs to the app group.
     */
    String SESSION_HOME_MEDIAGPT_ACTIVITY = "/app/MediaGptActivity";
    String SESSION_HOME_CHAT_ACTIVITY = "/session/HomeChatActivity";
    String SESSION_CHAT_ACTIVITY = "/session/ChatActivity";
    String SESSION_SEARCH_ACTIVITY = "/session/SearchActivity";

    String MINE_LOGIN_ACTIVITY = "/mine/LoginActivity";
    String MINE_MY_ACTIVITY = "/mine/MyActivity";
    String MINE_BIND_VIP_ACTIVITY = "/mine/BindVipActivity";
    String MINE_BIND_PHONE_ACTIVITY = "/mine/BindPhoneActivity";
    String MINE_SUGGEST_ACTIVITY = "/mine/SuggestActivity";
    String MINE_DEVICE_ACTIVITY = "/mine/DeviceActivity";
    String MINE_UPDATE_APK_ACTIVITY = "/mine/UpdateApkActivity";
    String MINE_CUSTOMER_ACTIVITY = "/mine/CustomerActivity";
    String MINE_LOG_OFF_ACTIVITY = "/mine/LogOffActivity";
    String MINE_REFUND_ACTIVITY = "/mine/RefundActivity";
    String MINE_MY_ORDER_ACTIVITY = "/mine/MyOrderActivity";
    String MINE_SELF_HELP_ACTIVITY = "/mine/SelfHelpActivity";
    /**
     * Opened for a result by PageHelper.showPayWebActivity with request code 100001.
     */
    String MINE_PAY_WEB_VIEW_ACTIVITY = "/mine/PayWebViewActivity";
    String MINE_QRCODE_PAY_ACTIVITY = "/mine/QRCodePayActivity";
    String MINE_UNBIND_DEVICE_ACTIVITY = "/mine/UnbindDeviceActivity";
    String MINE_PRIVACY_ACTIVITY = "/mine/PrivacyActivity";
    String MINE_ABOUT_ACTIVITY = "/mine/AboutActivity";
    /**
     * The screen that PageHelper.showTest fills with sample extras of every kind.
     */
    String MINE_MINE_ACTIVITY = "/mine/MineActivity";
    String COMMON_WEB_VIEW_ACTIVITY = "/common/WebViewActivity";
}
