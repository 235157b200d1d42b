/*
 * Gson holder for an ad entry, mapping image_url, title and link_url into an image URL, a title
 * and a link URL. Missing keys leave the matching field null.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

public class OwnAdBean {

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("link_url")
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
