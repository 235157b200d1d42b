/*
 * Bottom sheet offering two image sources, the photo album or the camera. Each choice dismisses
 * the sheet and then calls the matching listener method with the tapped view.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.mc.session.R;

/**
 * 选择图片：相册或拍照
 */
public class SelectPictureDialog extends BottomPopupView {
    /**
     * Called without a null check, so it must be set for either button to work.
     */
    private final OnInputListener listener;

    public SelectPictureDialog(@NonNull Context context, OnInputListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_pic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.idPhoto).setOnClickListener(v -> {
            dismiss();
            listener.photo(v);
        });
        findViewById(R.id.idCamera).setOnClickListener(v -> {
            dismiss();
            listener.camera(v);
        });
    }

    public interface OnInputListener {
        void photo(View v);

        void camera(View v);
    }
}
