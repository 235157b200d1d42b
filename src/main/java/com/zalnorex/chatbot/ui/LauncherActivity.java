package com.zalnorex.chatbot.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BaseDataBindingActivity;
import com.mp.common.bean.Config;
import com.mp.common.bean.User;
import com.mp.common.biz.ConfigBiz;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.constant.RoutePath;
import com.mp.common.dialog.OnDialogClickListener;
import com.mp.common.dialog.PrivacyDialog;
import com.mp.common.utils.KVUtils;
import com.zalnorex.chatbot.R;
import com.zalnorex.chatbot.databinding.ActLauncherBinding;
import com.zalnorex.chatbot.ui.adx.AdxSplashActivity;

/**
 * 启动页：首次启动先同意隐私政策，再拉取启动配置、临时登录，然后进入开屏广告或首页
 */
@Route(path = RoutePath.APP_LAUNCHER_ACTIVITY)
public class LauncherActivity extends BaseDataBindingActivity<ActLauncherBinding> {
    private static final String PRIVACY_AGREED = "PRIVACY_AGREED";

    @Override
    public int bindLayout() {
        return R.layout.act_launcher;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        if (KVUtils.get().getBoolean(PRIVACY_AGREED, false)) {
            loadConfig();
            return;
        }
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new PrivacyDialog(this, new OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        KVUtils.get().putBoolean(PRIVACY_AGREED, true);
                        loadConfig();
                    }

                    @Override
                    public void onCancel() {
                        // 不同意则退出应用
                        finish();
                    }
                })).show();
    }

    /** 启动配置 /api/v1/start，失败时按默认配置继续；自助服务列表随之拉取 */
    private void loadConfig() {
        ConfigBiz.get().getServiceList(null, null);
        ConfigBiz.get().config(this, new ICallback<Config>() {
            @Override
            public void onSuccess(Config data) {
                login();
            }

            @Override
            public void onFailure(ApiException e) {
                login();
            }
        });
    }

    /** 未登录时临时登录 */
    private void login() {
        if (UserBiz.get().isLogin()) {
            next();
            return;
        }
        UserBiz.get().login(this, new ICallback<User>() {
            @Override
            public void onSuccess(User data) {
                next();
            }

            @Override
            public void onFailure(ApiException e) {
                next();
            }
        });
    }

    private void next() {
        if (ConfigBiz.get().isShowSplashAD()) {
            AdxSplashActivity.startActivity();
        } else {
            PageHelper.showActivity(RoutePath.SESSION_HOME_CHAT_ACTIVITY);
        }
        finish();
    }
}
