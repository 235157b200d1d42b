/*
 * Shows a centered popup with one email field. Confirm trims the input and checks it against the
 * platform email pattern. Only a matching address is passed to the listener, after which the
 * keyboard is hidden and the popup closed.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.mp.common.R;
import com.mp.common.action.KeyboardAction;
import com.mp.common.utils.ToastUtil;

/**
 * 绑定邮箱
 */
public class BindEmailDialog extends CenterPopupView implements KeyboardAction {
    /**
     * May be null. Confirm then validates and closes without reporting the address.
     */
    private final OnInputListener listener;

    public BindEmailDialog(Context context, OnInputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_email;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etEmail = findViewById(R.id.et_email);
        // Cancel hides the keyboard and closes without calling the listener, so the caller hears
        // nothing on cancel.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            hideKeyboard(v);
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String email = etEmail.getText().toString().trim();
            // Input that fails the pattern, such as "user@", shows a toast and returns early,
            // leaving the popup and keyboard open for correction.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtil.showToast("请输入正确的邮箱");
                return;
            }
            // The listener gets the trimmed address, so surrounding spaces typed by the user never
            // reach it.
            if (listener != null) {
                listener.onConfirm(email);
            }
            hideKeyboard(v);
            dismiss();
        });
    }

    /**
     * Reports only a confirmed, pattern-checked address. Cancellation has no callback.
     */
    public interface OnInputListener {
        void onConfirm(String input);
    }
}
