/*
 * Builds a settings row in code: a horizontal layout holds a left label and a right label that
 * takes the remaining width, and a thin divider sits at the bottom of the frame. XML attributes
 * are read once in the constructor; setup applies text, hint, colour, size and an optional sized,
 * tinted icon to each label. The setters return this so calls can be chained.
 */
package com.mb.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mb.widget.R;

/**
 * 设置条：左边文字 + 右边文字（可带图标），底部分割线
 */
public class SettingBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView = new TextView(context);
        mRightView = new TextView(context);
        mLeftView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mRightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Both labels get 20dp horizontal and 15dp vertical padding, converted to pixels for the
        // screen density.
        int h = dp(20), v = dp(15);
        mLeftView.setPaddingRelative(h, v, h, v);
        mRightView.setPaddingRelative(h, v, h, v);
        mainLayout.addView(mLeftView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the right label fill whatever space the left label leaves.
        mainLayout.addView(mRightView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        // The left label defaults to black80 at 15sp with its icon at the start; the right label
        // below defaults to black60 at 14sp with its icon at the end.
        setup(a, mLeftView, R.styleable.SettingBar_bar_leftText, R.styleable.SettingBar_bar_leftTextHint,
                R.styleable.SettingBar_bar_leftTextColor, R.color.black80, R.styleable.SettingBar_bar_leftTextSize, 15,
                R.styleable.SettingBar_bar_leftDrawable, R.styleable.SettingBar_bar_leftDrawableSize,
                R.styleable.SettingBar_bar_leftDrawableTint, R.styleable.SettingBar_bar_leftDrawablePadding, true);
        setup(a, mRightView, R.styleable.SettingBar_bar_rightText, R.styleable.SettingBar_bar_rightTextHint,
                R.styleable.SettingBar_bar_rightTextColor, R.color.black60, R.styleable.SettingBar_bar_rightTextSize, 14,
                R.styleable.SettingBar_bar_rightDrawable, R.styleable.SettingBar_bar_rightDrawableSize,
                R.styleable.SettingBar_bar_rightDrawableTint, R.styleable.SettingBar_bar_rightDrawablePadding, false);

        View lineView = new View(context);
        Drawable line = a.getDrawable(R.styleable.SettingBar_bar_lineDrawable);
        // Without a line drawable attribute, the divider is a solid black5 colour.
        lineView.setBackground(line != null ? line : new ColorDrawable(ContextCompat.getColor(context, R.color.black5)));
        // The divider defaults to 1 pixel high, spans the full width and is pinned to the bottom,
        // over the row.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                a.getDimensionPixelSize(R.styleable.SettingBar_bar_lineSize, 1), Gravity.BOTTOM);
        int margin = a.getDimensionPixelSize(R.styleable.SettingBar_bar_lineMargin, 0);
        lineParams.setMarginStart(margin);
        lineParams.setMarginEnd(margin);
        lineView.setVisibility(a.getBoolean(R.styleable.SettingBar_bar_lineVisible, true) ? VISIBLE : GONE);
        addView(lineView, lineParams);
        a.recycle();
    }

    /**
     * The int parameters are styleable indexes, except defColor (a colour resource) and defSp (a
     * fallback size in sp); start picks which side the icon goes on.
     */
    private void setup(TypedArray a, TextView view, int text, int hint, int color, int defColor, int size, int defSp,
                       int drawable, int drawableSize, int tint, int padding, boolean start) {
        view.setText(a.getString(text));
        view.setHint(a.getString(hint));
        view.setTextColor(a.getColor(color, ContextCompat.getColor(getContext(), defColor)));
        // Size is set in pixels: an explicit attribute is used as given, otherwise defSp is
        // converted, so with a scaled density of 2, 15sp becomes 30 pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defSp, getResources().getDisplayMetrics())));
        Drawable d = a.getDrawable(drawable);
        if (d != null) {
            int s = a.getDimensionPixelSize(drawableSize, 0);
            // A positive drawableSize gives a square icon of that size; otherwise the drawable's
            // intrinsic width and height are used.
            d.setBounds(0, 0, s > 0 ? s : d.getIntrinsicWidth(), s > 0 ? s : d.getIntrinsicHeight());
            if (a.hasValue(tint)) {
                // mutate keeps the tint from changing other users of the same drawable resource.
                d.mutate().setTint(a.getColor(tint, 0));
            }
            view.setCompoundDrawablesRelative(start ? d : null, null, start ? null : d, null);
            // Icon padding defaults to 10dp.
            view.setCompoundDrawablePadding(a.getDimensionPixelSize(padding, dp(10)));
        }
    }

    /**
     * Converts dp to pixels using the display density and truncates the fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public SettingBar setRightTextColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }
}
