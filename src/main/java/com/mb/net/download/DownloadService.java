/*
 * Retrofit interface whose single call fetches a full URL as a raw streamed body for writing to
 * disk.
 */
package com.mb.net.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 *
 *retrofit里的接口
 */

public interface DownloadService {

    @Streaming //表过@Streaming注解下载到本地不会先需要内存
    @GET
//下载返回流对象ResponseBody
    Call<ResponseBody> download(@Url String url);

}
