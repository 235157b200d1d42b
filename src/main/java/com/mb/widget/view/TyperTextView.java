/*
 * Reveals text a few characters at a time on the main thread: animateText resets the state and
 * posts the first step, and typeNext grows the shown prefix and reposts itself until the whole
 * text is visible.
 */
package com.mb.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mb.widget.R;

/**
 * 打字机效果的 TextView：每 typerSpeed 毫秒多显示 charIncrease 个字
 */
public class TyperTextView extends AppCompatTextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTyper = this::typeNext;
    private final int mCharIncrease;
    private final int mTyperSpeed;
    private CharSequence mText = "";
    private int mPosition;

    public TyperTextView(Context context) {
        this(context, null);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TyperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TyperTextView);
        // At least one character per step, so typing always advances; the defaults are 2
        // characters every 100 ms.
        mCharIncrease = Math.max(1, a.getInt(R.styleable.TyperTextView_charIncrease, 2));
        mTyperSpeed = a.getInt(R.styleable.TyperTextView_typerSpeed, 100);
        a.recycle();
    }

    /**
     * 逐字显示 text
     */
    public void animateText(CharSequence text) {
        // Cancels a pending step so a new text replaces the old one instead of mixing with it.
        mHandler.removeCallbacks(mTyper);
        mText = text == null ? "" : text;
        mPosition = 0;
        setText("");
        mHandler.post(mTyper);
    }

    private void typeNext() {
        // Clamped to the text length; for example, 5 characters with a step of 2 show 2, then 4,
        // then 5, and stop.
        mPosition = Math.min(mPosition + mCharIncrease, mText.length());
        setText(mText.subSequence(0, mPosition));
        if (mPosition < mText.length()) {
            mHandler.postDelayed(mTyper, mTyperSpeed);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTyper);
        super.onDetachedFromWindow();
    }
}
