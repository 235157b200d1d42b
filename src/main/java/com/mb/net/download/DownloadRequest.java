/*
 * Downloads one URL to a file. The caller chains url(), file() and listener(), then calls start(),
 * which prepares the parent directory and enqueues a streaming GET. On an HTTP success the body is
 * copied to disk on OkHttp's dispatcher executor. Every listener callback is posted to the main
 * thread through one shared Handler. The byte counters are written on the worker thread and read
 * in those main-thread callbacks. The constructor reads the base URL from HttpConfig, so
 * HttpConfig.create() must have run first.
 */
package com.mb.net.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mb.net.HttpConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * desc : 文件下载请求类
 */
public class DownloadRequest {

    /**
     * One main-looper Handler is shared by all instances; every dispatch call goes through
     * runOnMainThread, so listeners run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 连接超时时间
     */
    private final int mConnectTimeout = 60;

    /**
     * 读取超时时间
     */
    private final int mReadTimeout = 60;

    /**
     * 写入超时时间
     */
    private final int mWriteTimeout = 60;

    protected DownloadService mApi;
    /**
     * This is its own OkHttpClient with 60-second timeouts, and its dispatcher's executor also
     * runs the disk write.
     */
    private final OkHttpClient client;
    private final Retrofit mRetrofit;

    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;
    private Call<ResponseBody> mCall;

    private volatile long mTotalByte;
    private volatile long mDownloadByte;
    /**
     * Holds the last percentage sent to onDownloadProgressChange and is used to skip repeats; it
     * starts at 0, so a first reading of 0 is not reported.
     */
    private int mDownloadProgress;


    public DownloadRequest() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(mConnectTimeout, TimeUnit.SECONDS)
                .readTimeout(mReadTimeout, TimeUnit.SECONDS)
                .writeTimeout(mWriteTimeout, TimeUnit.SECONDS);
        client = builder.build();
        // download() passes its address through @Url, which Retrofit resolves against this base
        // when it is relative; HttpConfig.get() throws if create() was not called.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(HttpConfig.get().getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApi = mRetrofit.create(DownloadService.class);
    }

    /**
     * 设置下载地址
     *
     * @param url 下载地址
     */

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    /**
     * 设置保存的文件路径
     *
     * @param filePath 保存的文件路径
     */
    public DownloadRequest file(String filePath) {
        return file(new File(filePath));
    }

    /**
     * 设置保存的文件对象
     *
     * @param file 保存的文件对象
     */
    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    /**
     * 设置下载监听对象
     *
     * @param listener 下载监听对象
     */
    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        if (TextUtils.isEmpty(mUrl)) {
            throw new IllegalStateException("请设置下载地址");
        }

        if (mFile == null) {
            throw new IllegalStateException("请设置保存的路径");
        }

        // A regular file sitting where the parent directory should be is deleted so mkdirs can
        // create the directory; if mkdirs fails, FileOutputStream later throws
        // FileNotFoundException, which becomes a fail callback.
        File parentFile = mFile.getParentFile();
        if (parentFile != null) {
            // 如果父文件夹不存在，创建父文件夹
            if (parentFile.exists() && !parentFile.isDirectory()) {
                parentFile.delete();
            }
            parentFile.mkdirs();
        }

        if (mApi == null) {
            throw new IllegalStateException("下载接口为空了");
        }

        mCall = mApi.download(mUrl);
        // Retrofit on Android delivers onResponse and onFailure on the main thread by default.
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                // Non-2xx responses are routed into onFailure with an HttpException, so listeners
                // get the same fail-then-end pair as for network errors.
                if (!response.isSuccessful()) {
                    onFailure(call, new retrofit2.HttpException(response));
                    return;
                }
                // Reading the stream blocks on the network, so the copy is moved off the main
                // thread where onResponse runs.
                runOnIOThread(() -> writeFileToDisk(response, mFile));

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                runOnMainThread(() -> dispatchDownloadFailCallback(t));
            }
        });
    }

    /**
     * Runs on the dispatcher thread: it posts start, copies the body to saveFile in chunks of up
     * to 8 KiB, posting progress after each chunk, then posts success; an IOException posts
     * failure instead, and both streams are closed in finally.
     */
    private void writeFileToDisk(Response<ResponseBody> response, File saveFile) {

        runOnMainThread(this::dispatchDownloadStartCallback);

        ResponseBody body = response.body();
        if (body == null)
            throw new IllegalStateException("响应正文为空");
        InputStream inputStream = body.byteStream();

        // contentLength() is -1 when the length is unknown; clamping it to 0 makes getProgress
        // return -1 for the whole download while byte counts still advance.
        mTotalByte = body.contentLength();
        if (mTotalByte < 0) {
            // -1 没有获取到文件总大小
            mTotalByte = 0;
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(saveFile);
            mDownloadByte = 0;
            byte[] buf = new byte[8192];
            int len;
            // For an empty body the first read returns -1, so success is posted with no progress
            // callback.
            while ((len = inputStream.read(buf)) != -1) {
                mDownloadByte += len;
                outputStream.write(buf, 0, len);
                // There is one post per chunk, so a 1 MiB file yields at least 128 progress posts,
                // but only changed percentages reach onDownloadProgressChange.
                runOnMainThread(this::dispatchDownloadProgressCallback);

            }
            runOnMainThread(this::dispatchDownloadSuccessCallback);
        } catch (FileNotFoundException e) {
            runOnMainThread(() -> dispatchDownloadFailCallback(e));
            e.printStackTrace();
        } catch (IOException e) {
            runOnMainThread(() -> dispatchDownloadFailCallback(e));
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void dispatchDownloadStartCallback() {
        if (mListener == null) {
            return;
        }
        mListener.onDownloadStart(mFile);
    }

    private void dispatchDownloadProgressCallback() {
        if (mListener == null) {
            return;
        }
        // Byte counts are forwarded for every chunk. The percentage is forwarded only when it
        // changes: 5000 of 10000 bytes gives 50, and 5050 still gives 50, so it is skipped. An
        // unknown length gives -1, which is reported once.
        mListener.onDownloadByteChange(mFile, mTotalByte, mDownloadByte);

        int progress = getProgress(mTotalByte, mDownloadByte);
        // 如果进度和之前的一样就返回
        if (progress == mDownloadProgress) {
            return;
        }
        mDownloadProgress = progress;
        mListener.onDownloadProgressChange(mFile, progress);
    }

    /**
     * Success and failure paths both finish with onDownloadEnd, so end follows either outcome.
     */
    private void dispatchDownloadSuccessCallback() {
        if (mListener == null) {
            return;
        }
        mListener.onDownloadSuccess(mFile);
        mListener.onDownloadEnd(mFile);
    }

    private void dispatchDownloadFailCallback(Throwable t) {
        if (mListener == null) {
            return;
        }
        mListener.onDownloadFail(mFile, t);
        mListener.onDownloadEnd(mFile);
    }

    public void runOnMainThread(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public void runOnIOThread(Runnable runnable) {
        // Reuses the OkHttp dispatcher's executor instead of a separate thread pool.
        if (client != null)
            client.dispatcher().executorService().execute(runnable);
    }

    /**
     * Returns a whole percentage truncated toward zero, or -1 when the total is zero or negative:
     * 1 of 3 bytes gives 33, and 2 of 3 gives 66.
     */
    public static int getProgress(long totalByte, long downloadByte) {
        if (totalByte <= 0) {
            return -1;
        }
        return (int) ((downloadByte / (double) totalByte) * 100);
    }

}
