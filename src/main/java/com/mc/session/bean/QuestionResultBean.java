/*
 * Gson holder for a question result. It has status, schedule and is_image_answer as ints, the
 * answer and two image paths as strings, and rec_question and tts_url as string lists.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionResultBean {

    /**
     * Int fields fall back to 0, and strings and lists to null, when the JSON omits them. Callers
     * therefore cannot tell a missing status from a status of 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("answer")
    private String answer;
    @SerializedName("is_image_answer")
    private int isImageAnswer;
    @SerializedName("schedule")
    private int schedule;
    @SerializedName("image_path")
    private String imagePath;
    @SerializedName("small_image_path")
    private String smallImagePath;
    @SerializedName("rec_question")
    private List<String> recQuestion;
    @SerializedName("tts_url")
    private List<String> ttsUrl;

    public int getStatus() {
        return status;
    }

    public String getAnswer() {
        return answer;
    }

    public int getIsImageAnswer() {
        return isImageAnswer;
    }

    public int getSchedule() {
        return schedule;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSmallImagePath() {
        return smallImagePath;
    }

    public List<String> getRecQuestion() {
        return recQuestion;
    }

    public List<String> getTtsUrl() {
        return ttsUrl;
    }
}
