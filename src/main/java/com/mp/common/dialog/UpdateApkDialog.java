/*
 * Presents an app update prompt driven by ConfigBiz. It reads whether the update is forced, the
 * download URL and the change notes. On tap, it either downloads the package in the app through
 * ServiceManage or hands the URL to an ACTION_VIEW intent. For in-app downloads the dialog
 * registers itself as the download listener, and its four callbacks rewrite the update button text
 * and the progress bar. binding is set in onCreate and every handler and callback uses it, so
 * events only make sense after onCreate.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.mp.common.R;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.databinding.DialogUpdataBinding;
import com.mp.common.service.ServiceManage;
import com.mp.common.utils.IPermissionCallBack;
import com.mp.common.utils.KVUtils;
import com.mp.common.utils.PermissionsHelper;

public class UpdateApkDialog extends CenterPopupView implements ServiceManage.DownloadListener {

    /**
     * Read once in onCreate; later clicks and retries use this value.
     */
    private String mDownloadUrl;
    private DialogUpdataBinding binding;

    public UpdateApkDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_updata;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the popup's inflated content view; every handler below dereferences binding, so
        // this must come first.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvUpdateContent.setMovementMethod(new ScrollingMovementMethod());
        // A forced update (value 1) blocks back-press and outside-touch dismissal and hides
        // cancel, leaving update as the only action. Any other value allows all three ways to
        // close.
        if (ConfigBiz.get().getForceUpdate() == 1) {
            popupInfo.isDismissOnBackPressed = false;
            popupInfo.isDismissOnTouchOutside = false;
            binding.btnCanel.setVisibility(View.GONE);
        } else {
            popupInfo.isDismissOnBackPressed = true;
            popupInfo.isDismissOnTouchOutside = true;
            binding.btnCanel.setVisibility(View.VISIBLE);
        }
        mDownloadUrl = ConfigBiz.get().getUpdateApk().getUpdateUrl();
        String msg = "以下是更新内容：<br>"
                + "-提升页面加载速度<br>"
                + "-解决部分已知问题<br>"
                + "-优化部分功能的用户体验";
        // The configured text is used when it is non-empty; otherwise the built-in list is used.
        // Either way it is parsed as HTML, so each <br> becomes a line break.
        binding.tvUpdateContent.setText(Html.fromHtml(TextUtils.isEmpty(ConfigBiz.get().getUpdateApk().getContent()) ? msg : ConfigBiz.get().getUpdateApk().getContent(), Html.FROM_HTML_MODE_LEGACY));

        binding.tvUpdateUpdate.setOnClickListener(v -> {
            // Update type 1 downloads in the app and first needs the install-packages permission.
            // If that is denied, nothing happens and the dialog stays open.
            if (ConfigBiz.get().getUpdateType() == 1) {
                if (!PermissionsHelper.isGranted(getContext(), PermissionsHelper.GROUP_INSTALL_PACKAGES)) {
                    PermissionsHelper.permission(getContext(), new IPermissionCallBack() {
                        @Override
                        public void onGranted() {
                            updataApk();
                        }

                        @Override
                        public void onDenied() {
                        }
                    }, PermissionsHelper.GROUP_INSTALL_PACKAGES);
                } else {
                    updataApk();
                }
            } else {
                //apk 跳转浏览器
                if (ConfigBiz.get().isPhoneLogin()) {
                    PageHelper.showLoginActivity();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl));
                    getContext().startActivity(intent);
                }
            }
        });

        binding.btnCanel.setOnClickListener(v -> {
            // Writes false under the IS_UPDATA_DIALOG key before closing.
            KVUtils.get().putBoolean("IS_UPDATA_DIALOG", false);
            dismiss();
        });
    }

    /**
     * When a phone login is required, the login page opens instead. Otherwise the dialog is locked
     * open and cancel is hidden for the download; no callback in this class unlocks it again,
     * including onDownloadFailed.
     */
    private void updataApk() {
        if (ConfigBiz.get().isPhoneLogin()) {
            //需要登录时先跳转登录页
            PageHelper.showLoginActivity();
        } else {
            // 开始下载
            popupInfo.isDismissOnBackPressed = false;
            popupInfo.isDismissOnTouchOutside = false;
            binding.btnCanel.setVisibility(View.GONE);
            // The listener is set before start so that onDownloadStart and the progress calls
            // reach this dialog. After a failure the button reads retry, and tapping it runs this
            // path again, restarting the download.
            ServiceManage.INSTANCE.setDownloadUrl(mDownloadUrl).setListener(this).start();
        }
    }


    @Override
    public void onDownloadSuccess(String path) {
        binding.tvUpdateUpdate.setText("下载完成");
        binding.pbUpdateProgress.setProgress(100);
        binding.pbUpdateProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadRunning(int progress) {
        // For progress 42 the button shows the prefix followed by 42%; the %% in the format prints
        // one literal percent sign.
        binding.tvUpdateUpdate.setText(String.format("下载中 %d%%", progress));
        binding.pbUpdateProgress.setProgress(progress);
        // Shows the bar again, because onDownloadSuccess or onDownloadFailed may have hidden it.
        if (binding.pbUpdateProgress.getVisibility() == View.GONE) {
            binding.pbUpdateProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownloadFailed(Throwable e) {
        binding.tvUpdateUpdate.setText("点击重试");
        binding.pbUpdateProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadStart() {
        binding.tvUpdateUpdate.setText("正在下载");
        binding.pbUpdateProgress.setProgress(0);
        binding.pbUpdateProgress.setVisibility(View.VISIBLE);
    }
}
