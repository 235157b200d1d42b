/*
 * Declares the server endpoints as a Retrofit interface in which every method is a POST returning
 * an RxJava Observable of BaseResponse that wraps the payload type. UserManager builds the
 * implementation and hands each Observable to RequestModel. Methods with parameters are marked
 * @FormUrlEncoded and send those parameters as form fields. The field keys come from @Field, not
 * from the Java parameter names, so getPlanInfo's agent, version and androidId go out as channel,
 * versionName and deviceNo. Parameterless methods leave out @FormUrlEncoded because Retrofit
 * rejects a form-encoded method that has no fields.
 */
package com.mp.common.net.user;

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
import com.mp.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * User相关的api
 */
public interface UserService {

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/api/v1/me")
    Observable<BaseResponse<User>> getMe(@Field("productNum") String productNum);

    /**
     * 临时登录
     */
    @FormUrlEncoded
    @POST("/api/v1/temp_login")
    Observable<BaseResponse<User>> temporaryLogin(@Field("productNum") String productNum);

    /**
     * Shares the login path with phoneLogin, and only the set of fields sent next to type differs.
     */
    @FormUrlEncoded
    @POST("/api/v1/login")
    Observable<BaseResponse<User>> wxLogin(@Field("type") int type, @Field("thirdCode") String thirdCode);

    @FormUrlEncoded
    @POST("/api/v1/login")
    Observable<BaseResponse<User>> phoneLogin(@Field("type") int type, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/v1/user_vip_transfer")
    Observable<BaseResponse<User>> userVipTransfer(@Field("deviceNo") String deviceNo, @Field("productNum") String productNum, @Field("oldUid") int oldUid, @Field("loginType") String loginType);

    /**
     * 退出登录
     */
    @POST("/api/v1/logout")
    Observable<BaseResponse<Object>> logout();

    @POST("/api/v1/logoff")
    Observable<BaseResponse<Object>> logoff();

    @POST("/api/v1/start")
    Observable<BaseResponse<Config>> config();

    /**
     * 获取欢迎页信息
     */
    @FormUrlEncoded
    @POST("/api/v2/get_welcome")
    Observable<BaseResponse<WelcomeBean>> getWelcome(@Field("productNum") String productNum);


    @POST("/api/v1/wang_update")
    Observable<BaseResponse<UpdateApkBean>> wangUpdate();

    //获取服务列表
    @POST("/api/v1/get_service_list")
    Observable<BaseResponse<ServiceBean>> getServiceList();

    //    GPT4套餐列表
    @FormUrlEncoded
    @POST("/api/v2/get_gpt_four_list")
    Observable<BaseResponse<List<VipPriceNumPackage>>> getNumPlanInfo(@Field("channel") String agent, @Field("versionName") String version,@Field("deviceNo") String androidId);

    /**
     * vipLevel is a String here while buyVip sends an int, and both are written into the form as
     * text.
     */
    @FormUrlEncoded
    @POST("/api/v2/buy_point")
    Observable<BaseResponse<BuyVipBena>> buyVipNum(@Field("deviceType") int deviceType, @Field("appPay") int appPay, @Field("payType") int payType, @Field("vipLevel") String vipLevel);

    @FormUrlEncoded
    @POST("/api/v2/find_order")
    Observable<BaseResponse<FindOrderBean>> findOrder(@Field("orderNo") String orderNo);

    /**
     * Has the same request shape as findOrder but posts to the point-order lookup path.
     */
    @FormUrlEncoded
    @POST("/api/v2/find_point_order")
    Observable<BaseResponse<FindOrderBean>> findPointOrder(@Field("orderNo") String orderNo);

    /**
     * The double gptVersion is written using its string form, so a value of 4 arrives as 4.0.
     */
    @FormUrlEncoded
    @POST("/api/v2/buy_vip")
    Observable<BaseResponse<BuyVipBena>> buyVip(@Field("gptVersion") double gptVersion, @Field("deviceType") int deviceType, @Field("appPay") int appPay, @Field("payType") int payType, @Field("vipLevel") int vipLevel, @Field("pcPay") int pcPay, @Field("is_vip_popdis") int is_vip_popdis);

    @FormUrlEncoded
    @POST("/api/v2/buy_module")
    Observable<BaseResponse<BuyVipBena>> buyModule(@Field("moduleId") int moduleId, @Field("deviceType") int deviceType, @Field("appPay") int appPay, @Field("payType") int payType);

    // 会员列表
    @FormUrlEncoded
    @POST("/api/v1/get_plan_info")
    Observable<BaseResponse<VipPricePackage>> getPlanInfo(@Field("channel") String agent, @Field("versionName") String version, @Field("deviceNo") String androidId, @Field("type") int type, @Field("is_chpopup") int is_chpopup);
    
    //外部语音列表
    @POST("/api/v2/get_module_list")
    Observable<BaseResponse<List<VoiceBean>>> getModuleList();

    @FormUrlEncoded
    @POST("/api/v1/bind_email")
    Observable<BaseResponse<Object>> bindEmail(@Field("email") String email);

    @POST("/api/v1/unbind_email")
    Observable<BaseResponse<Object>> unbindEmail();
}
