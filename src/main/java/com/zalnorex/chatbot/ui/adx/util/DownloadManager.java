package com.zalnorex.chatbot.ui.adx.util;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 广告 APK 下载，保存到 getExternalFilesDir(null)/apk/
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, DownLoadObserver observer) {
        Observable.<DownloadInfo>create(emitter -> {
            String name = Uri.parse(url).getLastPathSegment();
            if (name != null) name = new File(name).getName();
            DownloadInfo info = new DownloadInfo(name == null || name.isEmpty() ? System.currentTimeMillis() + ".apk" : name);
            File dir = new File(Utils.getApp().getExternalFilesDir(null), "apk");
            dir.mkdirs();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                info.setTotal(body.contentLength());
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, info.getFileName()))) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        info.setProgress(info.getProgress() + n);
                        emitter.onNext(info);
                    }
                }
                if (info.getTotal() <= 0) {
                    info.setTotal(info.getProgress());
                    emitter.onNext(info);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
