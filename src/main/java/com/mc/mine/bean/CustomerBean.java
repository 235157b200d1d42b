/*
 * Holds five values read from JSON, each snake_case key mapped onto a camelCase field through
 * Gson's SerializedName, with plain getters and setters that do no checks or conversion.
 */
package com.mc.mine.bean;

import com.google.gson.annotations.SerializedName;

public class CustomerBean {

    /**
     * The JSON key is a Java keyword, so the field takes another name; with the implicit
     * no-argument constructor, a missing key leaves it at 0.
     */
    @SerializedName("switch")
    private int switchX;

    public int getSwitchX() {
        return switchX;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }

    /**
     * Like the other String fields, stays null when its key is absent from the JSON.
     */
    @SerializedName("app_id")
    private String appId;

    @SerializedName("app_secret")
    private String appSecret;

    @SerializedName("product_num")
    private String productNum;

    @SerializedName("customer_url")
    private String customerUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }
}
