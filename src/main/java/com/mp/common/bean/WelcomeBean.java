/*
 * Holds welcome-screen texts and media links that Gson fills from JSON, one String per key named
 * in each @SerializedName. Fields come in parallel groups of a text, a link URL and an mp3 URL: a
 * base group, groups whose keys contain Four, yuyin, image and text, and a teaching video with its
 * cover. Every field is a String and every method reads or writes one field. A missing key yields
 * null, and choosing which group to show is left to callers.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class WelcomeBean {

    /**
     * Keys mix camelCase and snake_case even within one group (openTxt and open_mp3_url). Gson
     * matches case-sensitively, so each must match the sender's spelling exactly.
     */
    @SerializedName("openTxt")
    private String openTxt;
    @SerializedName("open_mp3_url")
    private String openMp3Url;
    @SerializedName("welcomeTxt")
    private String welcomeTxt;
    @SerializedName("welcome_link_url")
    private String welcomeLinkUrl;
    @SerializedName("wel_mp3_url")
    private String welMp3Url;


    /**
     * This group mirrors the first five fields, but its link key puts four in the middle
     * (welcome_four_link_url) while the other keys append _four.
     */
    @SerializedName("openTxtFour")
    private String openTxtFour;
    @SerializedName("open_mp3_url_four")
    private String openMp3UrlFour;
    @SerializedName("welcomeTxtFour")
    private String welcomeTxtFour;
    /**
     * Misspelling a key pattern here would not fail; Gson ignores unknown keys and the field
     * silently stays null.
     */
    @SerializedName("welcome_four_link_url")
    private String welcomeFourLinkUrl;
    @SerializedName("wel_mp3_url_four")
    private String welMp3UrlFour;


    /**
     * This group has one mp3 URL and no open text, unlike the two groups above.
     */
    @SerializedName("yuyin_mp3_url")
    private String yuyinMp3Url;
    @SerializedName("welcomeTxtYuyin")
    private String welcomeTxtYuyin;
    @SerializedName("welcome_yuyin_link_url")
    private String welcomeYuyinLinkUrl;
    /**
     * The video and cover are stored as plain strings with no check that they are reachable or
     * well formed.
     */
    @SerializedName("teaching_video")
    private String teachingVideo;
    @SerializedName("teaching_cover")
    private String teachingCover;
    /**
     * The image group follows the same text, link, mp3 pattern as the text group below it.
     */
    @SerializedName("welcomeImageTxt")
    private String welcomeImageTxt;
    @SerializedName("welcome_image_link_url")
    private String welcomeImageLinkUrl;
    @SerializedName("wel_image_mp3_url")
    private String welImageMp3Url;
    @SerializedName("welcomeTextTxt")
    private String welcomeTextTxt;
    @SerializedName("welcome_text_link_url")
    private String welcomeTextLinkUrl;
    @SerializedName("wel_text_mp3_url")
    private String welTextMp3Url;


    /**
     * Returns null rather than an empty string when the key was absent, so check before
     * displaying.
     */
    public String getOpenTxt() {
        return openTxt;
    }

    public void setOpenTxt(String openTxt) {
        this.openTxt = openTxt;
    }

    public String getOpenMp3Url() {
        return openMp3Url;
    }

    public void setOpenMp3Url(String openMp3Url) {
        this.openMp3Url = openMp3Url;
    }

    public String getWelcomeTxt() {
        return welcomeTxt;
    }

    public void setWelcomeTxt(String welcomeTxt) {
        this.welcomeTxt = welcomeTxt;
    }

    public String getWelcomeLinkUrl() {
        return welcomeLinkUrl;
    }

    public void setWelcomeLinkUrl(String welcomeLinkUrl) {
        this.welcomeLinkUrl = welcomeLinkUrl;
    }

    public String getWelMp3Url() {
        return welMp3Url;
    }

    public void setWelMp3Url(String welMp3Url) {
        this.welMp3Url = welMp3Url;
    }

    public String getOpenTxtFour() {
        return openTxtFour;
    }

    public void setOpenTxtFour(String openTxtFour) {
        this.openTxtFour = openTxtFour;
    }

    public String getOpenMp3UrlFour() {
        return openMp3UrlFour;
    }

    public void setOpenMp3UrlFour(String openMp3UrlFour) {
        this.openMp3UrlFour = openMp3UrlFour;
    }

    public String getWelcomeTxtFour() {
        return welcomeTxtFour;
    }

    public void setWelcomeTxtFour(String welcomeTxtFour) {
        this.welcomeTxtFour = welcomeTxtFour;
    }

    public String getWelcomeFourLinkUrl() {
        return welcomeFourLinkUrl;
    }

    public void setWelcomeFourLinkUrl(String welcomeFourLinkUrl) {
        this.welcomeFourLinkUrl = welcomeFourLinkUrl;
    }

    public String getWelMp3UrlFour() {
        return welMp3UrlFour;
    }

    public void setWelMp3UrlFour(String welMp3UrlFour) {
        this.welMp3UrlFour = welMp3UrlFour;
    }

    public String getYuyinMp3Url() {
        return yuyinMp3Url;
    }

    public void setYuyinMp3Url(String yuyinMp3Url) {
        this.yuyinMp3Url = yuyinMp3Url;
    }

    public String getWelcomeTxtYuyin() {
        return welcomeTxtYuyin;
    }

    public void setWelcomeTxtYuyin(String welcomeTxtYuyin) {
        this.welcomeTxtYuyin = welcomeTxtYuyin;
    }

    public String getWelcomeYuyinLinkUrl() {
        return welcomeYuyinLinkUrl;
    }

    public void setWelcomeYuyinLinkUrl(String welcomeYuyinLinkUrl) {
        this.welcomeYuyinLinkUrl = welcomeYuyinLinkUrl;
    }

    public String getTeachingVideo() {
        return teachingVideo;
    }

    public void setTeachingVideo(String teachingVideo) {
        this.teachingVideo = teachingVideo;
    }

    public String getTeachingCover() {
        return teachingCover;
    }

    public void setTeachingCover(String teachingCover) {
        this.teachingCover = teachingCover;
    }

    public String getWelcomeImageTxt() {
        return welcomeImageTxt;
    }

    public void setWelcomeImageTxt(String welcomeImageTxt) {
        this.welcomeImageTxt = welcomeImageTxt;
    }

    public String getWelcomeImageLinkUrl() {
        return welcomeImageLinkUrl;
    }

    public void setWelcomeImageLinkUrl(String welcomeImageLinkUrl) {
        this.welcomeImageLinkUrl = welcomeImageLinkUrl;
    }

    public String getWelImageMp3Url() {
        return welImageMp3Url;
    }

    public void setWelImageMp3Url(String welImageMp3Url) {
        this.welImageMp3Url = welImageMp3Url;
    }

    public String getWelcomeTextTxt() {
        return welcomeTextTxt;
    }

    public void setWelcomeTextTxt(String welcomeTextTxt) {
        this.welcomeTextTxt = welcomeTextTxt;
    }

    public String getWelcomeTextLinkUrl() {
        return welcomeTextLinkUrl;
    }

    public void setWelcomeTextLinkUrl(String welcomeTextLinkUrl) {
        this.welcomeTextLinkUrl = welcomeTextLinkUrl;
    }

    public String getWelTextMp3Url() {
        return welTextMp3Url;
    }

    /**
     * Stores any value, including null, without trimming. A default Gson toJson omits keys whose
     * field is null.
     */
    public void setWelTextMp3Url(String welTextMp3Url) {
        this.welTextMp3Url = welTextMp3Url;
    }
}
