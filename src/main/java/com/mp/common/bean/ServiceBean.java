/*
 * Gson model of five service entries. Each entry is a ServiceItem holding a show flag and a URL,
 * keyed by snake_case JSON names.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class ServiceBean {

    @SerializedName("tutorial_videos")
    private ServiceItem tutorialVideos;
    @SerializedName("refund_application")
    private ServiceItem refundApplication;
    @SerializedName("one_click_solution")
    private ServiceItem oneClickSolution;
    @SerializedName("device_unbind")
    private ServiceItem deviceUnbind;
    @SerializedName("invoice_issuance")
    private ServiceItem invoiceIssuance;

    /**
     * isShow is an int, left at 0 when the key is absent. A missing entry object leaves its getter
     * below returning null.
     */
    public static class ServiceItem {
        @SerializedName("is_show")
        private int isShow;
        @SerializedName("url")
        private String url;

        public int getIsShow() {
            return isShow;
        }

        public String getUrl() {
            return url;
        }
    }

    public ServiceItem getTutorialVideos() {
        return tutorialVideos;
    }

    public ServiceItem getRefundApplication() {
        return refundApplication;
    }

    public ServiceItem getOneClickSolution() {
        return oneClickSolution;
    }

    public ServiceItem getDeviceUnbind() {
        return deviceUnbind;
    }

    public ServiceItem getInvoiceIssuance() {
        return invoiceIssuance;
    }
}
