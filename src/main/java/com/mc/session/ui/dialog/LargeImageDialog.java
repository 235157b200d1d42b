/*
 * Shows a full-screen image viewer using a custom layout with close, save and share buttons. Close
 * dismisses the viewer. Save and share only call the listener and leave the viewer open.
 */
package com.mc.session.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.mc.session.R;

/**
 * 查看大图，带保存、分享、关闭
 */
public class LargeImageDialog extends ImageViewerPopupView {
    /**
     * Called directly on tap, so it must be non-null when save or share is used.
     */
    private final OnDialogClickListener listener;

    public LargeImageDialog(@NonNull Context context, OnDialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_large_image;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The idIvClone button dismisses the viewer; it does not clone anything.
        findViewById(R.id.idIvClone).setOnClickListener(v -> dismiss());
        findViewById(R.id.idSave).setOnClickListener(v -> listener.save());
        findViewById(R.id.idShare).setOnClickListener(v -> listener.share());
    }

    public interface OnDialogClickListener {
        void save();

        void share();
    }
}
