package com.zalnorex.chatbot.ui.adx.util;

/**
 * 下载进度
 */
public class DownloadInfo {
    private final String fileName;
    private long total;
    private long progress;

    public DownloadInfo(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
