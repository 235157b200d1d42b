/*
 * Gson holder exposing one name string, which is null when absent.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

public class TagBean {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
