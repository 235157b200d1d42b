/*
 * Static holders for the WeChat AppID and the latest order number and version; not persisted.
 */
package com.mp.common.biz;

public class AppConfig {

    /** 微信开放平台 AppID */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** 最近一次下单的订单号 */
    public static String order_no;

    /** 最近一次购买的模型版本（3.5 / 4.0） */
    public static double buy_version;
}
