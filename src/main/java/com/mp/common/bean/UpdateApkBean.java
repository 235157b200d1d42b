/*
 * Gson model of an update check: target version code and name, int flags for forced update, update
 * type and phone login, the download URL, and release text.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateApkBean {

    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version_name")
    private String versionName;
    /**
     * Flags are plain ints and stay 0 when the key is absent from the JSON.
     */
    @SerializedName("force_update")
    private int forceUpdate;
    @SerializedName("update_type")
    private int updateType;
    @SerializedName("is_phone_login")
    private int isPhoneLogin;
    @SerializedName("update_url")
    private String updateUrl;
    @SerializedName("content")
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getUpdateType() {
        return updateType;
    }

    public int getIsPhoneLogin() {
        return isPhoneLogin;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getContent() {
        return content;
    }
}
