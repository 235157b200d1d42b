/*
 * Static shortcuts that open screens through ARouter by the paths in RoutePath. Each method builds
 * a Postcard, adds extras under fixed string keys and calls navigation. The keys must stay exactly
 * as written, because the receiving screen looks values up by key. Values added with withObject go
 * through JsonServiceImpl as JSON.
 */
package com.mp.common.constant;

import static com.mp.common.constant.RoutePath.MINE_CUSTOMER_ACTIVITY;
import static com.mp.common.constant.RoutePath.MINE_LOGIN_ACTIVITY;
import static com.mp.common.constant.RoutePath.MINE_MINE_ACTIVITY;
import static com.mp.common.constant.RoutePath.MINE_MY_ACTIVITY;
import static com.mp.common.constant.RoutePath.MINE_PAY_WEB_VIEW_ACTIVITY;
import static com.mp.common.constant.RoutePath.MINE_UNBIND_DEVICE_ACTIVITY;
import static com.mp.common.constant.RoutePath.SESSION_HOME_MEDIAGPT_ACTIVITY;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageHelper {
    /**
     * Navigates with no extras and asks for no result. With no Context given, ARouter starts the
     * screen from its own application context.
     */
    public static void showActivity(String activity) {
        ARouter.getInstance().build(activity).navigation();
    }


    /**
     * 登录
     */
    public static void showLoginActivity() {
        showActivity(MINE_LOGIN_ACTIVITY);
    }

    /**
     * Same login screen, but the message travels under the key updataMsg, spelled exactly as
     * shown.
     */
    public static void showLoginActivity(String updataMsg) {
        ARouter.getInstance()
                .build(MINE_LOGIN_ACTIVITY)
                .withString("updataMsg", updataMsg)
                .navigation();
    }

    /**
     * 我的
     */
    public static void showMyActivity() {
        showActivity(MINE_MY_ACTIVITY);
    }

    /**
     * Opens the payment page for a result: request code 100001 routes the outcome to the given
     * Activity's onActivityResult. The header map is sent with withObject, so it travels as JSON.
     * Parameter names differ from the keys, e.g. mPayWay is stored as gpt_type, weChatType as
     * payType and vipType as vipLevel.
     */
    public static void showPayWebActivity(Activity context, Map<String, String> headMap, String payUrl,
                                          String orderid, int mPayWay, double apkVison, int appPay, int weChatType,
                                          int vipType) {
        ARouter.getInstance().build(MINE_PAY_WEB_VIEW_ACTIVITY)
                .withString("url", payUrl)
                .withObject("extraHeaders", headMap)
                .withString("order_id", orderid)
                .withInt("gpt_type", mPayWay)
                .withDouble("version", apkVison)
                .withInt("appPay", appPay)
                .withInt("payType", weChatType)
                .withInt("vipLevel", vipType)
                .navigation(context, 100001);
    }

    /**
     * Passes voiceType and path to the media screen; no result is requested.
     */
    public static void showMediaGptActivity(int voiceType, String path) {
        ARouter.getInstance().build(SESSION_HOME_MEDIAGPT_ACTIVITY)
                .withInt("voiceType", voiceType)
                .withString("path", path)
                .navigation();
    }


    public static void showCustomerActivity() {
        showActivity(MINE_CUSTOMER_ACTIVITY);
    }


    public static void showUnbindDeviceActivity() {
        showActivity(MINE_UNBIND_DEVICE_ACTIVITY);
    }

    /**
     * Sends one extra of each kind to MineActivity: primitives, a Serializable, a Parcelable, and
     * an object, a list and a map that are sent as JSON. The map holds the list, so rebuilding it
     * needs a full generic Type, as parseObject accepts.
     */
    public static void showTest() {
        TestSerializable testSerializable = new TestSerializable("Titanic", 555);

        TestParcelable testParcelable = new TestParcelable("jack", 666);

        TestObj testObj = new TestObj("Rose", 777);

        List<TestObj> objList = new ArrayList<>();
        objList.add(testObj);

        Map<String, List<TestObj>> map = new HashMap<>();
        map.put("testMap", objList);


        // height goes in as a long and fl as a float, so the receiver must read them with the
        // matching Bundle getters or it gets defaults.
        ARouter.getInstance()
                .build(MINE_MINE_ACTIVITY)
                .withString("name", "老王")
                .withInt("age", 18)
                .withBoolean("boy", true)
                .withLong("height", 180)
                .withString("url", "https://a.b.c")
                .withChar("ch", 'B')
                .withFloat("fl", 15f)
                .withDouble("dou", 19.01)
                .withSerializable("ser", testSerializable)
                .withParcelable("pac", testParcelable)
                .withObject("obj", testObj)
                .withObject("objList", objList)
                .withObject("map", map)
                .navigation();
    }

}
