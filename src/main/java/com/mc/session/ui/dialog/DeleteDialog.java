/*
 * Centered confirmation popup for deleting a chat session that reports a confirm tap to its
 * OnInputListener and records tracker events for opening and cancelling.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.mb.tracker.Tracker;
import com.mc.session.R;
import com.mp.common.action.KeyboardAction;

public class DeleteDialog extends CenterPopupView implements KeyboardAction{

    private final OnInputListener listener;

    public DeleteDialog(Context context, OnInputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Tracker.get().addTriggerEvent(getClass().getName(),"AI会话-会话弹窗");
        // Cancel never calls the listener; it only hides the keyboard, logs the click and closes.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            hideKeyboard(v);
            Tracker.get().addClickEvent(v, "AI会话-会话弹窗-取消");
            dismiss();
        });

        // The listener runs before the keyboard is hidden and the popup is dismissed.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null){
                listener.onDelete(v);
            }
            hideKeyboard(v);
            dismiss();
        });
    }

    public interface OnInputListener {
        void onDelete(View view);
    }
}
