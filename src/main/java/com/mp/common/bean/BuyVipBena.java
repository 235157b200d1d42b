/*
 * Gson model of a purchase response: the order number and the payment URL.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class BuyVipBena {

    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("pay_url")
    private String payUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
