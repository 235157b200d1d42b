/*
 * Gson reads the url array into a list, which is null when the key is missing.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatTtsBean {

    @SerializedName("url")
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
