/*
 * A ProgressBar that draws a white 15sp text label centered over its bar. setProgress replaces the
 * label with a percentage of max. setProgressText(String) sets fixed text instead, such as the
 * splash button caption, until the next setProgress call.
 */
package com.zalnorex.chatbot.ui.adx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.mp.common.utils.DisplayUtil;

public class ProgressBarContentView extends ProgressBar {
    Paint mPaint;
    String text;

    public ProgressBarContentView(Context context) {
        super(context);
        initText();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    public ProgressBarContentView(Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initText();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The text is set before super.setProgress, so the redraw that follows already shows the
        // new percentage.
        setProgressText(progress);
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (!TextUtils.isEmpty(text)) {
            // 获取文本宽度及处理水平，垂直文本显示居中
            Rect bounds = new Rect();
            mPaint.getTextBounds(text, 0, text.length(), bounds);
            // Subtracting the text bounds' center from the view center centers the glyphs; width
            // 200 with bounds centerX 30 gives x 70. For y, bounds sit above the baseline with a
            // negative top, so the same subtraction pushes the baseline down enough to center the
            // text vertically.
            int x = (getWidth() / 2) - bounds.centerX();
            int y = (getHeight() / 2) - bounds.centerY();
            canvas.drawText(text, x, y, mPaint);
        }
    }

    private void  initText() {
        mPaint = new Paint();
        mPaint.setTextSize(DisplayUtil.sp2px(15));
        mPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    private void setProgressText() {
        setProgressText(getProgress());
    }

    public void setProgressText(int progress) {

        // Integer math rounds down: progress 37 with max 200 gives 3700 / 200 = 18, shown as
        // "18%".
        text = (progress * 100 / getMax()) + "%";
    }

    public void setProgressText(String progress) {

        text = progress;
    }
}
