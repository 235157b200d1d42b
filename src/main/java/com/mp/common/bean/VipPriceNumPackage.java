/*
 * Gson model of one VIP price option. It holds a level and name, three price strings (charged,
 * shown, original), a unit, a hot flag with its label, and a default-selection flag.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class VipPriceNumPackage {

    @SerializedName("level")
    private int level;
    @SerializedName("name")
    private String name;
    /**
     * Prices are strings, so nothing here parses them or does arithmetic on them.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("show_price")
    private String showPrice;
    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("price_unit")
    private String priceUnit;
    /**
     * is_hot and is_default are ints that stay 0 when absent; c_hot is a separate text field.
     */
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("c_hot")
    private String cHot;
    @SerializedName("is_default")
    private int isDefault;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getCHot() {
        return cHot;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
