/*
 * Shows a centered confirm/cancel popup whose title and body come from constructor arguments.
 * onCreate applies them to the layout and wires both buttons to dismiss the popup and then notify
 * an optional listener.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mp.common.R;

public class SimpleTwoButtonDialog extends CenterPopupView {

    private final String title;
    private final String content;
    private final OnDialogClickListener listener;

    public SimpleTwoButtonDialog(@NonNull Context context,
                                 String title,
                                 String content,
                                 OnDialogClickListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_simple_two_button;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.id_tv_title);
        // A null or empty title hides the view with GONE, so it takes no space and the body moves
        // up.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        TextView tvText = findViewById(R.id.id_tv_text);
        // A null or empty content leaves whatever text the layout itself defines.
        if (!TextUtils.isEmpty(content)) {
            tvText.setText(content);
        }

        // Works like the confirm button: dismiss first, then call the listener only if one was
        // given.
        findViewById(R.id.btn_canel).setOnClickListener(view -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });

        findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
    }
}
