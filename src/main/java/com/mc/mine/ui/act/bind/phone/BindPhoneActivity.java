/*
 * Lets the user enter a phone number and a verification code and bind that phone to the account.
 * Each click is checked on the device first, then passed to BindPhonePresenter, which answers
 * through sendCode or bindSuccess. bindSuccess swaps the form for an info panel and starts a
 * countdown that re-posts itself once a second and closes the screen at zero. The countdown field
 * and runnable are shared state between bindSuccess, the runnable and onDestroy, which removes any
 * queued tick.
 */
package com.mc.mine.ui.act.bind.phone;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mb.tracker.Tracker;
import com.mc.mine.R;
import com.mc.mine.databinding.ActBindPhoneBinding;
import com.mp.common.action.InputTextManager;
import com.mp.common.base.BaseActivity;
import com.mp.common.biz.UserBiz;
import com.mp.common.constant.PageHelper;
import com.mp.common.utils.AppUtils;

@Route(path = "/mine/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity<ActBindPhoneBinding, IBindPhoneView, BindPhonePresenter> implements IBindPhoneView {

    public static void startActivity() {
        PageHelper.showActivity("/mine/BindPhoneActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_bind_phone;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initView() {
        // Links both input fields to the submit button through InputTextManager.
        InputTextManager.with(this).addView(binding.idBindEtPhone).addView(binding.idBindEtCode).setMain(binding.idBindSubmit).build();
        // The screen starts in form mode, and the post-bind info panel stays hidden until
        // bindSuccess.
        binding.idBindPhoneInfo.setVisibility(View.GONE);
        binding.idBindPhoneLl.setVisibility(View.VISIBLE);
        binding.idUserId.setText(String.valueOf(UserBiz.get().getUserId()));
        binding.idVipEndTime.setText(UserBiz.get().getVipEnd());
    }

    @Override
    public void initData() {
        // Only submit and send-code are routed to onClick, so the view checks there cover every
        // click this screen handles.
        setOnClickListener(binding.idBindSubmit, binding.idBindSentCode);
    }

    @Override
    public void initEvent() {
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void onClick(View v) {
        // Submit checks the phone format first and then for a non-empty trimmed code. A failed
        // check shows a toast and sends nothing to the presenter.
        if (v == binding.idBindSubmit) {
            String phone = binding.idBindEtPhone.getText().toString().trim();
            if (AppUtils.isMobileExact(phone)) {
                String code = binding.idBindEtCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    hideKeyboard(getCurrentFocus());
                    mPresenter.bindPhone(phone, code);
                    // The user JSON is sent as a separate tracker argument, and the phone is taken
                    // again from the raw field text.
                    Tracker.get().addClickEvent(v, "会员绑定-绑定手机号:" + binding.idBindEtPhone.getText() + "-用户信息:", UserBiz.get().getUserJSON());
                } else {
                    showToast("请输入验证码");
                }
            } else {
                showToast("请输入正确的手机号");
            }
        } else if (v == binding.idBindSentCode) {
            String phone = binding.idBindEtPhone.getText().toString().trim();
            if (AppUtils.isMobileExact(phone)) {
                mPresenter.sendCode(phone);
                // The send-code button is started as soon as the request is issued, without
                // waiting for the server result.
                binding.idBindSentCode.start();
                Tracker.get().addClickEvent(v, "会员绑定-发送验证码-手机号:" + phone);
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }

    @Override
    public void sendCode(String msg) {
        showToast(msg);
    }

    @Override
    public void bindSuccess(String msg) {
        showToast(msg);
        binding.idBindPhoneInfo.setVisibility(View.VISIBLE);
        binding.idBindPhoneLl.setVisibility(View.GONE);
        // With 3, the label shows 3 at once, then the runnable lowers the field to 2, 1 and 0 at
        // one-second steps, so the screen closes about three seconds after success.
        refreshFinishTime(3);
    }

    // Countdown shown after binding; closes the page when it reaches zero
    private int finishTime = 3;
    /**
     * Each run lowers the field and calls refreshFinishTime again, which posts this runnable again
     * until the count reaches zero.
     */
    private final Runnable finishTimeRunnable = () -> {
        finishTime--;
        refreshFinishTime(finishTime);
    };

    /**
     * The parameter hides the field of the same name, and only the runnable changes the field.
     */
    private void refreshFinishTime(int finishTime) {
        if (finishTime == 0) {
            // Removing callbacks at zero leaves no tick queued when finish runs.
            removeCallbacks(finishTimeRunnable);
            hideKeyboard(getCurrentFocus());
            finish();
        } else {
            binding.idBindPhoneTime.setText(finishTime + "秒后窗口关闭…");
            postDelayed(finishTimeRunnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback here stops a queued tick from touching the views after the
        // activity is destroyed.
        removeCallbacks(finishTimeRunnable);
    }
}
