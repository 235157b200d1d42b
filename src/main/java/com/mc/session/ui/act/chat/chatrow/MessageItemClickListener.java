/*
 * Adapts the full MessageListItemClickListener interface onto the smaller
 * OnMessageItemClickListener and forwards the calls the two share. Each forwarded call is skipped
 * when the wrapped listener is null. Avatar clicks, long presses and the message success, error
 * and progress callbacks are not forwarded.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.view.View;

import com.mp.common.db.bean.ChatBean;

/**
 * MessageListItemClickListener包装类
 */
public class MessageItemClickListener implements MessageListItemClickListener {
    /**
     * This may be null, and every forwarding method checks it first.
     */
    private final OnMessageItemClickListener listener;

    public MessageItemClickListener(OnMessageItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onUserAvatarClick(String username) {

    }

    @Override
    public boolean onBubbleClick(View view, int position) {
        if (listener != null) {
            listener.onBubbleClick(view, position);
        }
        // The result tells the caller whether a listener was present to handle the tap, not
        // whether that listener acted on it.
        return listener != null;
    }

    @Override
    public boolean onBubbleLongClick(View view, int position) {
        // Long presses always report that they were not handled.
        return false;
    }

    @Override
    public void onResendClick(View view, int position) {
        if (listener != null) {
            listener.onResendClick(view, position);
        }

    }

    @Override
    public void onOpenVip(View view) {
        if (listener != null) {
            listener.onOpenVip(view);
        }
    }

    @Override
    public void onLoadingCompleted(String result, int position) {
        if (listener != null) {
            listener.onLoadingCompleted(result, position);
        }
    }

    @Override
    public void onLoading(int position) {
        if (listener != null) {
            listener.onLoading(position);
        }
    }

    @Override
    public void setMp3Click(View view, int position) {
        if (listener != null) {
            listener.setMp3Click(view, position);
        }

    }

    @Override
    public void onLabelItemClick(View view, int position, String question) {
        if (listener != null) {
            listener.onLabelItemClick(view, position, question);
        }
    }

    @Override
    public void onMessageSuccess(ChatBean message) {

    }

    @Override
    public void setLargeImageClick(View view, int position) {
        if (listener != null) {
            listener.setLargeImageClick(view, position);
        }
    }

    @Override
    public void onMessageError(ChatBean message, int code, String error) {

    }

    @Override
    public void onMessageInProgress(ChatBean message, int progress) {

    }
}
