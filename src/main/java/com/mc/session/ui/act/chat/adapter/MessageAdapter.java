/*
 * Builds the chat list rows by asking the registered delegates which one handles each ChatBean.
 * One view type number carries both the delegate's index and the send direction. getItemViewType
 * picks the first delegate that matches, and onCreateViewHolder decodes the number and passes the
 * direction and click listener to that delegate.
 */
package com.mc.session.ui.act.chat.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.adapter.viewholder.ChatRowViewHolder;
import com.mc.session.ui.act.chat.chatrow.MessageListItemClickListener;
import com.mp.common.db.bean.ChatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表适配器：每种消息类型一个 Delegate，发送/接收各一种条目类型
 */
public class MessageAdapter extends BaseRecyclerViewAdapter<ChatBean> {
    /**
     * Registration order sets the view type numbers, so delegates must be added before rows are
     * created and not reordered later.
     */
    private final List<Delegate> delegates = new ArrayList<>();
    /**
     * Handed to each holder only when it is created, so it must be set before the list first lays
     * out rows.
     */
    private MessageListItemClickListener listener;

    public void setListItemClickListener(MessageListItemClickListener listener) {
        this.listener = listener;
    }

    public MessageAdapter addDelegate(Delegate delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        ChatBean item = getItem(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item)) {
                // Example with text then image registered: a sent image gives 1 * 2 + 1 = 3, and a
                // received text gives 0 * 2 + 0 = 0.
                return i * 2 + (item.getDirect() == ChatHelper.SEND ? 1 : 0);
            }
        }
        // A message type that no delegate accepts fails here rather than rendering as a blank row.
        throw new IllegalArgumentException("no delegate for message type " + item.getType());
    }

    @NonNull
    @Override
    public ViewHolder<ChatBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses the encoding: 3 / 2 = 1 selects the second delegate, and 3 % 2 == 1 marks the
        // row as sent.
        return delegates.get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1, listener);
    }

    public interface Delegate {
        boolean isForViewType(ChatBean item);

        ChatRowViewHolder onCreateViewHolder(ViewGroup parent, boolean isSender, MessageListItemClickListener listener);
    }
}
