/*
 * Update screen that shows the pending release notes and version from ConfigBiz. It downloads the
 * new package through ServiceManage and mirrors progress on the button and a progress bar. A tap
 * first checks the install-packages permission and asks for it if needed, then starts the download
 * with this activity as listener. The DownloadListener callbacks then set the button text and bar
 * visibility from start through running to success or failure.
 */
package com.mc.mine.ui.act;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.mine.R;
import com.mc.mine.databinding.ActUpdateApkBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.service.ServiceManage;
import com.mp.common.utils.IPermissionCallBack;
import com.mp.common.utils.PermissionsHelper;

/**
 * 更新信息
 */
@Route(path = "/mine/UpdateApkActivity")
public class UpdateApkActivity extends BaseActivity<ActUpdateApkBinding, BaseView, BasePresenter> implements BaseView, View.OnClickListener, ServiceManage.DownloadListener {

    UpdateApkBean updateApk;
    /**
     * Copied from the update info in initView. It keeps the empty default when ConfigBiz has no
     * update info.
     */
    private String mDownloadUrl = "";

    public static void startActivity() {
        PageHelper.showActivity("/mine/UpdateApkActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_update_apk;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        updateApk = ConfigBiz.get().getUpdateApk();
        if (updateApk != null) {
            mDownloadUrl = updateApk.getUpdateUrl();
            // Falls back to a fixed default change list when the configured content is null or
            // empty.
            binding.tvUpdateContent.setText(TextUtils.isEmpty(ConfigBiz.get().getUpdateApk().getContent())
                    ? "以下是更新内容：\n-提升页面加载速度\n-解决部分已知问题\n-优化部分功能的用户体验"
                    : ConfigBiz.get().getUpdateApk().getContent());
        }
        setOnClickListener(binding.idUpdateApk);
    }

    @Override
    public void initData() {
        // Without update info the button reads just 更新版本, with no version code.
        binding.idUpdateApk.setText("更新版本" + (updateApk != null ? updateApk.getVersionCode() : ""));
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.idUpdateApk) {
            // If the permission is denied, nothing happens. The download starts only from
            // onGranted or when the permission is already held.
            if (!PermissionsHelper.isGranted(this, PermissionsHelper.GROUP_INSTALL_PACKAGES)) {
                PermissionsHelper.permission(this, new IPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        ServiceManage.INSTANCE
                                .setDownloadUrl(mDownloadUrl)
                                .setListener(UpdateApkActivity.this)
                                .start();
                    }

                    @Override
                    public void onDenied() {
                    }
                }, PermissionsHelper.GROUP_INSTALL_PACKAGES);
            } else {
                ServiceManage.INSTANCE
                        .setDownloadUrl(mDownloadUrl)
                        .setListener(this)
                        .start();
            }
        }
    }

    @Override
    public void onDownloadSuccess(String path) {
        binding.idUpdateApk.setText("下载完成");
        binding.idUpdateApkprogress.setProgress(100);
        binding.idUpdateApkprogress.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadRunning(int progress) {
        // Progress is shown as a whole-number percentage; for example, 42 gives 下载中 42%. The bar
        // is shown again if an earlier success or failure hid it.
        binding.idUpdateApk.setText(String.format("下载中 %d%%", progress));
        binding.idUpdateApkprogress.setProgress(progress);
        if (binding.idUpdateApkprogress.getVisibility() == View.GONE) {
            binding.idUpdateApkprogress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownloadFailed(Throwable e) {
        // The text becomes a retry prompt. Tapping again runs the same permission check and
        // download.
        binding.idUpdateApk.setText("点击重试");
        binding.idUpdateApkprogress.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadStart() {
        binding.idUpdateApk.setText("正在下载");
        binding.idUpdateApkprogress.setProgress(0);
        binding.idUpdateApkprogress.setVisibility(View.VISIBLE);
    }
}
