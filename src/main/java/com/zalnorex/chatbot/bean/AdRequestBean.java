package com.zalnorex.chatbot.bean;

import java.util.List;

/**
 * 广告请求体（默认值来自 assets/ad_requse_default.json，其余由 AdResponseUtils 填写）
 */
public class AdRequestBean {

    public String app_id;
    public String bid;
    public String uid;
    public DeviceBean device;
    public ImpBean imp;

    public static class DeviceBean {
        public int device_type;
        public int os;
        public String osv;
        public String adid;
        public String imei;
        public String oaid;
        public String mac;
        public String mac_md5;
        public int density;
        public int net;
        public String ip;
        public int dvh;
        public int dvw;
        public int orientation;
        public String make;
        public String model;
        public String UA;
    }

    public static class ImpBean {
        public int adw;
        public int adh;
        public String ad_id;
        public double bidfloor;
        public List<Integer> dp_support_status;
        public int secure;
    }
}
