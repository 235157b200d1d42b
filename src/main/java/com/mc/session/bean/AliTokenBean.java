/*
 * Gson fills accesskeyId from accesskey_id and token from token. The getter getAccesskey_id
 * returns the camelCase field.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

public class AliTokenBean {

    @SerializedName("accesskey_id")
    private String accesskeyId;
    @SerializedName("token")
    private String token;

    public String getAccesskey_id() {
        return accesskeyId;
    }

    public String getToken() {
        return token;
    }
}
