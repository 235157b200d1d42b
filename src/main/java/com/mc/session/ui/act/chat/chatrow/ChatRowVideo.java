/*
 * Shows a video message row: a thumbnail, a size label and a length label. It inflates the sent or
 * received layout, looks up the three views, then fills them from the message inherited from
 * ChatRow.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.session.R;
import com.mp.common.glide.GlideApp;

public class ChatRowVideo extends ChatRow {
    private ImageView imageView;
    private TextView sizeView;
    private TextView timeLengthView;

    public ChatRowVideo(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // showSenderType chooses the layout; a false value gives the received layout.
        inflater.inflate(!showSenderType ? R.layout.row_received_video : R.layout.row_send_video, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.chatting_content_iv);
        sizeView = findViewById(R.id.chatting_size_iv);
        timeLengthView = findViewById(R.id.chatting_length_iv);
    }

    /**
     * Uses the views found in onFindViewById, so those lookups must already have run.
     */
    @Override
    protected void onSetUpView() {
        // Concatenating with an empty string prints the raw number with no unit or formatting.
        sizeView.setText(message.getVideoFileSize() + "");
        timeLengthView.setText(message.getVideoTimeLength() + "");
        // Glide loads the thumbnail path asynchronously and is tied to this view's lifecycle.
        GlideApp.with(this).load(message.getVideoThumbPath()).into(imageView);
    }
}
