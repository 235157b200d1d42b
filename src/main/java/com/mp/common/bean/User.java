/*
 * Gson model of the account returned by the login and profile calls, also stored as JSON by
 * UserBiz under USER_INFO. Yes/no flags such as is_vip and gpt4_is_unlock arrive as ints, and
 * UserBiz treats only the value 1 as true. Remaining-day counts and the VIP end are strings kept
 * exactly as sent.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * A long, and UserBiz reports 0 when there is no user.
     */
    @SerializedName("uid")
    private long uid;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    /**
     * UserBiz sends this as "Bearer <token>" in Authorization; a null or empty token counts as
     * logged out.
     */
    @SerializedName("token")
    private String token;
    /**
     * UserBiz passes 1 for phone and 2 for WeChat when logging in, and its getter documents 0 for
     * a temporary device account.
     */
    @SerializedName("login_type")
    private int loginType;
    @SerializedName("is_vip")
    private int isVip;
    @SerializedName("vip_name")
    private String vipName;
    @SerializedName("vip_end")
    private String vipEnd;
    @SerializedName("vip_remain_day")
    private String vipRemainDay;
    @SerializedName("gpt4_is_unlock")
    private int gpt4IsUnlock;
    @SerializedName("gpt4_vip_remain_day")
    private String gpt4VipRemainDay;
    @SerializedName("is_unlock_voice")
    private int isUnlockVoice;
    @SerializedName("is_vip_dialog")
    private int isVipDialog;
    /**
     * Only the value 1 makes UserBiz.isPhoneLogin true for an existing user.
     */
    @SerializedName("is_phone_login")
    private int isPhoneLogin;
    @SerializedName("open_vip_content")
    private String openVipContent;
    @SerializedName("open_vip_four_content")
    private String openVipFourContent;
    @SerializedName("open_vip_module_content")
    private String openVipModuleContent;

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipEnd() {
        return vipEnd;
    }

    public String getVipRemainDay() {
        return vipRemainDay;
    }

    public int getGpt4IsUnlock() {
        return gpt4IsUnlock;
    }

    public String getGpt4VipRemainDay() {
        return gpt4VipRemainDay;
    }

    public int getIsUnlockVoice() {
        return isUnlockVoice;
    }

    public int getIsVipDialog() {
        return isVipDialog;
    }

    public int getIsPhoneLogin() {
        return isPhoneLogin;
    }

    public String getOpenVipContent() {
        return openVipContent;
    }

    public String getOpenVipFourContent() {
        return openVipFourContent;
    }

    public String getOpenVipModuleContent() {
        return openVipModuleContent;
    }
}
