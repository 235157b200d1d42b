/*
 * Upload payload made of device identifiers, app version and channel, phone brand, model and
 * release, the user id, the app name and the Event rows to send. It exposes setters only. The
 * field names are the keys a reflection-based serializer such as Gson would write.
 */
package com.mb.tracker.bean;

import com.mb.tracker.db.Event;

import java.util.List;

/**
 * 上传的数据：设备信息 + 事件列表
 */
public class DeviceBean {

    private String oaID;
    private String androidID;
    private String versionName;
    /**
     * An int, unlike the free-text versionName.
     */
    private int versionCode;
    private String channel;
    private String productNum;
    private String phoneBrand;
    private String phoneModel;
    private String phoneRelease;
    /**
     * Same type as Config.getUserId.
     */
    private long userId;
    private String appName;
    /**
     * Holds the list reference it was given. Each Event keeps its database id.
     */
    private List<Event> eventBeans;

    public void setOaID(String oaID) {
        this.oaID = oaID;
    }

    public void setAndroidID(String androidID) {
        this.androidID = androidID;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneRelease(String phoneRelease) {
        this.phoneRelease = phoneRelease;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setEventBeans(List<Event> eventBeans) {
        this.eventBeans = eventBeans;
    }
}
