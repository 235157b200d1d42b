/*
 * Declares the row events a chat screen receives: bubble, retry, membership, audio, label and
 * image taps, plus loading progress. MessageItemClickListener forwards its matching calls to an
 * instance of this interface.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.view.View;

/**
 * 条目点击事件回调
 */
public interface OnMessageItemClickListener {
    /**
     * 气泡点击事件
     * @param view
     * @param position
     */
    void onBubbleClick(View view, int position);




    /**
     * 重试点击事件
     * @param view
     * @param position
     */
    void onResendClick(View view, int position);

    void onOpenVip(View view);


    void onLoadingCompleted(String result, int position);

    void onLoading(int position);

    void setMp3Click(View view, int position);//播放录音

    void onLabelItemClick(View v, int position, String question);

    void setLargeImageClick(View view, int position);

}
