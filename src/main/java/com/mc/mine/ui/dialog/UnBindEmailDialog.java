/*
 * Centered popup that shows the logged-in user's id and email from UserBiz and offers cancel and
 * confirm buttons. Both buttons hide the keyboard and dismiss the popup; only confirm notifies the
 * OnInputListener, and only if one was given.
 */
package com.mc.mine.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.mc.mine.R;
import com.mp.common.action.KeyboardAction;
import com.mp.common.biz.UserBiz;

public class UnBindEmailDialog extends CenterPopupView implements KeyboardAction {
    private final OnInputListener listener;
    TextView idUserId;
    TextView idEmail;

    public UnBindEmailDialog(Context context, OnInputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_unbind_email;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        idUserId = findViewById(R.id.idUserId);
        idEmail = findViewById(R.id.idEmail);
        // Concatenating with an empty string turns the numeric id into text before setText.
        idUserId.setText(UserBiz.get().getUserId() + "");

        idEmail.setText(UserBiz.get().getEmail());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            hideKeyboard(v);
            dismiss();

        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                // The listener always receives an empty string; nothing is read from the dialog's
                // views.
                listener.onConfirm("");
            }
            hideKeyboard(v);
            dismiss();
        });
    }

    public interface OnInputListener {
        void onConfirm(String input);
    }
}
