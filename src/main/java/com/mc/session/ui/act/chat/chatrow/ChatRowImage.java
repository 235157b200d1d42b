/*
 * Row for an image message with an optional caption. The layout is chosen by side, and tapping the
 * image raises a large-image action through the action callback. What it shows depends on message
 * status: success shows the caption and loads the thumbnail, failure shows an error icon, and
 * anything else shows a progress bar with clamped progress and a loading icon. It is redrawn on
 * each bind and again when a success callback arrives.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.glide.GlideApp;
import com.mp.common.utils.AppUtils;

public class ChatRowImage extends ChatRow {

    protected ImageView idMsgImage;
    private TextView contentView;
    protected ProgressBar idMsgProgress;

    public ChatRowImage(Context context, boolean isSender) {
        super(context, isSender);
    }

    public ChatRowImage(Context context, ChatBean message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // showSenderType is already set here, because ChatRow.initView assigns it before calling
        // this method.
        inflater.inflate(!showSenderType ? R.layout.row_received_picture : R.layout.row_send_picture, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
        idMsgImage = findViewById(R.id.idMsgImage);
        idMsgProgress = findViewById(R.id.idMsgProgress);
        // The tap goes through ChatRow.setLargeImageClick to the action callback and then to the
        // item click listener.
        idMsgImage.setOnClickListener(v -> {
            setLargeImageClick(v);
        });
    }

    @Override
    protected void onSetUpView() {
        if (bubbleLayout != null) {
            // Clears the bubble's background so the image is shown without it.
            bubbleLayout.setBackground(null);
        }
        showImageView(message);
    }

    @Override
    protected void onViewUpdate(ChatBean msg) {
        super.onViewUpdate(msg);
    }

    @Override
    protected void onMessageSuccess() {
        super.onMessageSuccess();
        // Redraws from the message bound at that moment, so a status change made on that object
        // becomes visible.
        showImageView(message);
    }

    @Override
    protected void onMessageInProgress() {
        // Sent messages fall back to the empty base hook; received ones hide any progress and
        // percentage views the row has.
        if (message.getDirect() == ChatHelper.SEND) {
            super.onMessageInProgress();
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
            if (percentageView != null) {
                percentageView.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void showImageView(ChatBean msg) {
        // Only SUCCESS and FAIL are handled explicitly; every other status is treated as still
        // loading.
        if (msg.getStatus() == ChatHelper.SUCCESS) {
            if (TextUtils.isEmpty(msg.getMessage())) {
                contentView.setVisibility(GONE);
            } else {
                contentView.setVisibility(VISIBLE);
                contentView.setText(msg.getMessage());
            }
            idMsgProgress.setVisibility(GONE);
            // Loads the thumbnail from its remote path into the image view; the caption above is
            // shown only when the message text is non-empty.
            GlideApp.with(this).load(msg.getThumbnailRemotePath()).applyItemImage(8).into(idMsgImage);
        } else if (msg.getStatus() == ChatHelper.FAIL) {
            contentView.setVisibility(GONE);
            idMsgProgress.setVisibility(GONE);
            idMsgImage.setImageDrawable(AppUtils.getResources().getDrawable(com.mp.common.R.drawable.icon_image_error));
        } else {
            contentView.setVisibility(GONE);
            idMsgProgress.setVisibility(VISIBLE);
            int progress = msg.getProgress();
            // Clamps progress into 0 to 100; for example 130 becomes 100, -5 becomes 0, and 40
            // stays 40.
            if (progress >= 100) {
                progress = 100;
            }
            if (progress < 0) {
                progress = 0;
            }
            idMsgProgress.setProgress(progress);
            idMsgImage.setImageDrawable(AppUtils.getResources().getDrawable(com.mp.common.R.drawable.icon_image_loading));
        }
    }
}
