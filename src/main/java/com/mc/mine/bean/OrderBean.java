/*
 * Holds an order-history response as Gson parses it: the JSON array under "list" becomes
 * OrderBeanList entries. Each entry maps one snake_case key to a field and offers only getters, so
 * the objects are read-only once parsed.
 */
package com.mc.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderBean {

    @SerializedName("list")
    private List<OrderBeanList> list;

    public static class OrderBeanList {
        @SerializedName("pay_time")
        private String payTime;
        @SerializedName("order_no")
        private String orderNo;
        @SerializedName("pay_type")
        private int payType;
        @SerializedName("order_price")
        private String orderPrice;
        @SerializedName("vip_name")
        private String vipName;
        @SerializedName("vip_start")
        private String vipStart;
        @SerializedName("vip_end")
        private String vipEnd;
        @SerializedName("content")
        private String content;

        public String getPayTime() {
            return payTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayType() {
            return payType;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getVipName() {
            return vipName;
        }

        public String getVipStart() {
            return vipStart;
        }

        public String getVipEnd() {
            return vipEnd;
        }

        public String getContent() {
            return content;
        }
    }

    public List<OrderBeanList> getList() {
        return list;
    }
}
