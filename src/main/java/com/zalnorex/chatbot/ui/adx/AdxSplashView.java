/*
 * Shows a full-screen splash ad built from an AdxBean, with a skip label that counts down and
 * closes the ad on its own when the count runs out. The close reason goes to the listener as a
 * code: 0 on timeout, 1 on ad click, 2 on skip. Each touch on the ad area writes points and times
 * into one shared MacroBean, and every tracking request through AdXManner sends that bean along.
 * On click, the ad's action_type picks the outcome: a web page, a deep link with fallbacks, an APK
 * download and install, a phone dial or a mini program. init runs from every constructor and binds
 * views, listeners, the countdown and the hint animation.
 */
package com.zalnorex.chatbot.ui.adx;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorex.chatbot.R;
import com.zalnorex.chatbot.bean.AdxBean;
import com.zalnorex.chatbot.bean.MacroBean;
import com.zalnorex.chatbot.ui.adx.util.DownLoadObserver;
import com.zalnorex.chatbot.ui.adx.util.DownloadInfo;
import com.zalnorex.chatbot.ui.adx.util.DownloadManager;
import com.zalnorex.chatbot.ui.adx.util.DownloadUtils;
import com.zalnorex.chatbot.ui.adx.util.InstallCallback;
import com.zalnorex.chatbot.ui.adx.util.WechatHelper;
import com.zalnorex.chatbot.utils.AdXManner;
import com.mp.common.ui.WebViewActivity;

import java.io.File;

public class AdxSplashView extends FrameLayout {
    private Context context;
    private AdxBean adxBean;
    /**
     * Request size, response size, price, touch points and touch times gathered here are sent with
     * every tracking request and passed as JSON to the web page.
     */
    private final MacroBean macroBean = new MacroBean();
    /**
     * Seconds left before the timeout close; each handler message lowers it by one before it is
     * shown.
     */
    private int maxTime = 4;

    /**
     * Countdown loop: init sends the first message at once, so the label reads 跳过3, 2, 1 and 0
     * about one second apart. About four seconds after init, maxTime reaches -1 and
     * onSplashAdClose(0) fires. After that no further message is scheduled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            maxTime -= 1;
            if (maxTime >= 0) {
                tv_skip.setText("跳过" + maxTime);
                handler.sendEmptyMessageDelayed(0, 1000);
            }

            // Only the message that takes maxTime below zero reaches here, so the timeout close is
            // reported once unless the messages are cleared first.
            if (maxTime < 0 && adxSplashListener != null) {
                adxSplashListener.onSplashAdClose(0);
            }
            return false;
        }
    });
    private AdxSplashListener adxSplashListener;
    private TextView tv_skip;
    private ObjectAnimator clickHintAnimator;

    public AdxSplashView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdxSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The view inflates and binds with context1, while the superclass gets the first context.
     */
    public AdxSplashView(Context context, AttributeSet attrs, int defStyleAttr, Context context1, AdxBean adxBean, AdxSplashListener adxSplashListener) {
        super(context, attrs, defStyleAttr);
        this.context = context1;
        this.adxBean = adxBean;
        this.adxSplashListener = adxSplashListener;
        init();
    }

    /**
     * Constructors without an AdxBean still start the countdown and animation, but showView
     * returns early and a click only reports close and click.
     */
    public AdxSplashView(Context context, AdxBean adxBean, AdxSplashListener adxSplashListener) {
        super(context);
        this.context = context;
        this.adxBean = adxBean;
        this.adxSplashListener = adxSplashListener;
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_adx_splash, this);
        View tv_click = rootView.findViewById(R.id.tv_jump);

        tv_skip = rootView.findViewById(R.id.tv_skip);
        View iv_click_hint = rootView.findViewById(R.id.iv_click_hint);
        Point point = new Point();
        point.set(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // Request size is the full screen size, while the response size below is the ad image's
        // own width and height.
        macroBean.setRequestPoint(point);
        if (adxBean != null) {
            macroBean.setResponsePoint(new Point(adxBean.getImg().getWidth(), adxBean.getImg().getHeight()));
            macroBean.setPrice(adxBean.getPrice());
        }


        // Starts the countdown right away instead of after one second, so the first label shows 3,
        // not 4.
        handler.sendEmptyMessage(0);

        tv_skip.setOnClickListener(v -> {
            // Clearing every pending message stops the countdown, so no later timeout close(0)
            // follows the skip close(2).
            handler.removeCallbacksAndMessages(null);
            if (adxSplashListener != null) {
                adxSplashListener.onSplashAdClose(2);
            }
        });

        // Returning false leaves the event unconsumed, so the click listener still fires. Because
        // this listener runs before the view's own handling of ACTION_UP, the up point and end
        // time are already set when the click tracking below reads macroBean.
        tv_click.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    macroBean.setDownPoint(new Point((int) event.getX(), (int) event.getY()));
                    macroBean.setRawDownPoint(new Point((int) event.getRawX(), (int) event.getRawY()));
                    macroBean.setStartTime(System.currentTimeMillis());
                    break;
                case MotionEvent.ACTION_UP:
                    macroBean.setUpPoint(new Point((int) event.getX(), (int) event.getY()));
                    macroBean.setRawUpPoint(new Point((int) event.getRawX(), (int) event.getRawY()));
                    macroBean.setEndTime(System.currentTimeMillis());
                    break;

            }
            return false;
        });
        tv_click.setOnClickListener(v -> {
            // Close(1) and click are reported before the null check, so the listener hears them
            // even when there is no ad data.
            if (adxSplashListener != null) {
                adxSplashListener.onSplashAdClose(1);
                adxSplashListener.onSplashAdClick();
            }

            // Stops the countdown so a timeout close cannot follow the click close.
            handler.removeMessages(0);
            handler.removeCallbacksAndMessages(null);

            if (adxBean == null) {
                return;
            }

            // Click tracking is sent before the action, whatever action_type is, including types
            // with no case below.
            AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getClick_urls(), macroBean);
            int action_type = adxBean.getAction_type();
            switch (action_type) {
                case 1:
                    openWeb(adxBean.getLanding());
                    break;
                case 2:
                    // With no deep link, landing_open 3 hands the landing URL to an outside app
                    // through ACTION_VIEW, and any other value opens it in the in-app
                    // WebViewActivity.
                    if (adxBean.getDeeplink().isEmpty()) {
                        if (adxBean.getLanding_open() == 3) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adxBean.getLanding()));
                            context.startActivity(intent);
                        } else {
                            openWeb(adxBean.getLanding());
                        }
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adxBean.getDeeplink()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                            // Invoke success is reported only when startActivity returns without
                            // throwing. If no app handles the link, the catch below falls back to
                            // the landing choice instead.
                            AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getApp_invoke_success_urls(), macroBean);
                        } catch (Exception e) {
                            if (adxBean.getLanding_open() == 3) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adxBean.getLanding()));
                                context.startActivity(intent);
                            } else {
                                openWeb(adxBean.getLanding());
                            }
                        }
                    }
                    break;
                case 3:
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adxBean.getDeeplink()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getApp_invoke_success_urls(), macroBean);

                    } catch (Exception e) {
                        // If the deep link fails and there is no landing page, invoke failure is
                        // reported and a download starts. If a landing page exists, it opens
                        // instead and no failure is reported.
                        if (adxBean.getLanding().isEmpty()) {

                            AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getApp_invoke_failed_urls(), macroBean);
                            Toast.makeText(context, "正在下载" + adxBean.getApp_name(), Toast.LENGTH_SHORT).show();
                            if (adxBean.getApp_download_url() != null) {
                                download(adxBean.getApp_download_url());
                            }

                        } else {
                            openWeb(adxBean.getLanding());
                        }
                    }
                    break;
                case 6:
                    Intent mIntent = new Intent();
                    mIntent.setAction(Intent.ACTION_DIAL);
                    mIntent.setData(Uri.parse("tel:" + adxBean.getPhone()));
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(mIntent);
                    } catch (Exception ignored) {
                        // 设备无拨号应用时不处理
                    }
                    break;
                case 7:
                    WechatHelper.getInstance().launchMiniProgram(context, adxBean.getMp_id(), adxBean.getMp_path());
                    break;
                case 8:
                    // Type 8 does nothing beyond click tracking when the deep link is empty. When
                    // the deep link fails, it falls back to a download if a download URL exists,
                    // otherwise to the landing page.
                    if (!adxBean.getDeeplink().isEmpty()) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adxBean.getDeeplink()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                            AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getApp_invoke_success_urls(), macroBean);

                        } catch (Exception e) {
                            AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getApp_invoke_failed_urls(), macroBean);
                            if (TextUtils.isEmpty(adxBean.getApp_download_url())) {
                                openWeb(adxBean.getLanding());
                            } else {
                                download(adxBean.getApp_download_url());
                            }
                        }
                    }
                    break;

            }
        });

        // Runs after the listeners are set; it sends impression tracking and fills the button text
        // and images.
        showView(adxBean);

        // For download ads, install state is reported once at display time, before any click.
        if (adxBean != null && adxBean.getAction_type() == 3) {

            if (AppUtils.isAppInstalled(adxBean.getPackage_name())) {
                AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getApp_installed_urls(), macroBean);
            } else {
                AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getApp_uninstalled_urls(), macroBean);
            }
        }
        // 点击提示的循环缩放动画
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.9f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.9f, 1f);
        // Scales the hint from 1 to 0.9 and back over 800 ms, repeating without end until
        // onDetachedFromWindow cancels it.
        clickHintAnimator = ObjectAnimator.ofPropertyValuesHolder(iv_click_hint, scaleX, scaleY);
        clickHintAnimator.setDuration(800);
        clickHintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        clickHintAnimator.setRepeatMode(ValueAnimator.REVERSE);
        clickHintAnimator.start();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the countdown could still call onSplashAdClose(0) after the view has been
        // removed.
        handler.removeCallbacksAndMessages(null);
        clickHintAnimator.cancel();
    }

    private void openWeb(String landing) {
        // Callers reach here only after checking that adxBean is non-null; a null landing URL
        // opens nothing.
        if (landing != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", landing);
            intent.putExtra("title", adxBean.getTitle());
            intent.putExtra("app_download_url", adxBean.getApp_download_url());
            intent.putExtra("adxBean", adxBean);
            // macroBean goes as JSON so the web page gets the same touch and size data for its own
            // tracking.
            intent.putExtra("macroBean", GsonUtils.toJson(macroBean));
            context.startActivity(intent);
        }
    }

    private void download(String downloadUrl) {

        if (adxBean == null) {
            return;
        }

        DownloadManager.getInstance().download(downloadUrl, new DownLoadObserver() {


            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);
                // The installApk field is shared across all downloads in this view, so completion
                // tracking and the install prompt happen at most once per view. Example: with
                // total 5000 and progress reports 2000 and then 5000, only the 5000 report
                // triggers them.
                if (downloadInfo.getProgress() == downloadInfo.getTotal() && !installApk) {
                    installApk = true;
                    AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getDownload_complete_urls(), macroBean);
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity != null) {
                        // The APK is looked for under apkPath by the file name the download
                        // reports. Installation is started only if some activity is on top.
                        DownloadUtils.openApk(context, new File(apkPath, downloadInfo.getFileName()).getAbsolutePath(), new InstallCallback() {
                            @Override
                            public void onInstall(boolean isSuccess) {
                                if (isSuccess) {
                                    AdXManner.INSTANCE.adRequest(adxBean.getMonitor().getInstall_start_urls(), macroBean);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private boolean installApk = false;
    /**
     * Folder "apk" inside the app's external files directory.
     */
    String apkPath = Utils.getApp().getExternalFilesDir(null).getAbsolutePath() + "/apk";

    private void showView(AdxBean item) {
        if (item == null) {
            return;
        }
        //展示监测
        AdXManner.INSTANCE.adRequest(item.getMonitor().getImpress_urls(), macroBean);


        ProgressBarContentView tv_handle = findViewById(R.id.tv_handle);

        //按钮文案
        switch (item.getAction_type()) {
            case 1:
            case 2:
                tv_handle.setProgressText("点击查看");
                break;
            case 6:
                tv_handle.setProgressText("拨打电话");
                break;
            case 3:
                tv_handle.setProgressText("立即下载");
                break;
            case 7:
                tv_handle.setProgressText("点击查看");
                break;
        }

        ImageView iv_ad_ima = findViewById(R.id.iv_ad_ima);

        // DiskCacheStrategy.ALL caches both the original image and the resized one, so showing the
        // same ad again can skip the network.
        Glide.with(context).load(item.getImg().getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_ad_ima);

        ImageView iv_ad_logo = findViewById(R.id.iv_ad_logo);

        Glide.with(context).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_ad_logo);
    }
}
