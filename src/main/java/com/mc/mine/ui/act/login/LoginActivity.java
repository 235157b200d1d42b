/*
 * Phone-number login screen. The send-code button turns green only while the phone field passes
 * AppUtils.isMobileExact; tapping it asks the presenter to send a code. The login button checks
 * the phone and the code, then login() requires the agreement checkbox; if it is unticked, a
 * dialog that cannot be dismissed must be accepted, which ticks the box and carries on. Presenter
 * results come back to loginSuccess (toast, then finish) or onFailure. A soft-keyboard listener,
 * registered 500 ms after initData, slides the form up while the keyboard is open and back down
 * when it closes.
 */
package com.mc.mine.ui.act.login;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.mb.net.net.exception.ApiException;
import com.mb.tracker.Tracker;
import com.mc.mine.R;
import com.mc.mine.databinding.ActLoginBinding;
import com.mc.mine.ui.act.bind.phone.BindPhoneActivity;
import com.mc.mine.ui.act.unbinddev.UnbindDeviceActivity;
import com.mp.common.action.InputTextManager;
import com.mp.common.action.KeyboardWatcher;
import com.mp.common.base.BaseActivity;
import com.mp.common.constant.PageHelper;
import com.mp.common.dialog.AgreeLoginDialog;
import com.mp.common.dialog.LockDeviceDialog;
import com.mp.common.dialog.OnDialogClickListener;
import com.mp.common.utils.AppUtils;
import com.mp.common.utils.DisplayUtil;

@Route(path = "/mine/LoginActivity")
public class LoginActivity extends BaseActivity<ActLoginBinding, ILoginView, LoginPresenter> implements ILoginView, KeyboardWatcher.SoftKeyboardStateListener {

    /**
     * Optional router extra; when it is non-empty, loginSuccess shows it instead of the
     * presenter's message.
     */
    @Autowired(name = "updataMsg")
    String updataMsg;
    /**
     * Duration in milliseconds of both keyboard slide animations.
     */
    private final int mAnimTime = 300;

    /**
     * Whether the send-code button is currently green, so the green colour is set only when the
     * text changes from invalid to valid.
     */
    private boolean selected = false;

    public static void startActivity() {
        PageHelper.showActivity("/mine/LoginActivity");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_login;
    }

    @Override
    public void initView() {
        initPrivacyTv(binding.idLoginCheckTv);
        InputTextManager.with(this).addView(binding.etPhone).addView(binding.etCode).setMain(binding.phoneLogin).build();
        setOnClickListener(binding.phoneLogin,binding.sentCode);
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {
        //延时500毫秒后注册软键盘监听
        postDelayed(() -> KeyboardWatcher.with(this).setListener(this),500);
    }

    @Override
    public void initEvent() {
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: while digits are typed one by one the button stays grey until the text
                // passes isMobileExact; after that, each further valid change skips setTextColor
                // because selected is already true, and any invalid text resets it.
                if (TextUtils.isEmpty(s) || !AppUtils.isMobileExact(s)) {
                    selected = false;
                    binding.sentCode.setTextColor(Color.parseColor("#54575C"));
                } else {
                    if (!selected) {
                        selected = true;
                        binding.sentCode.setTextColor(Color.parseColor("#00C475"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.phoneLogin) {
            //点击手机登录
            String phone = binding.etPhone.getText().toString().trim();
            // The phone is checked before the code; either failing shows a toast and sends no
            // request.
            if (AppUtils.isMobileExact(phone)) {
                String code = binding.etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    login(1,phone,code);
                    // Logged right after login() is called, even while the agreement dialog is
                    // still waiting for an answer.
                    Tracker.get().addClickEvent(v, "登录-点击登录",phone);
                } else {
                    showToast("请输入验证码");
                }
            } else {
                showToast("请输入正确的手机号");
            }
        } else if (v == binding.sentCode) {
            //点击获取验证码
            String phone = binding.etPhone.getText().toString().trim();
            if (AppUtils.isMobileExact(phone)) {
                // start() is called on the button as soon as the request is sent, without waiting
                // for its result.
                mPresenter.sendCode(phone);
                binding.sentCode.start();
                Tracker.get().addClickEvent(v, "登录-发送验证码",phone);
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }

    //需要的话弹出同意弹窗
    private void login(final int loginType,final String phone, final String code){
        if (!binding.idLoginCheck.isChecked()) {
            //未勾选请先同意服务条款
            XPopup.Builder builder = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false);
            builder.asCustom(new AgreeLoginDialog(this, new OnDialogClickListener() {
                @Override
                public void onConfirm() {//接受
                    //选中
                    binding.idLoginCheck.setChecked(true);
                    if (loginType==1) {
                        hideKeyboard(getCurrentFocus());
                        mPresenter.phoneLogin(phone, code);
                    } else if (loginType==2) {
                        mPresenter.wxLogin();
                    }
                }

                @Override
                public void onCancel() {//不接受

                }
            })).show();
        } else {
            if (loginType==1) {
                hideKeyboard(getCurrentFocus());
                mPresenter.phoneLogin(phone, code);
            } else if (loginType==2) {
                mPresenter.wxLogin();
            }
        }
    }

    @Override
    public void loginSuccess(String message) {
        // updataMsg, when set, takes the place of the presenter's message in the toast.
        if (TextUtils.isEmpty(updataMsg)) {
            showToast(message);
        } else {
            showToast(updataMsg);
        }
        hideKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void sendCode(String message) {
        showToast(message);
    }

    @Override
    public void onFailure(ApiException apiException) {
        super.onFailure(apiException);
        // After the base handling runs, the code "12005" also shows a LockDeviceDialog whose
        // confirm opens the unbind-device page through PageHelper.
        if (apiException.getCode().equals("12005")) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.asCustom(new LockDeviceDialog(this, new OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    PageHelper.showUnbindDeviceActivity();
                }

                @Override
                public void onCancel() {

                }
            })).show();
        }
    }

    @Override
    public void bindPhone() {
        BindPhoneActivity.startActivity();
    }

    @Override
    public void unbindDevice() {
        UnbindDeviceActivity.startActivity();
    }

    /**
     * 软件盘弹起后所占高度
     *
     * @param keyboardHeight
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // Slides up by the login button height plus the agreement text height plus 50dp in pixels,
        // always starting from 0. Example: a 120px button, 60px text and 50dp = 150px at 3x
        // density give a -330px slide.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.idLoginBodyLl, "translationY", 0f, -(binding.phoneLogin.getHeight() + binding.idLoginCheckTv.getHeight() + DisplayUtil.dp2px(50f)));
        translationY.setDuration(mAnimTime);
        translationY.setInterpolator(new AccelerateDecelerateInterpolator());
        translationY.start();
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Starts from the current offset, so closing during the open animation moves smoothly back
        // to 0.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.idLoginBodyLl, "translationY", binding.idLoginBodyLl.getTranslationY(), 0f);
        translationY.setDuration(mAnimTime);
        translationY.setInterpolator(new AccelerateDecelerateInterpolator());
        translationY.start();
    }

    /**
     * Clears the text, then appends plain text and two link spans from AppUtils.generateSpan;
     * LinkMovementMethod makes those spans respond to taps.
     */
    private void initPrivacyTv(TextView tv) {
        tv.setLineSpacing(8f,1f);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("");
        tv.append("已阅读并同意");
        tv.append(AppUtils.generateSpan("《服务条款》","https://h5.example/gpt_majia_service_agreement.html"));
        tv.append("及");
        tv.append(AppUtils.generateSpan("《隐私条款》","https://h5.example/gpt_majia_privacy_agreement.html"));
    }
}
