/*
 * Maps one price-plan record from JSON through Gson: plan identifiers plus two arrays.
 * price_config is parsed into a list of PriceConfigBean entries and pay_url into a list of
 * PayUrlBean entries. Gson builds each list element from the corresponding JSON object and keeps
 * array order, so a list index matches the position in the sent array. The class only stores and
 * returns what was parsed. Picking an entry, comparing prices or choosing a pay URL is left to
 * callers.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipPricePackage {
    /**
     * id and device_type are ints: a numeric string is accepted, a missing key gives 0, and a
     * fraction fails the parse.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("device_type")
    private int deviceType;
    @SerializedName("plan_name")
    private String planName;
    @SerializedName("channel")
    private String channel;
    /**
     * Version is kept as text here, unlike Config.moduleVersion, which is a double. A dotted value
     * such as "1.2.3" therefore parses.
     */
    @SerializedName("version")
    private String version;

    /**
     * Null when the key is absent or JSON null, and an empty list for []. Check both before
     * indexing, for example before get(0).
     */
    @SerializedName("price_config")
    private List<PriceConfigBean> priceConfig;
    /**
     * A list of objects rather than a single object. Each element holds its own pair of URLs.
     */
    @SerializedName("pay_url")
    private List<PayUrlBean> payUrl;

    /**
     * Two plain URL strings per element, each null if its key is missing. No check on their syntax
     * is made here.
     */
    public static class PayUrlBean {
        @SerializedName("h5_pay_url")
        private String h5PayUrl;
        @SerializedName("h5_pay_url_issue")
        private String h5PayUrlIssue;

        public String getH5PayUrlIssue() {
            return h5PayUrlIssue;
        }

        public void setH5PayUrlIssue(String h5PayUrlIssue) {
            this.h5PayUrlIssue = h5PayUrlIssue;
        }

        public String getH5PayUrl() {
            return h5PayUrl;
        }

        public void setH5PayUrl(String h5PayUrl) {
            this.h5PayUrl = h5PayUrl;
        }
    }

    /**
     * Has the same keys as Config.VipExitDialog plus average_price and unit. Keep the two in step
     * by hand if the server format changes.
     */
    public static class PriceConfigBean {

        @SerializedName("level")
        private int level;
        @SerializedName("name")
        private String name;
        @SerializedName("pingyin")
        private String pingyin;
        /**
         * price, coupon_price, time and original_price are Strings. A JSON number is kept as its
         * text, so 30 becomes "30", and any arithmetic needs parsing by the caller.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("coupon_price")
        private String couponPrice;
        /**
         * An int, so a fractional dis_price such as 5.5 fails the parse, and a missing key gives
         * 0.
         */
        @SerializedName("dis_price")
        private int disPrice;
        @SerializedName("time")
        private String time;
        @SerializedName("original_price")
        private String originalPrice;
        @SerializedName("original_price_status")
        private int originalPriceStatus;
        @SerializedName("coupon_text")
        private String couponText;
        @SerializedName("c_text")
        private String cText;
        @SerializedName("coupon_c_text")
        private String couponCText;

        @SerializedName("price_slogan")
        private String priceSlogan;
        @SerializedName("coupon_price_slogan")
        private String couponPriceSlogan;
        @SerializedName("price_unit")
        private String priceUnit;
        @SerializedName("time_unit")
        private String timeUnit;
        /**
         * is_hot and is_default are ints. Nothing in this class ensures that only one entry in the
         * list is marked as the default.
         */
        @SerializedName("is_hot")
        private int isHot;
        @SerializedName("c_hot")
        private String cHot;
        @SerializedName("is_default")
        private int isDefault;
        /**
         * Taken as sent, not computed from price and time. It may disagree with them if the server
         * is inconsistent.
         */
        @SerializedName("average_price")
        private String averagePrice;
        @SerializedName("unit")
        private String unit;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPingyin() {
            return pingyin;
        }

        public void setPingyin(String pingyin) {
            this.pingyin = pingyin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public int getDisPrice() {
            return disPrice;
        }

        public void setDisPrice(int disPrice) {
            this.disPrice = disPrice;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getOriginalPriceStatus() {
            return originalPriceStatus;
        }

        public void setOriginalPriceStatus(int originalPriceStatus) {
            this.originalPriceStatus = originalPriceStatus;
        }

        public String getCouponText() {
            return couponText;
        }

        public void setCouponText(String couponText) {
            this.couponText = couponText;
        }

        public String getCText() {
            return cText;
        }

        public void setCText(String cText) {
            this.cText = cText;
        }

        public String getCouponCText() {
            return couponCText;
        }

        public void setCouponCText(String couponCText) {
            this.couponCText = couponCText;
        }

        public String getPriceSlogan() {
            return priceSlogan;
        }

        public void setPriceSlogan(String priceSlogan) {
            this.priceSlogan = priceSlogan;
        }

        public String getCouponPriceSlogan() {
            return couponPriceSlogan;
        }

        public void setCouponPriceSlogan(String couponPriceSlogan) {
            this.couponPriceSlogan = couponPriceSlogan;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public void setTimeUnit(String timeUnit) {
            this.timeUnit = timeUnit;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public String getCHot() {
            return cHot;
        }

        public void setCHot(String cHot) {
            this.cHot = cHot;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getAveragePrice() {
            return averagePrice;
        }

        public void setAveragePrice(String averagePrice) {
            this.averagePrice = averagePrice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public List<PriceConfigBean> getPriceConfig() {
        return priceConfig;
    }

    public void setPriceConfig(List<PriceConfigBean> priceConfig) {
        this.priceConfig = priceConfig;
    }

    public List<PayUrlBean> getPayUrl() {
        return payUrl;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in getPayUrl().
     */
    public void setPayUrl(List<PayUrlBean> payUrl) {
        this.payUrl = payUrl;
    }
}
