/*
 * Shows a bottom sheet with a close icon and one button: the icon only dismisses, while the button
 * dismisses and then calls onConfirm on the listener given to the constructor.
 */
package com.mp.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.mp.common.R;

@SuppressLint("ViewConstructor")
public class BuyVipMoveUpDialog extends BottomPopupView {
    private ImageView idIvClone;
    private TextView idTvBtn;
    private OnDialogClickListener listener;

    public BuyVipMoveUpDialog(@NonNull Context context, OnDialogClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_vip_move_up;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        idIvClone = findViewById(R.id.id_iv_clone);
        idTvBtn = findViewById(R.id.id_tv_btn);

        idIvClone.setOnClickListener(view -> dismiss());

        // Dismisses first, then notifies; a null listener is allowed and only dismisses.
        idTvBtn.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
