/*
 * Turns a text view into a 60-second countdown: start disables it and posts itself, run shows the
 * remaining seconds once a second, and at zero the saved label returns and the view is enabled
 * again.
 */
package com.mb.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：start() 后不可点击并显示剩余秒数，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /** 倒计时秒数 */
    private static final int TOTAL_SECOND = 60;

    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Cancels a running countdown so that a restart does not tick twice.
        removeCallbacks(this);
        if (isEnabled()) { // 倒计时中（不可点击）显示的是秒数，保留原文字
            mRecordText = getText();
        }
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        post(this);
    }

    @Override
    public void run() {
        // The first run shows 60s at once, 1s appears 59 seconds later, and the text is restored
        // one second after that.
        if (mCurrentSecond == 0) {
            setText(mRecordText);
            setEnabled(true);
        } else {
            setText(mCurrentSecond + "s");
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending ticks once the view leaves its window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
