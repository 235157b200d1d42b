/*
 * Gson maps the payload object and its result string. getPayload returns null when the JSON has no
 * payload key.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

public class AliNuiEvent {

    @SerializedName("payload")
    private PayloadBean payload;

    public static class PayloadBean {
        @SerializedName("result")
        private String result;

        public String getResult() {
            return result;
        }
    }

    public PayloadBean getPayload() {
        return payload;
    }
}
