/*
 * Singleton that downloads an update APK, shows its progress in a silent notification, reports
 * events to an optional listener and launches the installer on success. Callers set the URL, and
 * optionally a listener, through the chained setters before calling start, which only logs when
 * the URL is empty. The shared flags mDownloading and mDownloadComplete persist across calls and
 * let start choose between installing an existing file, downloading again, or doing nothing.
 */
package com.mp.common.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.BitmapFactory
import android.os.Environment
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.LogUtils
import com.mb.net.download.DownloadRequest
import com.mb.net.download.OnDownloadListener
import com.mp.common.R
import com.mp.common.biz.ConfigBiz
import com.mp.common.utils.AppUtils
import com.mp.common.utils.FileUtils
import java.io.File

object ServiceManage {
    /**
     * Assigned on each downloadApk call before the request starts, so it is non-null whenever
     * mDownloadComplete is true.
     */
    private var mApkFile: File? = null
    private var mDownloadComplete: Boolean = false
    private var mDownloading: Boolean = false
    private var downloadUrl: String? = null
    /**
     * Optional observer; every callback uses a safe call, so download events simply go unreported
     * when none is set.
     */
    private var listener: DownloadListener?=null

    fun setListener(listener: DownloadListener):ServiceManage{
        this.listener=listener
        return this
    }

    fun setDownloadUrl(downloadUrl: String):ServiceManage{
        this.downloadUrl = downloadUrl
        return this
    }

    fun start() {
        if(TextUtils.isEmpty(downloadUrl)){
            LogUtils.e("ServiceManage.start:下载地址不能为空")
            return
        }

        // A finished download is reused only if its file still exists, otherwise it is fetched
        // again; with no completed download, start does nothing while one is already running.
        if( mDownloadComplete){
            if(mApkFile!!.isFile){
                installApk()
            }else{
                downloadApk()
            }
        }else{
            if(!mDownloading){
                downloadApk()
            }
        }
    }

    private fun downloadApk() {

        val notificationManager = AppUtils.getContext().getSystemService(NotificationManager::class.java)
        // The app's uid serves as the notification id, so progress, success and cancel all update
        // the same notification.
        val uid = AppUtils.getContext().getApplicationInfo().uid

        //兼容8.0 通知
        val channel= NotificationChannel(
            AppUtils.getResources().getString(R.string.update_notification_channel_id),
            //通知渠道名
            AppUtils.getResources().getString(R.string.update_notification_channel_name),
            //通知渠道重要性
            NotificationManager.IMPORTANCE_LOW
        )
        //LED灯
        channel.enableLights(false)
        channel.enableVibration(false)
        // A single-zero vibration pattern and a null sound keep the channel silent along with its
        // low importance.
        channel.setVibrationPattern(longArrayOf(0))
        channel.setSound(null,null)
        notificationManager.createNotificationChannel(channel)

        val channelId = channel.id

        val builder = NotificationCompat.Builder(AppUtils.getContext(), channelId)
            .setWhen(System.currentTimeMillis()) //创建通知的时间
            .setContentTitle(AppUtils.getResources().getString(R.string.appName)) //通知标题
            .setSmallIcon(R.mipmap.app_icon) //通知的小图标
            .setLargeIcon(BitmapFactory.decodeResource(AppUtils.getResources(),
                R.mipmap.app_icon)) //通知的大图标
            .setDefaults(8)
            .setVibrate(longArrayOf(0)) // 震动
            .setSound(null)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)


        // Names the file after the app name and the update's versionCode, for example version 12
        // gives <appName>_v12.apk in the app-specific Downloads directory.
        mApkFile = File(FileUtils.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),AppUtils.getResources().getString(R.string.appName)+"_v"+ ConfigBiz.get().updateApk.versionCode +".apk")



        val downloadRequest = DownloadRequest()
            .url(downloadUrl)
            .file(mApkFile)
            .listener(object : OnDownloadListener{
                override fun onDownloadStart(file: File) {
                    // Marks the download as running so repeated start calls do not begin a second
                    // one.
                    mDownloading = true
                    mDownloadComplete=false
                    listener?.onDownloadStart()
                }

                override fun onDownloadProgressChange(
                    file: File,
                    progress: Int
                ) {
                    listener?.onDownloadRunning(progress)

                    // A progress of 42 yields 下载中 42%, since %% prints a literal percent sign;
                    // ongoing keeps the notification from being swiped away.
                    val notiText =
                        String.format("下载中 %d%%", progress)

                    notificationManager.notify(
                        uid,
                        builder.setContentText(notiText)
                            .setProgress(100, progress, false)
                            .setAutoCancel(false).setOngoing(true).build()
                    )
                }

                override fun onDownloadSuccess(file:File) {
                    val notiText = "下载完成"
                    // Replaces the progress notification with a completed one whose tap opens the
                    // installer for mApkFile and which clears itself once tapped.
                    notificationManager.notify(
                        uid,
                        builder.setContentText(notiText)
                            .setProgress(100, 100, false)
                            .setContentIntent(
                                PendingIntent.getActivity(
                                    AppUtils.getContext(),
                                    1,
                                    AppUtils.getInstallIntent(
                                        AppUtils.getContext(),
                                        mApkFile
                                    ),
                                    PendingIntent.FLAG_IMMUTABLE or 1
                                )
                            )
                            .setAutoCancel(true).setOngoing(false)
                            .build()
                    )

                    listener?.onDownloadSuccess(file.absolutePath)

                    // Set after the listener is told, so a later start installs this file directly
                    // instead of downloading again.
                    mDownloadComplete=true

                    installApk()
                }

                override fun onDownloadEnd(file: File) {
                    mDownloading = false
                }

                override fun onDownloadFail(
                    file: File,
                    e: Throwable
                ) {
                    // Removes the progress notification and deletes the partial file;
                    // mDownloadComplete stays false, so the next start downloads from scratch.
                    notificationManager.cancel(uid)
                    listener?.onDownloadFailed(e)
                    mApkFile?.delete()
                }
            })

        downloadRequest.start()
    }

    private fun installApk() {
        AppUtils.getContext().startActivity(
            AppUtils.getInstallIntent(
                AppUtils.getContext(),
                mApkFile
            )
        )
    }
    interface DownloadListener{
        /**
         * Receives the same progress value that the notification draws against a maximum of 100.
         */
        fun onDownloadRunning(progress:Int)
        fun onDownloadStart()
        fun onDownloadSuccess(path:String)
        fun onDownloadFailed(e:Throwable)
    }
}
