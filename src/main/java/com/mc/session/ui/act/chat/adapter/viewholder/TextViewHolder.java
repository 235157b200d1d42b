/*
 * Holder for text messages: create builds a ChatRowText for the chosen side and wraps it in this
 * holder. The overrides only call the base class, so behaviour matches ChatRowViewHolder.
 */
package com.mc.session.ui.act.chat.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.mc.session.ui.act.chat.chatrow.ChatRowText;
import com.mc.session.ui.act.chat.chatrow.MessageListItemClickListener;
import com.mp.common.db.bean.ChatBean;

public class TextViewHolder extends ChatRowViewHolder {

    public TextViewHolder(View view, MessageListItemClickListener itemClickListener) {
        super(view, itemClickListener);
    }

    /**
     * The side is fixed when the row is built, because the row chooses its layout while it is
     * constructed.
     */
    public static ChatRowViewHolder create(ViewGroup parent, boolean isSender,  MessageListItemClickListener itemClickListener) {
        ChatRowText chatRowText = new ChatRowText(parent.getContext(), isSender);
        return new TextViewHolder(chatRowText, itemClickListener);
    }

    @Override
    protected void handleReceiveMessage(ChatBean message) {
        super.handleReceiveMessage(message);
    }

    @Override
    public void onBubbleClick(View view, int position) {
        super.onBubbleClick(view, position);
    }
}
