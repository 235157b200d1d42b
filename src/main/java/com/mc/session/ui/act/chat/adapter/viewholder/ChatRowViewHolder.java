/*
 * Binds one chat message to a ChatRow view in a recycler adapter and relays the row's action
 * callbacks to a shared item click listener. The holder's item view is the row itself. setData
 * resets the row, hands it the message, position and listener, then dispatches on message
 * direction to send and receive hooks that subclasses override. setDataList passes the previous
 * list item so the row can decide whether to show its timestamp.
 */
package com.mc.session.ui.act.chat.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.adapter.BaseRecyclerViewAdapter;
import com.mc.session.ui.act.chat.chatrow.ChatRow;
import com.mc.session.ui.act.chat.chatrow.MessageListItemClickListener;
import com.mp.common.db.bean.ChatBean;

import java.util.List;

public class ChatRowViewHolder extends BaseRecyclerViewAdapter.ViewHolder<ChatBean> implements ChatRow.EaseChatRowActionCallback {

    /**
     * May be null; every relay below checks it and silently drops the event when it is absent.
     */
    private final MessageListItemClickListener mItemClickListener;
    private ChatRow chatRow;
    private ChatBean message;
    private final Context context;

    public ChatRowViewHolder(View view, MessageListItemClickListener itemClickListener) {
        super(view);
        // Rows are built in code without layout params, so this makes each row span the list width
        // and size its height to its content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        context = view.getContext();
        mItemClickListener = itemClickListener;
    }

    @Override
    public void initView(View view) {
        // The item view must be a ChatRow, otherwise this cast throws ClassCastException.
        chatRow = (ChatRow) view;
    }

    @Override
    public void setData(ChatBean message, int position) {
        // Clears state left by the message this recycled row showed before, such as a visible
        // progress bar, before the new message is bound.
        chatRow.resetViewState();
        // Stored before handleMessage, which reads this field to pick the send or receive path.
        this.message = message;
        // Passes this holder as the action callback, so row events come back through the relay
        // methods below.
        chatRow.setUpView(message, position, mItemClickListener, this);
        handleMessage();
    }

    @Override
    public void setDataList(List<ChatBean> dataList, int position) {
        super.setDataList(dataList, position);
        // The row compares its own message and position against this previous item. Position 0
        // passes null and the stamp is always shown; at position 3 item 2 is passed and the stamp
        // is hidden when the two times are close enough.
        chatRow.setTimestamp(position == 0 ? null : dataList.get(position - 1));
    }

    /**
     * Default for sent messages: updateView creates the row's status callback if needed and runs
     * the row's onViewUpdate hook.
     */
    protected void handleSendMessage(ChatBean message) {
        getChatRow().updateView(message);
    }

    /**
     * Received messages get no extra handling here; subclasses override this.
     */
    protected void handleReceiveMessage(ChatBean message) {

    }

    public Context getContext() {
        return context;
    }

    /**
     * A message whose direction is neither SEND nor RECEIVE reaches neither hook.
     */
    private void handleMessage() {
        if (message.getDirect() == ChatHelper.SEND) {
            handleSendMessage(message);
        } else if (message.getDirect() == ChatHelper.RECEIVE) {
            handleReceiveMessage(message);
        }
    }

    public ChatRow getChatRow() {
        return chatRow;
    }

    @Override
    public void onResendClick(View view, int position) {
        if (mItemClickListener != null) {
            mItemClickListener.onResendClick(view, position);
        }
    }

    @Override
    public void onBubbleClick(View view, int position) {
        if (mItemClickListener != null) {
            mItemClickListener.onBubbleClick(view, position);
        }
    }

    @Override
    public void onLabelItemClick(View view, int position, String question) {
        if (mItemClickListener != null) {
            mItemClickListener.onLabelItemClick(view, position, question);
        }
    }

    @Override
    public void onOpenVip(View view) {
        if (mItemClickListener != null) {
            mItemClickListener.onOpenVip(view);
        }
    }

    /**
     * Not relayed; the row's own long-click listener calls the item click listener directly.
     */
    @Override
    public void onBubbleLongClick(View view, int position) {

    }

    @Override
    public void onLoadingCompleted(String text, int position) {
        if (mItemClickListener != null) {
            mItemClickListener.onLoadingCompleted(text, position);
        }
    }

    @Override
    public void onLoading(int position) {
        if (mItemClickListener != null) {
            mItemClickListener.onLoading(position);
        }
    }

    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void setMp3Click(View view, int position) {
        if (mItemClickListener != null) {
            mItemClickListener.setMp3Click(view, position);
        }
    }

    @Override
    public void setLargeImageClick(View view, int position) {
        if (mItemClickListener != null) {
            mItemClickListener.setLargeImageClick(view, position);
        }
    }
}
