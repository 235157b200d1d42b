/*
 * Shows a centered popup asking the user to read and accept the membership service agreement, with
 * a link to the agreement appended to the prompt. Either button first dismisses the popup and then
 * reports the choice to the optional OnDialogClickListener.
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
 * 购买前未勾选协议时，确认会员服务协议
 */
public class AgreeBuyVipDialog extends CenterPopupView {

    /**
     * May be null. Both buttons check it before calling, so a null listener just lets the popup
     * close.
     */
    private final OnDialogClickListener listener;

    public AgreeBuyVipDialog(@NonNull Context context, OnDialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agree_buy_vip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvText = findViewById(R.id.id_tv_text);
        // LinkMovementMethod lets clickable spans in this text receive taps. Without it, a link
        // span is drawn but does nothing.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText("请阅读并同意");
        // setText resets the prompt first, so the appended agreement link always follows the fixed
        // text instead of piling up.
        tvText.append(AppUtils.generateSpan("【会员服务协议】", "https://agreement.example/gpt_vip_pr2.html"));

        // The popup is dismissed before the listener runs, so a callback that opens another popup
        // does not stack it over this one.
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
