/*
 * Account-deletion screen that locks its confirm button behind a 30-second countdown. After the
 * countdown, a two-button dialog asks for confirmation before UserBiz logoff is called. The
 * countdown is a runnable that reschedules itself: refreshFinishTime shows the seconds left and
 * posts finishTimeRunnable one second later. The runnable decrements finishTime and calls back in.
 * At zero the button is restyled and isOnClick is set.
 */
package com.mc.mine.ui.act;

import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.R;
import com.mc.mine.databinding.ActLogOffBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.bean.User;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.dialog.OnDialogClickListener;
import com.mp.common.dialog.SimpleTwoButtonDialog;

/**
 * 注销账号
 */
@Route(path = "/mine/LogOffActivity")
public class LogOffActivity extends BaseActivity<ActLogOffBinding, BaseView, BasePresenter> implements BaseView {

    /**
     * Seconds left. The runnable decrements this field before passing it, so refreshFinishTime
     * sees 29, 28, ... down to 0 after the initial 30.
     */
    private int finishTime = 30;
    private boolean isOnClick = false;

    public static void startActivity() {
        PageHelper.showActivity("/mine/LogOffActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_log_off;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        // Shows 确定(30) and starts the chain. The literal matches the field's starting value.
        refreshFinishTime(30);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        binding.btnCanel.setOnClickListener(v -> {
            finish();
        });

        binding.btnConfirm.setOnClickListener(v -> {
            // Taps made before the countdown reaches zero are ignored without feedback.
            if (isOnClick) {
                showPopup().asCustom(new SimpleTwoButtonDialog(this, "",
                        "确认要注销帐号吗？", new OnDialogClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // Both callbacks only finish this activity; nothing here handles success
                        // and failure differently.
                        UserBiz.get().logoff(LogOffActivity.this, new ICallback<User>() {
                            @Override
                            public void onSuccess(User user) {
                                LogOffActivity.this.finish();
                            }

                            @Override
                            public void onFailure(ApiException exception) {
                                LogOffActivity.this.finish();
                            }
                        });
                    }
                })).show();
            }
        });
    }

    // 倒计时结束前确认按钮不可用
    private void refreshFinishTime(int finishTime) {
        // At zero no new post is made, so the chain stops, and removeCallbacks clears any pending
        // copy of the runnable.
        if (finishTime == 0) {
            removeCallbacks(finishTimeRunnable);
            binding.btnConfirm.setTextColor(Color.parseColor("#FFFFFFFF"));
            binding.btnConfirm.setBackgroundColor(Color.parseColor("#309BFF"));
            binding.btnConfirm.setText("确定");
            isOnClick = true;
        } else {
            binding.btnConfirm.setText("确定(" + finishTime + ")");
            postDelayed(finishTimeRunnable, 1000);
        }
    }

    private final Runnable finishTimeRunnable = () -> refreshFinishTime(--finishTime);

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

}
