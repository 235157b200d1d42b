/*
 * Declares the Retrofit endpoints MineManager calls; Retrofit turns each method into a POST whose
 * result is emitted as an RxJava Observable of BaseResponse wrapping the payload type. Parameters
 * go out as form-encoded fields named by @Field, so only those field names matter to the server,
 * not the Java parameter names or order. Paths begin with a slash, so Retrofit resolves them from
 * the host root of the base URL and drops any path segment the base URL carries.
 */
package com.mc.mine.net;

import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mc.mine.bean.MenuUseBean;
import com.mc.mine.bean.OrderBean;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.bean.VipPriceNumPackage;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineService {
    /**
     * deviceNo is the field name on the wire; MineManager passes its imei argument into it.
     */
    @FormUrlEncoded
    @POST("/api/v1/unbind_device")
    Observable<BaseResponse<Object>> unbindDevice(@Field("deviceNo") String deviceNo);

    @FormUrlEncoded
    @POST("/api/v1/change_bind_phone")
    Observable<BaseResponse<Object>> bindPhone(@Field("phone") String phone, @Field("code") String code);


    @FormUrlEncoded
    @POST("/api/v1/get_kefu_config")
    Observable<BaseResponse<CustomerBean>> getKefuConfig(@Field("productNum") String productNum);


    @POST("/api/v2/handle_common_question")
    Observable<BaseResponse<List<CommonQuestionBean>>> gptCommonQuestion();

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/api/v1/send_code")
    Observable<BaseResponse<JSONObject>> sendCode(@Field("type") int type, @Field("phone") String phone);


    @FormUrlEncoded
    @POST("/api/v2/feed_back")
    Observable<BaseResponse<Object>> feedBack(@Field("content") String content, @Field("wishResult") String wishResult);



    /**
     * Posts to the same path as getOrderList but omits orderType, so the server sees only page and
     * pageSize.
     */
    @FormUrlEncoded
    @POST("/api/v1/get_order_list")
    Observable<BaseResponse<OrderBean>> getPaymentList(@Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/api/v1/get_order_list")
    Observable<BaseResponse<OrderBean>> getOrderList(@Field("orderType") int orderType, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/api/v1/get_plan_info")
    Observable<BaseResponse<VipPricePackage>> getPlanInfo(@Field("channel") String channel, @Field("versionName") String versionName, @Field("deviceNo") String deviceNo);

    @FormUrlEncoded
    @POST("/api/v2/get_handle_four_list")
    Observable<BaseResponse<VipPricePackage>> getPlanPlusInfo(@Field("channel") String channel, @Field("versionName") String versionName, @Field("deviceNo") String deviceNo);

    @FormUrlEncoded
    @POST("/api/v2/get_point_list")
    Observable<BaseResponse<List<VipPriceNumPackage>>> getNumPlanInfo(@Field("channel") String channel, @Field("versionName") String versionName, @Field("deviceNo") String deviceNo);

    @FormUrlEncoded
    @POST("/api/v2/find_order")
    Observable<BaseResponse<FindOrderBean>> findOrder(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("/api/v2/find_point_order")
    Observable<BaseResponse<FindOrderBean>> findPointOrder(@Field("orderNo") String orderNo);

    /**
     * Like gptCommonQuestion, sent as a POST with no body fields.
     */
    @POST("/api/v2/menu_use")
    Observable<BaseResponse<List<MenuUseBean>>> menuUse();

    /**
     * gptVersion is a double, so it is sent as its decimal text, e.g. 3.5 becomes the field value
     * 3.5.
     */
    @FormUrlEncoded
    @POST("/api/v2/buy_vip")
    Observable<BaseResponse<BuyVipBena>> buyVip(@Field("deviceType") int deviceType, @Field("appPay") int appPay, @Field("payType") int payType, @Field("vipLevel") int vipLevel, @Field("gptVersion") double gptVersion);

    /**
     * Same fields as buyVip minus gptVersion, but vipLevel is a String here.
     */
    @FormUrlEncoded
    @POST("/api/v2/buy_point")
    Observable<BaseResponse<BuyVipBena>> buyVipNum(@Field("deviceType") int deviceType, @Field("appPay") int appPay, @Field("payType") int payType, @Field("vipLevel") String vipLevel);

    @FormUrlEncoded
    @POST("/api/v2/buy_key")
    Observable<BaseResponse<BuyVipBena>> buyKey(@Field("deviceType") int deviceType, @Field("appPay") int appPay, @Field("payType") int payType, @Field("vipLevel") int vipLevel, @Field("vipId") int vipId);
}
