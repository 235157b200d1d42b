/*
 * Shows a centered popup asking the user to read and accept the user agreement and the privacy
 * policy before logging in, with a link to each appended to the prompt. Either button dismisses
 * the popup and then reports cancel or confirm to the optional OnDialogClickListener.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mp.common.R;
import com.mp.common.utils.AppUtils;

/**
 * 登录前未勾选协议时，确认用户协议和隐私政策
 */
public class AgreeLoginDialog extends CenterPopupView {

    /**
     * May be null. The button handlers check it, so the popup still closes when no listener is
     * given.
     */
    private final OnDialogClickListener listener;

    public AgreeLoginDialog(@NonNull Context context, OnDialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agree_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvText = findViewById(R.id.id_tv_text);
        // Clickable spans in the prompt only react to taps once this movement method is set.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText("请阅读并同意");
        // The text is built in order: the fixed prompt, the user agreement link, the joining word,
        // then the privacy policy link. Reordering these append calls reorders the sentence.
        tvText.append(AppUtils.generateSpan("《用户协议》", "https://agreement.example/gpt_majia_service_agreement.html"));
        tvText.append("和");
        tvText.append(AppUtils.generateSpan("《隐私政策》", "https://agreement.example/gpt_majia_privacy_agreement.html"));

        // Cancel dismisses first and then tells the listener. Confirm below follows the same
        // order.
        findViewById(R.id.btn_canel).setOnClickListener(view -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });

        findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
    }
}
