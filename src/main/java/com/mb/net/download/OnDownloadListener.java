package com.mb.net.download;

import java.io.File;

/**
 * DownloadRequest calls these on the main thread. onDownloadEnd follows both success and fail.
 * Progress is -1 when the size is unknown.
 */
public interface OnDownloadListener {

    /**
     * 下载开始
     *
     * @param file 保存的文件
     */
    default void onDownloadStart(File file) {

    }

    /**
     * 下载进度
     *
     * @param file     保存的文件
     * @param progress 下载进度 [0 - 100]
     */
    void onDownloadProgressChange(File file, int progress);

    /**
     * 下载字节
     *
     * @param file      保存的文件
     * @param totalByte 文件总字节
     * @param downByte  已经下载字节
     */
    default void onDownloadByteChange(File file, long totalByte, long downByte) {

    }

    /**
     * 下载成功
     *
     * @param file 保存的文件
     */
    void onDownloadSuccess(File file);

    /**
     * 下载成功 引用 onDownloadSuccess(file),支持多态
     *
     * @param file
     * @param isSuccess
     */
    default void onDownloadSuccess(File file, boolean isSuccess) {

        // Only forwards the call; isSuccess is ignored.
        onDownloadSuccess(file);
    }

    /**
     * 下载失败
     *
     * @param file      保存的文件
     * @param throwable 异常对象
     */
    void onDownloadFail(File file, Throwable throwable);

    /**
     * 下载结束（无论成功或失败都有会回调）
     *
     * @param file 保存的文件
     */
    default void onDownloadEnd(File file) {

    }

}
