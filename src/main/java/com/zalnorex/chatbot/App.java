/*
 * Starts the Baidu statistics service when the process is created, then registers a listener so
 * that each return to the foreground re-checks the order number held in the shared
 * AppConfig.order_no. A successful lookup of that order through SessionManager clears the stored
 * number and refreshes the user. A failed lookup leaves the number stored, so the next foreground
 * event queries it again.
 */
package com.zalnorex.chatbot;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.Utils;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.net.SessionManager;
import com.mp.common.base.BaseApplication;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.biz.AppConfig;
import com.mp.common.biz.UserBiz;
import com.mp.common.utils.AppUtils;

public class App extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        baiduInit();
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                findOrder();
            }

            @Override
            public void onBackground(Activity activity) {
            }
        });
    }

    /**
     * 百度统计
     */
    private void baiduInit() {
        // Reports under the channel returned by AppUtils.getChannel, so statistics are grouped by
        // distribution channel.
        StatService.init(this, "YOUR_BAIDU_STAT_APP_KEY", AppUtils.getChannel());
        StatService.setAuthorizedState(this, true);
        StatService.start(this);
    }

    /**
     * 从浏览器支付回到前台：查询最近一次下单的订单，已支付则清除订单号并刷新用户
     */
    private void findOrder() {
        // Null and empty both mean no pending order, so no request is sent.
        if (TextUtils.isEmpty(AppConfig.order_no)) return;
        new SessionManager().findOrder(AppConfig.order_no, null, new ICallback<FindOrderBean>() {
            @Override
            public void onSuccess(FindOrderBean data) {
                // Cleared on any successful response, before the user refresh, so later foreground
                // events skip the query.
                AppConfig.order_no = null;
                UserBiz.get().refresh(null, null);
            }

            // Errors are ignored here, and order_no keeps its value.
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }
}
