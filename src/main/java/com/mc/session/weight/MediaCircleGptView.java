/*
 * Draws one filled white circle centred in a square view, with a radius driven by the value passed
 * to setDecibel.
 */
package com.mc.session.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mp.common.utils.DisplayUtil;

/**
 * 音频
 */
public class MediaCircleGptView extends View {
    private Paint paint;
    private int baseRadius;
    private double decibel;//分贝

    public MediaCircleGptView(Context context) {
        this(context, null);
    }

    public MediaCircleGptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaCircleGptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The square's side is the offered width less 30dp; the offered height is not used.
        int width = MeasureSpec.getSize(widthMeasureSpec) - DisplayUtil.dp2px(30.0F);
        setMeasuredDimension(width, width);
    }

    private void initView() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        baseRadius = DisplayUtil.dp2px(60.0F);
    }


    /**
     * postInvalidate lets audio callbacks call this from a thread other than the UI thread.
     */
    public void setDecibel(float decibel) {
        this.decibel = decibel;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();// 获取控件宽度
        // 基础半径
        float radius = width / 2.0f- baseRadius / 2.0f;
        // 音量输出半径
        float voiceRadius;
        // Zero or above fills the view. Below zero, the radius grows linearly from width/2 -
        // baseRadius/2 at -160 to width/2 at 0, and values under -160 shrink it further. Example:
        // width 300, baseRadius 120, decibel -80 gives 90 + 60 * 0.5 = 120.
        if (decibel >= 0) {
            voiceRadius = width/ 2.0f;
        } else {
            voiceRadius = (float) (radius + baseRadius / 2.0f * ((decibel+160)/160));
        }
        // 音量输出半径不能够超过控件宽度的一半
        if (voiceRadius > width / 2.0f) {
            voiceRadius = width / 2.0f;
        }
        // Uses the width for both axes, which relies on the square size set in onMeasure.
        canvas.translate(width / 2.0f, width / 2.0f);
        canvas.drawCircle(0, 0, voiceRadius, paint);
    }
}
