/*
 * Read-only Gson holder for a title and content pair. The fields have no setters and stay null
 * unless the JSON supplies them.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

public class GptQuestionStyleBean {

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
