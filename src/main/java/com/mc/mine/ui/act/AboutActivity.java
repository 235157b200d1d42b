/*
 * About screen that shows the app name and version, a studio name and an empty record-number
 * field. It also hides a shortcut to the device-info screen behind repeated taps on the version
 * text. A tap counter is reset in initParams and again on every onResume, so coming back from the
 * device screen needs ten fresh taps.
 */
package com.mc.mine.ui.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mb.net.net.exception.ApiException;
import com.mc.mine.R;
import com.mc.mine.databinding.ActAboutBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.constant.PageHelper;
import com.mp.common.utils.AppUtils;

/**
 * 关于
 */
@Route(path = "/mine/AboutActivity")
public class AboutActivity extends BaseActivity<ActAboutBinding, BaseView, BasePresenter> implements BaseView {
    /**
     * Counts taps on the version text since the last reset in initParams or onResume.
     */
    private int clickNumber = 0;

    public static void startActivity() {
        PageHelper.showActivity("/mine/AboutActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_about;
    }

    @Override
    public void initParams() {
        clickNumber = 0;
    }

    @Override
    public void initView() {
        binding.tvVersionAppname.setText(AppUtils.getAppName() + "\n V" + AppUtils.getVersionName());
        binding.companyName.setText("示例软件工作室");
        binding.recordNumber.setText("");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // 连续点击版本信息 10 次进入设备信息页
        binding.tvVersionAppname.setOnClickListener(v -> {
            clickNumber += 1;
            // The check is equality, not >=, so the shortcut fires only on the tenth tap. The 11th
            // and later taps do nothing until onResume sets the count back to zero.
            if (clickNumber==10){
                DeviceActivity.startActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        clickNumber=0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void onFailure(ApiException exception) {
        super.onFailure(exception);
    }

}
