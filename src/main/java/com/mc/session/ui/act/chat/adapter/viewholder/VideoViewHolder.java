/*
 * Holder for video messages: create builds a ChatRowVideo for the chosen side, and the behaviour
 * otherwise matches ChatRowViewHolder.
 */
package com.mc.session.ui.act.chat.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.mc.session.ui.act.chat.chatrow.ChatRowVideo;
import com.mc.session.ui.act.chat.chatrow.MessageListItemClickListener;

public class VideoViewHolder extends ChatRowViewHolder {

    public VideoViewHolder(View view, MessageListItemClickListener itemClickListener) {
        super(view, itemClickListener);
    }

    public static ChatRowViewHolder create(ViewGroup parent, boolean isSender, MessageListItemClickListener itemClickListener) {
        ChatRowVideo chatRowVideo = new ChatRowVideo(parent.getContext(), isSender);
        return new VideoViewHolder(chatRowVideo, itemClickListener);
    }

    @Override
    public void onBubbleClick(View view, int position) {
        super.onBubbleClick(view, position);
    }
}
