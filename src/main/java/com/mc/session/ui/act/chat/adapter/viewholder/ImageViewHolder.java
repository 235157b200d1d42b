/*
 * Holder for image messages. create builds a ChatRowImage for the chosen side and wraps it. Unlike
 * the base holder, received messages also run updateView, so both directions go through the row's
 * update path.
 */
package com.mc.session.ui.act.chat.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.mc.session.ui.act.chat.chatrow.ChatRowImage;
import com.mc.session.ui.act.chat.chatrow.MessageListItemClickListener;
import com.mp.common.db.bean.ChatBean;

public class ImageViewHolder extends ChatRowViewHolder {

    public ImageViewHolder(View view, MessageListItemClickListener itemClickListener) {
        super(view, itemClickListener);
    }

    /**
     * isSender picks the sent or received layout once, when the row is built, so the adapter needs
     * separate holders per direction.
     */
    public static ChatRowViewHolder create(ViewGroup parent, boolean isSender, MessageListItemClickListener itemClickListener) {
        ChatRowImage chatRowImage = new ChatRowImage(parent.getContext(), isSender);
        return new ImageViewHolder(chatRowImage, itemClickListener);
    }

    @Override
    protected void handleReceiveMessage(ChatBean message) {
        super.handleReceiveMessage(message);
        // Runs the row's update path for received images, as the base class already does for sent
        // ones.
        getChatRow().updateView(message);
    }

    @Override
    public void onBubbleClick(View view, int position) {
        super.onBubbleClick(view, position);
    }
}
