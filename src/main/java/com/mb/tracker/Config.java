/*
 * Single shared, mutable tracking configuration with setters that return this for chaining.
 * Defaults are a 60-second upload interval, an empty header map, userId 0, no URL or app name, and
 * logging off.
 */
package com.mb.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点配置：上传地址、上传间隔（秒）、公共头信息、用户 id、应用名
 */
public class Config {

    private static final Config INSTANCE = new Config();

    private String uploadUrl;
    private int delaySeconds = 60;
    /**
     * getHeaders returns this map itself, so entries put through it change the config.
     */
    private Map<String, String> headers = new HashMap<>();
    private long userId;
    private String appName;
    private boolean logEnabled;

    public static Config get() {
        return INSTANCE;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public Config setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
        return this;
    }

    /**
     * 上传间隔，单位秒
     */
    public int getDelaySeconds() {
        return delaySeconds;
    }

    public Config setDelaySeconds(int seconds) {
        this.delaySeconds = seconds;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The given map is stored by reference; passing null makes getHeaders return null.
     */
    public Config setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public long getUserId() {
        return userId;
    }

    public Config setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public Config setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public Config setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }
}
