package com.mc.session.ui.act.chat.chatrow;

import android.view.View;

import com.mp.common.db.bean.ChatBean;

/**
 * The full set of row callbacks, including the status events (error, in progress, success) that
 * OnMessageItemClickListener lacks.
 */
public interface MessageListItemClickListener {
    /**
     * 用户头像点击事件
     * @param username
     */
    void onUserAvatarClick(String username);

    /**
     * 消息框点击事件
     * @param position
     * @return 是否要处理该事件
     */
    boolean onBubbleClick(View view, int position);

    /**
     * 消息框长按事件
     * @param position
     */
    boolean onBubbleLongClick(View view, int position);

    /**
     * 重新发送
     * @param view
     * @param position
     */
    void onResendClick(View view, int position);

    /**
     * Unlike the other click callbacks here, it carries no position, only the tapped view.
     */
    void onOpenVip(View view);


    void onLoadingCompleted(String result, int position);

    void onLoading(int position);


    void setMp3Click(View view, int position);

    void onLabelItemClick(View view, int position, String question);


    void setLargeImageClick(View view, int position);

    void onMessageError(ChatBean message, int code, String error);

    /**
     * 消息创建中
     *
     * @param message
     */
    void onMessageInProgress(ChatBean message, int progress);


    /**
     * 消息发送成功
     *
     * @param message
     */
    void onMessageSuccess(ChatBean message);
}
