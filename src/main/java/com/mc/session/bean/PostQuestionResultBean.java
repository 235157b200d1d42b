/*
 * Gson holder for task_id and question. getTask_id returns the taskId field, which is null when
 * the key is missing.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

public class PostQuestionResultBean {

    @SerializedName("task_id")
    private String taskId;
    @SerializedName("question")
    private String question;

    public String getTask_id() {
        return taskId;
    }

    public String getQuestion() {
        return question;
    }
}
