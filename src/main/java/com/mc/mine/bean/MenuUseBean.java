/*
 * Gson model for a menu entry that maps menu_name, title and link_url from JSON into read-only
 * fields.
 */
package com.mc.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MenuUseBean {

    @SerializedName("menu_name")
    private String menuName;
    @SerializedName("title")
    private String title;
    @SerializedName("link_url")
    private String linkUrl;

    public String getMenuName() {
        return menuName;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
