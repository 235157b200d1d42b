/*
 * Builds a Retrofit DownloadService from RequestModel's shared Retrofit when constructed.
 */
package com.mb.net.download;

import com.mb.net.net.di.RequestModel;

/**
 * 资源下载管理
 */
public class DownloadManager {

    private final DownloadService api = RequestModel.get().getRetrofit().create(DownloadService.class);

}
