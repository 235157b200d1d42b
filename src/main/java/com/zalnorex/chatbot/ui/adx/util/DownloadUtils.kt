/*
 * Downloads an APK through the system DownloadManager into the app's external Download folder,
 * then hands a saved APK file to the system installer. downloadApk enqueues the job and keeps its
 * id in DOWNLOAD_ID. openApk is then called with the saved path. It picks an install route by
 * Android version and reports the outcome through InstallCallback. On Android 7.0 and later the
 * file is shared through a FileProvider content URI (installN), while on 6.x a plain file URI is
 * used (installDownN). The companion fields are process-wide state shared by every caller.
 */
package com.zalnorex.chatbot.ui.adx.util

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mp.common.utils.IPermissionCallBack
import com.mp.common.utils.PermissionsHelper

import java.io.File

class DownloadUtils {


    companion object {

        //用来保存系统返回的下载ID
        var DOWNLOAD_ID: Long = -1;
        /**
         * Holds the last path passed to openApk; within this class it is only written there, and
         * it starts empty.
         */
        var fileSavePath: String = ""

        /**
         * For title "demo" the target is <external files>/Download/demo.apk, and a null title
         * gives "null.apk". Any exception, including one from enqueue, is caught and shown as a
         * failure toast, and DOWNLOAD_ID then keeps its previous value.
         */
        fun downloadApk(context: Context, title: String?, url: String?) {

            try {
                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val request = DownloadManager.Request(Uri.parse(url))
                request.setMimeType("application/vnd.android.package-archive")
                //下载到应用外部私有目录的 Download 下，已存在的同名文件先删除
                val file = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    title + ".apk",
                )
                // Removes a file left under the same name by an earlier download, so the new
                // download does not start with a file already at the destination.
                if (file.exists()) {
                    file.delete()
                }
                request.setDestinationUri(Uri.fromFile(file))
                //通知栏显示下载进度，完成后保留通知，并设置标题
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setTitle(title)
                // The progress toast is shown before enqueue, so if enqueue throws, the user sees
                // it followed by the failure toast.
                ToastUtils.showLong("正在下载中，可在状态栏查看下载进度")
                // Each new download overwrites the id, so only the most recent one can be looked
                // up in DownloadManager.
                DOWNLOAD_ID = downloadManager.enqueue(request)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showLong("下载失败，请稍后重试")
            }
        }


        /**
         * Routes by SDK level. From 8.0 the install-unknown-apps permission is checked and, if
         * missing, requested through PermissionsHelper, and callback gets true or false from the
         * result. On 7.x callback gets true and installN runs. On 6.x installDownN runs first and
         * callback gets true afterwards. Below 6.0 no branch matches, so nothing is launched and
         * callback is never called.
         */
        @JvmStatic
        fun openApk(context: Context, fileSavePath: String, callback: InstallCallback? = null) {
            this.fileSavePath = fileSavePath
            Log.d("TAG==", "openApk: 开始安装应用==")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // canRequestPackageInstalls stays false until the user allows this app to install
                // unknown apps.
                if (!context.packageManager.canRequestPackageInstalls()) {
                    installN(context, fileSavePath)
                    PermissionsHelper.permission(
                        context,
                        object : IPermissionCallBack {
                            override fun onGranted() {
                                LogUtils.e("权限问题 获取成功")
                                if (callback != null) {
                                    callback.onInstall(true)
                                }
                                installN(context, fileSavePath)
                            }

                            override fun onDenied() {

                                LogUtils.e("权限问题  获取失败")

                                if (callback != null) {
                                    callback.onInstall(false)
                                }
                                ToastUtils.showShort("请求权限被拒绝，无法自动安装软件！！！")
                            }
                        },
                        Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    )
                } else {
                    // The permission is already held, so success is reported before the installer
                    // is launched.
                    if (callback != null) {
                        callback.onInstall(true)
                    }
                    installN(context, fileSavePath)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (callback != null) {
                    callback.onInstall(true)
                }
                installN(context, fileSavePath)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                installDownN(context, fileSavePath)
                if (callback != null) {
                    callback.onInstall(true)
                }
            }
        }

        /**
         * android 7.0及以上安装软件
         * @param context
         * @param fileSavePath
         */
        fun installN(
            context: Context,
            fileSavePath: String?,
        ) {
            Log.d("TAG===", "${context.packageName}.fileprovider")
            val file: File = File(Uri.parse(fileSavePath).path)
            val absolutePath = file.absolutePath
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this file; otherwise getUriForFile throws IllegalArgumentException, and nothing here
            // catches it.
            val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".provider", File(absolutePath))
            // Lets the installer read the content URI. setFlags replaces every earlier flag, so
            // NEW_TASK has to be added after it.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK is needed because context may be an application or service context rather
            // than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }

        /**
         * 删除单个文件
         *
         * @param filePath
         * 被删除文件的文件名
         * @return 单个文件删除成功返回true，否则返回false
         */
        fun deleteFile(filePath: String?): Boolean {
            // Returns false for a directory or a missing path, while a null filePath makes the
            // File constructor throw.
            val file = File(filePath)
            if (file.isFile && file.exists()) {
                return file.delete()
            }
            return false
        }

        /**
         * android 6.0及以上 7.0以下安装软件
         * @param context
         * @param fileSavePath
         */
        fun installDownN(
            context: Context,
            fileSavePath: String?,
        ) {
            val file: File = File(Uri.parse(fileSavePath).path)

            val intent = Intent(Intent.ACTION_VIEW)
            val data = Uri.fromFile(file)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(data, "application/vnd.android.package-archive")
            context.startActivity(intent)
        }
    }
}
