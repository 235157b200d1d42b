/*
 * Handles chat messages whose type equals ChatHelper.IMAGE and creates an ImageViewHolder for
 * them. The holder gets the row direction and the list's click listener that MessageAdapter passes
 * in.
 */
package com.mc.session.ui.act.chat.adapter.delegate;

import android.view.ViewGroup;

import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.adapter.MessageAdapter;
import com.mc.session.ui.act.chat.adapter.viewholder.ChatRowViewHolder;
import com.mc.session.ui.act.chat.adapter.viewholder.ImageViewHolder;
import com.mc.session.ui.act.chat.chatrow.MessageListItemClickListener;
import com.mp.common.db.bean.ChatBean;

public class ImageAdapterDelegate implements MessageAdapter.Delegate {

    /**
     * Only exact matches on the image type are claimed, so MessageAdapter moves on to later
     * delegates for any other type.
     */
    @Override
    public boolean isForViewType(ChatBean item) {
        return item.getType() == ChatHelper.IMAGE;
    }

    @Override
    public ChatRowViewHolder onCreateViewHolder(ViewGroup parent, boolean isSender, MessageListItemClickListener listener) {
        return ImageViewHolder.create(parent, isSender, listener);
    }
}
