/*
 * Centered dialog that asks for a new session title. Confirm passes the trimmed, non-empty text to
 * the listener and then hides the keyboard and closes. Cancel just hides the keyboard and closes.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.mc.session.R;
import com.mp.common.action.KeyboardAction;

/**
 * 会话重命名
 */
public class RenameDialog extends CenterPopupView implements KeyboardAction {
    /**
     * May be null; confirm still closes the dialog without reporting the title.
     */
    private final OnInputListener listener;

    public RenameDialog(Context context, OnInputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_rename_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The keyboard is hidden with the tapped button's window token before dismissing, so it
        // does not stay up after the dialog goes.
        EditText etInput = findViewById(R.id.et_input);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            hideKeyboard(v);
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String title = etInput.getText().toString().trim();
            // Blank input keeps the dialog open so the user can keep typing.
            if (TextUtils.isEmpty(title)) return;
            if (listener != null) {
                listener.onConfirm(title);
            }
            hideKeyboard(v);
            dismiss();
        });
    }

    public interface OnInputListener {
        void onConfirm(String input);
    }
}
