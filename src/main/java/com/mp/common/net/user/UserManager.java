/*
 * Each public method builds one UserService call and passes the resulting Observable, with the
 * caller's LifecycleOwner and typed ICallback, to RequestModel.request. The callback's type
 * matches the payload type that the endpoint declares. One UserService implementation is created
 * from RequestModel's Retrofit in the constructor and shared by all methods, and the manager holds
 * no other state. Some methods fill in arguments the caller does not supply: a fixed productNum
 * string, a deviceType of 1, or the channel, version name and Android ID read from AppUtils.
 */
package com.mp.common.net.user;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.di.RequestModel;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.Config;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.bean.ServiceBean;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.bean.User;
import com.mp.common.bean.VipPriceNumPackage;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.bean.VoiceBean;
import com.mp.common.bean.WelcomeBean;
import com.mp.common.utils.AppUtils;

import java.util.List;

public class UserManager {

    private final UserService api;

    public UserManager() {
        // RequestModel.get() must already be able to supply a Retrofit instance when a UserManager
        // is built, because the service is created here once rather than per request.
        this.api = RequestModel.get().getRetrofit().create(UserService.class);
    }

    /**
     * 获取用户信息
     *
     * @param callback the callback
     */
    public void getMe(LifecycleOwner owner, ICallback<User> callback) {
        // getMe, temporaryLogin, getWelcome and userVipTransfer all send the same productNum
        // literal, so they must be changed together.
        RequestModel.request(api.getMe("0031"), owner, callback);
    }


    public void temporaryLogin(LifecycleOwner owner, ICallback<User> callback) {
        RequestModel.request(api.temporaryLogin("0031"), owner, callback);
    }

    /**
     * wxLogin and phoneLogin post to the same login endpoint. The requests differ only in the
     * fields sent with type: thirdCode, or phone and code.
     */
    public void wxLogin(int type, String thirdCode, LifecycleOwner owner, ICallback<User> callback) {
        RequestModel.request(api.wxLogin(type, thirdCode), owner, callback);
    }

    public void phoneLogin(int type, String phone, String code, LifecycleOwner owner, ICallback<User> callback) {
        RequestModel.request(api.phoneLogin(type, phone, code), owner, callback);
    }

    public void userVipTransfer(int oldUid, String loginType, LifecycleOwner owner, ICallback<User> callback) {
        // The device's Android ID is sent as deviceNo alongside the fixed productNum, and oldUid
        // and loginType are forwarded unchanged.
        RequestModel.request(api.userVipTransfer(AppUtils.getAndroidId(), "0031", oldUid, loginType), owner, callback);
    }

    /**
     * 退出登录
     *
     * @param callback the callback
     */
    public void logout(LifecycleOwner owner, ICallback<Object> callback) {
        RequestModel.request(api.logout(), owner, callback);
    }

    /**
     * 注销账号
     *
     * @param callback the callback
     */
    public void logoff(LifecycleOwner owner, ICallback<Object> callback) {
        RequestModel.request(api.logoff(), owner, callback);
    }


    /**
     * 获取开机启动项
     *
     * @param callback the callback
     */
    public void config(LifecycleOwner owner, ICallback<Config> callback) {
        RequestModel.request(api.config(), owner, callback);
    }

    public void getWelcome(LifecycleOwner owner, ICallback<WelcomeBean> callback) {
        RequestModel.request(api.getWelcome("0031"), owner, callback);
    }

    public void getWangUpdate(LifecycleOwner owner, ICallback<UpdateApkBean> callback) {
        RequestModel.request(api.wangUpdate(), owner, callback);
    }

    public void getServiceList(LifecycleOwner owner, ICallback<ServiceBean> callback) {
        RequestModel.request(api.getServiceList(), owner, callback);
    }

    public void getNumPlanInfo(LifecycleOwner owner, ICallback<List<VipPriceNumPackage>> callback) {
        // Channel, version name and Android ID are read at call time, so each request carries the
        // current values rather than values cached in this manager.
        String agent = AppUtils.getChannel();
        String version = AppUtils.getVersionName();
        String androidId = AppUtils.getAndroidId();
        RequestModel.request(api.getNumPlanInfo(agent, version, androidId), owner, callback);
    }

    public void buyVipNum(int appPay, int payType, String vipLevel, LifecycleOwner owner, ICallback<BuyVipBena> callback) {
        // deviceType is always 1 here and in buyVip, whereas buyModule lets the caller choose it.
        RequestModel.request(api.buyVipNum(1, appPay, payType, vipLevel), owner, callback);
    }

    public void findOrder(String orderNo, LifecycleOwner owner, ICallback<FindOrderBean> callback) {
        RequestModel.request(api.findOrder(orderNo), owner, callback);
    }
    public void findPointOrder(String orderNo, LifecycleOwner owner, ICallback<FindOrderBean> callback) {
        RequestModel.request(api.findPointOrder(orderNo), owner, callback);
    }

    public void buyVip(double version, int appPay, int payType, int vipLevel, int pcPay, int is_vip_popdis, LifecycleOwner owner, ICallback<BuyVipBena> callback) {
        // The caller's version becomes the gptVersion field, and the fixed deviceType is inserted
        // as the second argument.
        RequestModel.request(api.buyVip(version, 1, appPay, payType, vipLevel, pcPay, is_vip_popdis), owner, callback);
    }
    public void buyModule(int moduleId, int deviceType, int appPay, int payType, LifecycleOwner owner, ICallback<BuyVipBena> callback) {
        RequestModel.request(api.buyModule(moduleId, deviceType, appPay, payType), owner, callback);
    }

    public void getModuleList(LifecycleOwner owner, ICallback<List<VoiceBean>> callback) {
        RequestModel.request(api.getModuleList(), owner, callback);
    }

    public void getPlanInfo(int is_chpopup, int type, LifecycleOwner owner, ICallback<VipPricePackage> callback) {
        String agent = AppUtils.getChannel();
        String version = AppUtils.getVersionName();
        String androidId = AppUtils.getAndroidId();
        // The caller passes is_chpopup before type, but the service expects type first, so the
        // arguments are swapped here to reach the right form fields.
        RequestModel.request(api.getPlanInfo(agent, version, androidId, type, is_chpopup), owner, callback);
    }

    public void bindEmail(String email, LifecycleOwner owner, ICallback<Object> callback) {
        RequestModel.request(api.bindEmail(email), owner, callback);
    }

    public void unbindEmail(LifecycleOwner owner, ICallback<Object> callback) {
        RequestModel.request(api.unbindEmail(), owner, callback);
    }
}
