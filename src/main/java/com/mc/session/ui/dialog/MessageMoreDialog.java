/*
 * Bottom sheet offering six actions on one chat message: play voice, copy, retry, edit, search and
 * share. Each button dismisses the sheet first and then calls the matching listener method, so the
 * sheet is already closing when the caller runs its action, for example when opening another
 * dialog.
 */
package com.mc.session.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.mc.session.R;

/**
 * 消息更多操作：播放、复制、重试、编辑、搜索、分享
 */
public class MessageMoreDialog extends BottomPopupView {
    /**
     * Called without a null check, so it must be non-null before any button is tapped.
     */
    private final MessageMoreDialogListener listener;

    public MessageMoreDialog(@NonNull Context context, MessageMoreDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chat_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Every handler follows the same order, dismiss then callback. Keep that order when adding
        // buttons so that a callback which shows a new popup is not covered by this one.
        findViewById(R.id.id_voice).setOnClickListener(v -> {
            dismiss();
            listener.onPlayVoice();
        });
        findViewById(R.id.id_copy_chat).setOnClickListener(v -> {
            dismiss();
            listener.onCopy();
        });
        findViewById(R.id.id_retry).setOnClickListener(v -> {
            dismiss();
            listener.onRetry();
        });
        findViewById(R.id.id_edit).setOnClickListener(v -> {
            dismiss();
            listener.onEdit();
        });
        findViewById(R.id.id_search).setOnClickListener(v -> {
            dismiss();
            listener.onSearch();
        });
        findViewById(R.id.id_share_chat).setOnClickListener(v -> {
            dismiss();
            listener.onShare();
        });
    }

    public interface MessageMoreDialogListener {
        void onPlayVoice();

        void onCopy();

        void onRetry();

        void onEdit();

        void onSearch();

        void onShare();
    }
}
