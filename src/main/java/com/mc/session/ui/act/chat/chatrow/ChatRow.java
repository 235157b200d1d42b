/*
 * Base LinearLayout for one chat message row. Construction inflates the subclass layout through
 * onInflateView, looks up the shared avatar, name, timestamp and bubble views, then lets the
 * subclass find its own views. Each bind goes through setUpView, which stores the message,
 * position and both listeners, fills timestamp, avatar and name, runs the subclass onSetUpView and
 * attaches click listeners. User actions leave through the set...Click methods to the action
 * callback, which ChatRowViewHolder forwards to the item click listener. Status callbacks from
 * EaseChatCallback are posted to the main thread before they touch views.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mp.common.biz.UserBiz;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.utils.DateUtils;

public abstract class ChatRow extends LinearLayout {
    protected static final String TAG = "ChatRow";
    protected LayoutInflater inflater;

    /**
     * Replaced on every setUpView; posted status callbacks read it when they run, so they see
     * whichever message is bound at that moment.
     */
    protected ChatBean message;

    /**
     * Sent along with every action so listeners can locate the item.
     */
    protected int position;

    /**
     * Set only by the four-argument constructor; while it is null, setTimestamp(TextView) leaves
     * the stamp untouched.
     */
    protected Object adapter;

    protected Context context;

    protected TextView timeStampView;

    protected TextView userAvatarView;

    protected View bubbleLayout;

    protected TextView usernickView;

    /**
     * Not assigned in this class; resetViewState and ChatRowImage check it for null before use.
     */
    protected TextView percentageView;

    protected ProgressBar progressBar;

    /**
     * Copy of isSender taken in initView; it selects the layout and the avatar and name branch.
     */
    protected boolean showSenderType;

    protected MessageListItemClickListener itemClickListener;

    /**
     * Created lazily by updateView and replaced with a new instance on every setUpView.
     */
    protected EaseChatCallback chatCallback;
    /**
     * Created in initView, before onFindViewById runs.
     */
    private Handler mainThreadHandler;

    protected EaseChatRowActionCallback itemActionCallback;

    protected boolean isSender;

    /**
     * initView runs inside this constructor, so subclass overrides run before the subclass's own
     * field initializers. Fields they assign must not have initializers, or those initializers
     * would overwrite the values.
     */
    public ChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.isSender = isSender;
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Direction comes from the message; the adapter is kept so setTimestamp(TextView) can look up
     * the previous item.
     */
    public ChatRow(Context context, ChatBean message, int position, Object adapter) {
        super(context);
        this.context = context;
        this.message = message;
        isSender = message.getDirect() == ChatHelper.SEND;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        initView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected void onViewUpdate(ChatBean msg) {
    }

    protected void onMessageCreate() {
    }

    protected void onMessageInProgress() {
    }

    protected void onMessageSuccess() {
    }

    protected void onMessageError() {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Relies on setUpView having supplied the action callback before the row leaves the
        // window.
        itemActionCallback.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    private void initView() {
        // Must come first, because onInflateView reads showSenderType to pick its layout.
        showSenderType = isSender;
        onInflateView();
        // The shared views are looked up only after inflation; a layout lacking any of them leaves
        // that field null, which later code checks for.
        userAvatarView = findViewById(R.id.id_icon);
        usernickView = findViewById(R.id.id_name);
        timeStampView = findViewById(R.id.timestamp);
        bubbleLayout = findViewById(R.id.bubble);
        setLayoutStyle();
        mainThreadHandler = new Handler(Looper.getMainLooper());
        onFindViewById();
    }

    /**
     * Only hides a progress bar that a subclass has assigned; other views keep their state until
     * the subclass sets them up again.
     */
    public void resetViewState() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    public void updateView(ChatBean msg) {
        if (chatCallback == null) {
            chatCallback = new EaseChatCallback();
        }
        onViewUpdate(msg);
    }

    /**
     * The fields are set first because setUpBaseView and onSetUpView read message and position.
     * Listeners are attached last, after the subclass has set up its views.
     */
    public void setUpView(ChatBean item, int position, MessageListItemClickListener itemClickListener, EaseChatRowActionCallback itemActionCallback) {
        this.message = item;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.itemActionCallback = itemActionCallback;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            // Uses the adapter-based path, which does nothing for rows built without an adapter.
            setTimestamp(timeStampView);
        }
        if (userAvatarView != null && usernickView != null) {
            // 设置头像、名称
            setAvatarAndNick();
        }
    }

    public boolean isSender() {
        return isSender;
    }

    protected void setLayoutStyle() {
    }

    /**
     * Reads ChatActivity's static fields at bind time, so a change appears on the next bind.
     * Example: a received message with voice 0 and gptVersion 4 shows "C" and "CHAT 4", while
     * gptVersion 0 gives "CHAT " with a trailing space. A sent message from the name "Al" shows
     * "A" and "Al"; an empty or one-character name shows "M" and "MY".
     */
    protected void setAvatarAndNick() {
        if (!showSenderType) {
            if (ChatActivity.voice == 0) {
                userAvatarView.setText("C");
                if (ChatActivity.gptVersion == 0) {
                    usernickView.setText("CHAT ");
                } else {
                    usernickView.setText("CHAT " + ChatActivity.gptVersion);
                }
            } else {
                userAvatarView.setText("V");
                usernickView.setText("Voice");
            }

        } else {
            String name = UserBiz.get().getName();
            if (TextUtils.isEmpty(name) || name.length() <= 1) {
                userAvatarView.setText("M");
                usernickView.setText("MY");
            } else {
                userAvatarView.setText(name.substring(0, 1));
                usernickView.setText(name);
            }
        }
    }

    /**
     * The first row always shows its stamp. A later row hides it when DateUtils.isCloseEnough
     * finds it near the previous item's time. The previous item is found only when the adapter is
     * a BaseAdapter; otherwise the stamp is always shown.
     */
    protected void setTimestamp(TextView t) {
        if (adapter != null) {
            if (position == 0) {
                t.setText(DateUtils.getTimestampString(getContext(), message.getCreationTime()));
                t.setVisibility(View.VISIBLE);
            } else {
                // show time stamp unless it is close enough to the previous message
                ChatBean prevMessage = null;
                if (adapter instanceof BaseAdapter)
                    prevMessage = (ChatBean) ((BaseAdapter) adapter).getItem(position - 1);

                if ((prevMessage != null && DateUtils.isCloseEnough(message.getCreationTime().getTime(), prevMessage.getCreationTime().getTime()))) {
                    t.setVisibility(View.GONE);
                } else {
                    t.setText(DateUtils.getTimestampString(getContext(), message.getCreationTime()));
                    t.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Same rule, with the caller supplying the previous message; a null one means the stamp is
     * shown. Rows without a timestamp view return at once.
     */
    public void setTimestamp(ChatBean lastMessage) {
        if (timeStampView == null)
            return;
        if (position == 0) {
            timeStampView.setText(DateUtils.getTimestampString(getContext(), message.getCreationTime()));
            timeStampView.setVisibility(View.VISIBLE);
        } else {
            if ((lastMessage != null && DateUtils.isCloseEnough(message.getCreationTime().getTime(), lastMessage.getCreationTime().getTime()))) {
                timeStampView.setVisibility(View.GONE);
            } else {
                timeStampView.setText(DateUtils.getTimestampString(getContext(), message.getCreationTime()));
                timeStampView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each set... action method forwards with the current position and is dropped when no action
     * callback has been set.
     */
    public void setResendClick(View view) {
        if (itemActionCallback != null) {
            itemActionCallback.onResendClick(view, position);
        }
    }

    public void setLoadingCompleted(String text) {
        if (itemActionCallback != null) {
            itemActionCallback.onLoadingCompleted(text, position);
        }
    }

    public void setLoading() {
        if (itemActionCallback != null) {
            itemActionCallback.onLoading(position);
        }
    }

    public void setMp3Click(View view) {
        if (itemActionCallback != null) {
            itemActionCallback.setMp3Click(view, position);
        }
    }

    public void setBubbleLongClick(View view) {
        if (itemActionCallback != null) {
            itemActionCallback.onBubbleLongClick(view, position);
        }
    }

    public void setBubbleClick(View view) {
        if (itemActionCallback != null) {
            itemActionCallback.onBubbleClick(view, position);
        }
    }

    public void setLabelItemClick(View view, String question) {
        if (itemActionCallback != null) {
            itemActionCallback.onLabelItemClick(view, position, question);
        }
    }

    public void setLargeImageClick(View view) {
        if (itemActionCallback != null) {
            itemActionCallback.setLargeImageClick(view, position);
        }
    }

    /**
     * chatCallback is recreated on every bind, so a callback from an earlier bind is no longer the
     * row's current one.
     */
    private void setClickListener() {
        chatCallback = new EaseChatCallback();
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(v -> {
                // The item listener sees the click first; returning true consumes it, otherwise
                // the action callback also receives it.
                if (itemClickListener != null && itemClickListener.onBubbleClick(v, position)) {
                    return;
                }
                if (itemActionCallback != null) {
                    itemActionCallback.onBubbleClick(v, position);
                }
            });

            bubbleLayout.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    // Returns the listener's result; without a listener the long click is reported
                    // as unhandled.
                    return itemClickListener.onBubbleLongClick(v, position);
                }
                return false;
            });
        }

        if (userAvatarView != null) {
            // Sent messages report "用户" and other messages an empty string. The long-click version
            // below does the same and consumes the event whenever a listener is present.
            userAvatarView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    if (message.getDirect() == ChatHelper.SEND) {
                        itemClickListener.onUserAvatarClick("用户");
                    } else {
                        itemClickListener.onUserAvatarClick("");
                    }
                }
            });
            userAvatarView.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    if (message.getDirect() == ChatHelper.SEND) {
                        itemClickListener.onUserAvatarClick("用户");
                    } else {
                        itemClickListener.onUserAvatarClick("");
                    }
                    return true;
                } else {
                    return false;
                }
            });
        }
    }

    /**
     * Implemented by ChatRowViewHolder; refreshView has a no-op default, so implementers may skip
     * it.
     */
    public interface EaseChatRowActionCallback {
        void onDetachedFromWindow();

        default void refreshView() {

        }

        void onResendClick(View view, int position);

        void onLabelItemClick(View view, int position, String question);

        void onBubbleClick(View view, int position);

        void onOpenVip(View view);

        void onBubbleLongClick(View view, int position);

        void onLoadingCompleted(String text, int position);

        void onLoading(int position);

        void setMp3Click(View view, int position);

        void setLargeImageClick(View view, int position);
    }

    /**
     * Each result is posted to the main looper, so it may be reported from any thread. It runs the
     * subclass hook first and then the item listener, using the message bound when the post runs.
     */
    private class EaseChatCallback implements ChatCallBack {
        @Override
        public void onSuccess() {
            mainThreadHandler.post(new Runnable() {
                public void run() {
                    onMessageSuccess();
                    if (itemClickListener != null) {
                        itemClickListener.onMessageSuccess(message);
                    }
                }
            });

        }

        @Override
        public void onError(int code, String error) {
            mainThreadHandler.post(new Runnable() {
                public void run() {
                    onMessageError();
                    if (itemClickListener != null) {
                        itemClickListener.onMessageError(message, code, error);
                    }
                }
            });
        }

        @Override
        public void onProgress(final int progress, String status) {

            mainThreadHandler.post(new Runnable() {
                public void run() {
                    onMessageInProgress();
                    if (itemClickListener != null) {
                        itemClickListener.onMessageInProgress(message, progress);
                    }
                }
            });
        }
    }
}
