/*
 * Holds a configuration payload that Gson fills from JSON. Each field is bound to a JSON key by
 * its @SerializedName, not by its Java name. The top level carries scalar settings plus three
 * nested objects: HomeDialogBean under homeDialog, VipExitDialog under vipExitDialog and AdxBean
 * under adx. Gson builds each of these from the matching JSON object. No method does more than
 * read or write one field, so there is no call order to keep and no validation. Callers get
 * whatever the JSON held, or the type default when a key is absent.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class Config {

    /**
     * Only the quoted key decides which JSON value fills a field. A Java field can be renamed
     * without affecting parsing, but editing the key string changes what is read and what toJson
     * writes.
     */
    @SerializedName("device_no")
    private String deviceNo;

    /**
     * Declared int, so Gson accepts a JSON number or a numeric string such as "1" and leaves 0
     * when the key is missing. A true/false value or a fraction such as 1.5 fails the whole parse.
     */
    @SerializedName("day_login")
    private int dayLogin;
    @SerializedName("need_bind_email")
    private int needBindEmail;

    /**
     * A double, so the JSON value must be a single number such as 2.5 and an absent key gives 0.0.
     * A dotted value like "1.2.3" cannot be read as a double and makes deserialization fail.
     */
    @SerializedName("module_version")
    private double moduleVersion;

    /**
     * Keys in this class mix camelCase and snake_case. Gson matches them case-sensitively, so each
     * annotation must match the sender's spelling exactly.
     */
    @SerializedName("showHomeDialog")
    private int showHomeDialog;
    /**
     * Stays null when the key is absent or JSON null, so check getHomeDialog() for null even when
     * showHomeDialog is nonzero. Nothing here ties the two fields together.
     */
    @SerializedName("homeDialog")
    private HomeDialogBean homeDialog;

    /**
     * Static nested class, so Gson can construct it without an enclosing Config. Its three strings
     * carry no format or ordering rule in this code.
     */
    public static class HomeDialogBean {
        @SerializedName("txt1")
        private String txt1;
        @SerializedName("txt2")
        private String txt2;
        @SerializedName("txt3")
        private String txt3;

        public String getTxt1() {
            return txt1;
        }

        public void setTxt1(String txt1) {
            this.txt1 = txt1;
        }

        public String getTxt2() {
            return txt2;
        }

        public void setTxt2(String txt2) {
            this.txt2 = txt2;
        }

        public String getTxt3() {
            return txt3;
        }

        public void setTxt3(String txt3) {
            this.txt3 = txt3;
        }
    }


    /**
     * Like showHomeDialog, this int and the vipExitDialog object below are parsed independently.
     * Either can be present without the other.
     */
    @SerializedName("showVipExitDialog")
    private int showVipExitDialog;
    @SerializedName("vipExitDialog")
    private VipExitDialog vipExitDialog;

    /**
     * Uses the same JSON keys as VipPricePackage.PriceConfigBean except average_price and unit, so
     * one price entry can be parsed into either type. The two classes share no code, so a key
     * added to one is not seen by the other.
     */
    public static class VipExitDialog {
        @SerializedName("level")
        private int level;
        @SerializedName("name")
        private String name;
        @SerializedName("pingyin")
        private String pingyin;
        /**
         * price, coupon_price, time and original_price are Strings. Gson fills them from a JSON
         * string or number and keeps the text as sent, so 42 becomes "42" and 42.0 becomes "42.0".
         */
        @SerializedName("price")
        private String price;
        @SerializedName("coupon_price")
        private String couponPrice;
        /**
         * Unlike the price strings, dis_price is an int. A fractional value here such as 9.9 makes
         * the whole parse fail.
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
        /**
         * Gson reads and writes this field directly, so the getter names getCText and getCHot
         * matter only to Java callers.
         */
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
         * is_default and is_hot are ints rather than booleans, so the JSON must send numbers. What
         * a given value means is left to callers.
         */
        @SerializedName("is_default")
        private int isDefault;
        @SerializedName("is_hot")
        private int isHot;
        @SerializedName("c_hot")
        private String cHot;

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

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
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
    }

    /**
     * The Java field is adxBean but the JSON key is adx. getAdxBean returns null when that key is
     * absent.
     */
    @SerializedName("adx")
    private AdxBean adxBean;

    public static class AdxBean {
        /**
         * A number or numeric string parses into this double. With the key missing it reads as
         * 0.0, which callers cannot tell apart from a sent zero.
         */
        @SerializedName("price")
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * Kept as an unparsed string. No URL syntax check happens here, and an absent key gives null.
     */
    @SerializedName("helpUrl")
    private String helpUrl;

    /**
     * An int that defaults to 0 when the key is missing, with the same parse rules as dayLogin.
     */
    @SerializedName("showSplashAD")
    private int showSplashAD;

    public AdxBean getAdxBean() {
        return adxBean;
    }

    public void setAdxBean(AdxBean adxBean) {
        this.adxBean = adxBean;
    }

    public int getShowSplashAD() {
        return showSplashAD;
    }

    public void setShowSplashAD(int showSplashAD) {
        this.showSplashAD = showSplashAD;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public int getDayLogin() {
        return dayLogin;
    }

    public void setDayLogin(int dayLogin) {
        this.dayLogin = dayLogin;
    }

    public int getNeedBindEmail() {
        return needBindEmail;
    }

    public void setNeedBindEmail(int needBindEmail) {
        this.needBindEmail = needBindEmail;
    }

    public double getModuleVersion() {
        return moduleVersion;
    }

    public void setModuleVersion(double moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public int getShowHomeDialog() {
        return showHomeDialog;
    }

    public void setShowHomeDialog(int showHomeDialog) {
        this.showHomeDialog = showHomeDialog;
    }

    public HomeDialogBean getHomeDialog() {
        return homeDialog;
    }

    public void setHomeDialog(HomeDialogBean homeDialog) {
        this.homeDialog = homeDialog;
    }

    public int getShowVipExitDialog() {
        return showVipExitDialog;
    }

    public void setShowVipExitDialog(int showVipExitDialog) {
        this.showVipExitDialog = showVipExitDialog;
    }

    public VipExitDialog getVipExitDialog() {
        return vipExitDialog;
    }

    public void setVipExitDialog(VipExitDialog vipExitDialog) {
        // Stores the reference as given, so a later change to the passed object is visible through
        // getVipExitDialog().
        this.vipExitDialog = vipExitDialog;
    }
}
