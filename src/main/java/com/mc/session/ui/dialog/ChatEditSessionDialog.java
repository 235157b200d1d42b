/*
 * Shows an anchored popup with rename and delete actions for a chat session and forwards the
 * tapped action to an OnInputListener.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.mc.session.R;

public class ChatEditSessionDialog extends AttachPopupView {

    private final OnInputListener listener;

    public ChatEditSessionDialog(Context context, OnInputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chat_edit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each action dismisses the popup before calling the listener, and with a null listener a
        // tap only closes the popup.
        findViewById(R.id.id_rename_chat).setOnClickListener(v -> {
            dismiss();
            if (listener != null){
                listener.onRename(v);
            }
        });
        findViewById(R.id.id_delete_chat).setOnClickListener(v -> {
            dismiss();
            if (listener != null){
                listener.onDelete(v);
            }
        });
    }

    /**
     * Both callbacks receive the tapped button view.
     */
    public interface OnInputListener {
        void onRename(View view);
        void onDelete(View view);
    }

}
