package com.mp.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.mb.deviceid.DeviceID;
import com.mb.deviceid.IGetter;
import com.mp.common.base.BaseApplication;
import com.mp.common.ui.WebViewActivity;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 应用信息与常用方法
 */
public class AppUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static String sOAID;

    public static Context getContext() {
        Context app = BaseApplication.getApplication();
        return app != null ? app : Utils.getApp();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    /**
     * 渠道：清单 meta-data CHANNEL，未配置时为 official
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = getContext().getPackageManager()
                    .getApplicationInfo(getAppPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get("CHANNEL");
            if (channel != null) return String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }

    private static PackageInfo getPackageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAndroidId() {
        return DeviceID.getAndroidId();
    }

    /**
     * OAID；本机取不到时用 AndroidID
     */
    public static String getOAID() {
        if (TextUtils.isEmpty(sOAID)) {
            DeviceID.getOAID(new IGetter() {
                @Override
                public void onOAIDGetComplete(String result) {
                    sOAID = result;
                }

                @Override
                public void onOAIDGetError(Exception error) {
                }
            });
        }
        return TextUtils.isEmpty(sOAID) ? getAndroidId() : sOAID;
    }

    public static String getAppName() {
        return getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString();
    }

    public static String getAppPackageName() {
        return getContext().getPackageName();
    }

    private static boolean isInstalled(String pkg) {
        try {
            getContext().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatInstalled() {
        return isInstalled("com.tencent.mm");
    }

    public static boolean isAliPayInstalled() {
        return isInstalled("com.eg.android.AlipayGphone");
    }

    /**
     * 是否手机号（1 开头 11 位）
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches("^1[3-9]\\d{9}$", input);
    }

    /**
     * 可点击的链接文字，点击后在应用内网页打开
     */
    public static CharSequence generateSpan(String text, String url) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startActivity(text.replaceAll("[《》【】]", ""), url);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static void clipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(getAppName(), text));
        }
    }

    /**
     * 安装 apk 的 Intent（FileProvider: 包名.provider）
     */
    public static Intent getInstallIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
}
