/*
 * Gson model for one question and its answer; the show flag is transient, so it is left out of
 * JSON and kept only as local display state.
 */
package com.mc.mine.bean;

import com.google.gson.annotations.SerializedName;

public class CommonQuestionBean {

    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    private transient boolean show;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
