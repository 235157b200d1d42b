/*
 * Reports when the soft keyboard opens or closes by watching global layout changes of the
 * activity's content view. Each layout pass compares the root view height with the bottom of the
 * visible frame. A boolean flag makes sure each opening and each closing is reported once, not on
 * every layout.
 */
package com.mp.common.action;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    /**
     * Tracked even while no listener is set, so a listener set later only hears the next change.
     */
    private boolean mSoftKeyboardOpened;

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private KeyboardWatcher(Activity activity) {
        // Must be called after the activity has set its content, so that the content view exists.
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = mContentView.getRootView().getHeight();
        // Example: root height 2000 and visible bottom 1200 give a difference of 800, more than
        // 2000 / 4 = 500, so onSoftKeyboardOpened(800) fires once.
        int heightDiff = screenHeight - r.bottom;
        // 高度差超过屏幕的 1/4 视为键盘弹出
        if (!mSoftKeyboardOpened && heightDiff > screenHeight / 4) {
            mSoftKeyboardOpened = true;
            if (mListener != null) mListener.onSoftKeyboardOpened(heightDiff);
        } else if (mSoftKeyboardOpened && heightDiff <= screenHeight / 4) {
            mSoftKeyboardOpened = false;
            if (mListener != null) mListener.onSoftKeyboardClosed();
        }
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
