/*
 * Shows a centered popup that asks the user to accept the app's terms before going on. The title
 * is built from the appName string, and two body text views mix plain text with spans from
 * AppUtils.generateSpan. Both buttons dismiss the popup and then report the choice through an
 * optional OnDialogClickListener.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mp.common.R;
import com.mp.common.utils.AppUtils;

public class PrivacyDialog extends CenterPopupView {

    /**
     * May be null: each button checks it before calling, so the popup still closes when no
     * listener was given.
     */
    private final OnDialogClickListener listener;

    public PrivacyDialog(@NonNull Context context, OnDialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // dismiss() runs before the callback, so the popup is already closing even if the listener
        // throws.
        findViewById(R.id.btn_canel).setOnClickListener(view -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });

        findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });

        ((TextView) findViewById(R.id.id_dialog_title)).setText("欢迎使用" + getResources().getString(R.string.appName));
        initContentTv(findViewById(R.id.id_tv2));
        initPrivacyTv(findViewById(R.id.id_tv6));
    }

    private void initContentTv(TextView textContent) {
        // Adds 8 px of extra space between lines with a multiplier of 1, so line height is
        // otherwise unchanged.
        textContent.setLineSpacing(8, 1);
        // Without a link movement method, clickable spans in a TextView do not respond to taps.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Clears the text the layout supplies, so the appends below build the whole message from
        // empty instead of adding to it.
        textContent.setText("");
        textContent.append("在使用本产品之前，请您阅读本产品相关的");
        textContent.append(AppUtils.generateSpan("《用户协议》", "https://agreement.example/gpt_majia_service_agreement.html"));
        textContent.append("和");
        textContent.append(AppUtils.generateSpan("《隐私政策》", "https://agreement.example/gpt_majia_privacy_agreement.html"));
        textContent.append("，点击“同意”表示您已经完全清楚并接受各条款。");
    }

    /**
     * Fills the numbered clause with its own text and the same two agreement spans, using the same
     * spacing and link handling as initContentTv.
     */
    private void initPrivacyTv(TextView textPrivacy) {
        textPrivacy.setLineSpacing(8, 1);
        textPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        textPrivacy.setText("");
        textPrivacy.append("4.未经您的授权同意，我们不会和任何第三方共享您的个人信息。"
                + " 我们的产品中接入的第三方SDK类服务商的具体信息，请您查阅");
        textPrivacy.append(AppUtils.generateSpan("《用户协议》", "https://agreement.example/gpt_majia_service_agreement.html"));
        textPrivacy.append("和");
        textPrivacy.append(AppUtils.generateSpan("《隐私政策》", "https://agreement.example/gpt_majia_privacy_agreement.html"));
    }

}
