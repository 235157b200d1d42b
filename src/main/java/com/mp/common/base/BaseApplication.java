/*
 * Runs process-wide startup in one fixed order. It stores the instance, initialises the utility,
 * key-value, device-id and tracker libraries, builds one header map, configures the HTTP client,
 * reloads the saved user, starts the tracker, and registers routes before ARouter.init.
 * KVUtils.init must come before UserBiz.reload, because the user is read from that store. initHttp
 * must also come first, because UserBiz.applyToken skips the Authorization header whenever
 * HttpConfig.get throws IllegalStateException.
 */
package com.mp.common.base;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.mb.deviceid.DeviceID;
import com.mb.net.HttpConfig;
import com.mb.tracker.Tracker;
import com.mp.common.R;
import com.mp.common.biz.UserBiz;
import com.mp.common.utils.AppUtils;
import com.mp.common.utils.KVUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用启动：保存 Application、工具库、KV、设备标识、网络、埋点、路由
 */
public class BaseApplication extends Application {

    /** 覆盖接口地址的系统属性（默认取字符串资源 base_url） */
    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    /** 路由表：arouter-api 自带的和本应用（AROUTER_MODULE_NAME=app）生成的 */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"};

    /**
     * Set in onCreate, so it is null for any code that runs before Application.onCreate.
     */
    private static BaseApplication sApplication;

    public static BaseApplication getApplication() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so every later step that reaches the application through getApplication
        // finds it set.
        sApplication = this;
        Utils.init(this);
        KVUtils.init(this);
        DeviceID.register(this);
        com.mb.tracker.App.init(this);
        Map<String, String> headers = commonHeaders();
        initHttp(headers);
        UserBiz.reload();
        // The tracker gets a separate HashMap copy with the same entries, not the same map
        // instance that was given to the HTTP config.
        initTracker(new HashMap<>(headers));
        initRouter();
        // 上拉加载的列表（历史、搜索、订单）布局里没有 Footer：默认用经典底部，finishLoadMore 才能结束加载
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Reads the system property on every call and falls back to the base_url resource when it is
     * null or empty. initHttp and initTracker both call this, so the property only takes effect if
     * it is set before onCreate.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        return TextUtils.isEmpty(url) ? AppUtils.getResources().getString(R.string.base_url) : url;
    }

    /** 每个请求都带的公共头，埋点上传也用同样的值 */
    private Map<String, String> commonHeaders() {
        // Values come from AppUtils at startup and are not refreshed later; productNum is a fixed
        // string.
        Map<String, String> headers = new HashMap<>();
        headers.put("oaid", AppUtils.getOAID());
        headers.put("androidid", AppUtils.getAndroidId());
        headers.put("versionName", AppUtils.getVersionName());
        headers.put("versionCode", String.valueOf(AppUtils.getVersionCode()));
        headers.put("channel", AppUtils.getChannel());
        headers.put("productNum", "0031");
        return headers;
    }

    /**
     * Only the base URL and common headers are set here; the Bearer token is added later by
     * UserBiz once HttpConfig.get succeeds.
     */
    private void initHttp(Map<String, String> headers) {
        // 令牌（Authorization: Bearer …）由 UserBiz 放入
        HttpConfig.with()
                .setBaseUrl(getBaseUrl())
                .setHeaders(headers)
                .setLogEnabled(false)
                .create();
    }

    /** 用户 id 由 UserBiz 放入 */
    private void initTracker(Map<String, String> headers) {
        // The upload URL is plain concatenation, so the base URL needs a trailing slash: a base of
        // .../api/ gives .../api/tracker/upload.
        com.mb.tracker.Config.get()
                .setHeaders(headers)
                .setAppName(AppUtils.getAppName())
                .setUploadUrl(getBaseUrl() + "tracker/upload"); // 埋点上传地址（原地址不在代码里）
        // Config is filled before start, so the tracker begins with these headers, app name and
        // URL already in place.
        Tracker.get().start();
    }

    /**
     * 像 arouter-register 插件那样在 init 之前注册生成的路由表（没有的类跳过）
     */
    private void initRouter() {
        // Any reflection failure below is printed and swallowed, so ARouter.init still runs with
        // whatever was registered.
        try {
            // getDeclaredMethod plus setAccessible lets the call reach register even if it is not
            // public.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTE_CLASSES) {
                try {
                    // Probes whether the class exists; a missing table skips to the next name
                    // instead of aborting the loop.
                    Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                // register is invoked as a static method, hence the null receiver.
                register.invoke(null, name);
            }
            // Kotlin 的 @Route 没有经过 RouteProcessor，它的路由在手写的分组表里
            try {
                // Adds the hand-written group for "app". Only ClassNotFoundException is ignored
                // here; a failed cast or constructor falls through to the outer catch.
                LogisticsCenter.addRouteGroupDynamic("app", (IRouteGroup) Class.forName(
                        "com.alibaba.android.arouter.routes.ARouter$$Group$$appKt").getConstructor().newInstance());
            } catch (ClassNotFoundException ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even when registration failed, so routing starts with fewer routes rather than
        // not at all.
        ARouter.init(this);
    }
}
