/*
 * Read-only Gson holder for a question and its answer. Both stay null if their keys are absent.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

public class CommonQuestionBean {

    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
