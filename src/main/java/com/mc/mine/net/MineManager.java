/*
 * Wraps the account-area endpoints of MineService: each method builds the Retrofit Observable for
 * one call and passes it, with the caller's LifecycleOwner and typed ICallback, to
 * RequestModel.request, so no method returns a value and results arrive only through the callback.
 * The service proxy is made once per instance from the Retrofit object held by RequestModel.get().
 * Several methods fill fields the caller never supplies: a fixed page size, a fixed 1 for order
 * type or device type, and channel, version name and Android ID read from AppUtils at call time.
 */
package com.mc.mine.net;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.di.RequestModel;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mc.mine.bean.MenuUseBean;
import com.mc.mine.bean.OrderBean;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.bean.VipPriceNumPackage;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.biz.UserBiz;
import com.mp.common.utils.AppUtils;

import java.util.List;

import org.json.JSONObject;

public class MineManager {
    /**
     * Resolved at construction, so every call on this instance uses the Retrofit object
     * RequestModel.get() returned at that moment.
     */
    private final MineService api = RequestModel.get().getRetrofit().create(MineService.class);

    public void unbindDevice(String imei, LifecycleOwner lifecycleOwner, ICallback<Object> callback) {
        RequestModel.request(api.unbindDevice(imei),lifecycleOwner,callback);
    }

    public void bindPhone(String phone, String code, LifecycleOwner lifecycleOwner, ICallback<Object> callback){
        RequestModel.request(api.bindPhone(phone, code),lifecycleOwner,callback);
    }

    public void getKefuConfig(LifecycleOwner lifecycleOwner, ICallback<CustomerBean> callback) {
        // The productNum field is always the fixed string "0031"; callers cannot choose it.
        RequestModel.request(api.getKefuConfig("0031"),lifecycleOwner,callback);
    }

    public void gptCommonQuestion(LifecycleOwner lifecycleOwner, ICallback<List<CommonQuestionBean>> callback) {
        RequestModel.request(api.gptCommonQuestion(),lifecycleOwner,callback);
    }

    public void sendCode(int type, String phone, LifecycleOwner lifecycleOwner, ICallback<JSONObject> callback){
        RequestModel.request(api.sendCode(type,phone),lifecycleOwner,callback);
    }
    public void feedBack(String content,String wishResult, LifecycleOwner lifecycleOwner, ICallback<Object> callback) {
        RequestModel.request(api.feedBack(content,wishResult),lifecycleOwner,callback);
    }

    public void getPaymentList(int page, LifecycleOwner lifecycleOwner, ICallback<OrderBean> callback) {
        // Page size is fixed at 10 and no orderType field is sent, which is the only difference
        // from getOrderList's request to the same endpoint.
        RequestModel.request(api.getPaymentList(page, 10),lifecycleOwner,callback);
    }
    public void getOrderList(int page, LifecycleOwner lifecycleOwner, ICallback<OrderBean> callback) {
        RequestModel.request(api.getOrderList(1,page,10),lifecycleOwner,callback);
    }
    public void getPlanInfo(LifecycleOwner lifecycleOwner, ICallback<VipPricePackage> callback) {
        // Read on every call rather than cached, so the three values reflect the app's state at
        // request time; the same holds in the two plan methods below.
        String channel = AppUtils.getChannel();
        String versionName = AppUtils.getVersionName();
        String deviceNo = AppUtils.getAndroidId();
        RequestModel.request(api.getPlanInfo(channel,versionName,deviceNo),lifecycleOwner,callback);
    }

    public void getPlanPlusInfo(LifecycleOwner lifecycleOwner, ICallback<VipPricePackage> callback) {
        String channel = AppUtils.getChannel();
        String versionName = AppUtils.getVersionName();
        String deviceNo = AppUtils.getAndroidId();
        RequestModel.request(api.getPlanPlusInfo(channel,versionName,deviceNo),lifecycleOwner,callback);
    }

    public void getNumPlanInfo(LifecycleOwner lifecycleOwner, ICallback<List<VipPriceNumPackage>> callback) {
        String channel = AppUtils.getChannel();
        String versionName = AppUtils.getVersionName();
        String deviceNo = AppUtils.getAndroidId();
        RequestModel.request(api.getNumPlanInfo(channel,versionName,deviceNo),lifecycleOwner,callback);
    }

    public void findOrder(String orderNo, LifecycleOwner lifecycleOwner, ICallback<FindOrderBean> callback) {
        RequestModel.request(api.findOrder(orderNo),lifecycleOwner,callback);
    }

    public void findPointOrder(String orderNo, LifecycleOwner lifecycleOwner, ICallback<FindOrderBean> callback) {
        RequestModel.request(api.findPointOrder(orderNo),lifecycleOwner,callback);
    }
    public void menuUse(LifecycleOwner lifecycleOwner, ICallback<List<MenuUseBean>> callback) {
        RequestModel.request(api.menuUse(),lifecycleOwner,callback);
    }
    public void buyVip(double gptVersion , int appPay, int payType, int vipLevel, LifecycleOwner lifecycleOwner, ICallback<BuyVipBena> callback) {
        // The caller's gptVersion comes first here but is the last argument to the service, and
        // deviceType is fixed at 1; appPay, payType and vipLevel keep their order.
        RequestModel.request(api.buyVip(1,appPay,payType,vipLevel,gptVersion),lifecycleOwner,callback);
    }
    public void buyVipNum(int appPay, int payType, String vipLevel, LifecycleOwner lifecycleOwner, ICallback<BuyVipBena> callback) {
        // vipLevel travels as a String for this endpoint, unlike the int used by buyVip and
        // buyKey.
        RequestModel.request(api.buyVipNum(1,appPay,payType,vipLevel),lifecycleOwner,callback);
    }

    public void buyKey(int appPay, int payType, int vipLevel,int vipId, LifecycleOwner lifecycleOwner, ICallback<BuyVipBena> callback) {
        UserBiz.get().getToken();
        // Sends vipId after vipLevel, with deviceType fixed at 1 as in the other purchase calls.
        RequestModel.request(api.buyKey(1,appPay,payType,vipLevel,vipId),lifecycleOwner,callback);
    }
}
