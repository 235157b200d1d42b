package com.zalnorex.chatbot.bean;

import java.util.List;

public class AdResponseBean {

    private List<AdxBean> ad;

    public List<AdxBean> getAd() {
        return ad;
    }
}
