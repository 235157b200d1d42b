/*
 * Draws a row of vertical round-capped bars rising from the bottom edge as a microphone level
 * display. onFftDataCapture stores the level as proportion, fills a new array of per-bar factors
 * and requests a redraw. drawChild then sizes the bars to share the width and sets each bar's top
 * from both proportion and that bar's factor. Colour, bar count and spacing come from the
 * AudioVisualizeView styleable. hide stops new data from being taken without clearing what is
 * drawn.
 */
package com.mc.session.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mb.widget.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Is responsible for drawing the visualizer
 */

public class MicVisualizeView extends View  {

    protected Paint mPaint;
    protected RectF mRect;

    /** Count of the spectrums */
    protected int mSpectrumCount;
    /** 频谱比例 */
    protected float mSpectrumRatio;
    /** 条之间的间距值 */
    protected float mItemMargin;
    /** 频谱的颜色 */
    protected int mColor;
    /** 线条宽度 */
    protected float mStrokeWidth;
    /** 当前原始频谱数据 */
    protected float[] mRawAudioBytes;
    /** Canvas center position */
    protected float centerX, centerY;
    /**
     * When false, onFftDataCapture returns before touching any state.
     */
    protected boolean isVisualizationEnabled = true;
    /**
     * Last level passed to onFftDataCapture; a value of 0 collapses every bar to its bottom cap.
     */
    private double proportion;


    public MicVisualizeView(Context context) {
        this(context, null);
    }

    public MicVisualizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicVisualizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleStyleable(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Defaults are white, 60 bars, ratio 1 and a 12px margin; the TypedArray is recycled even if
     * reading fails.
     */
    private void handleStyleable(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AudioVisualizeView,
                defStyleAttr, 0);
        try {
            mColor = ta.getColor(R.styleable.AudioVisualizeView_visualize_color, 0xFFFFFFFF);
            mSpectrumCount = ta.getInteger(R.styleable.AudioVisualizeView_visualize_count, 60);
            mSpectrumRatio = ta.getFloat(R.styleable.AudioVisualizeView_visualize_ratio, 1.0f);
            mItemMargin = ta.getDimension(R.styleable.AudioVisualizeView_visualize_item_margin, 12f);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
    }

    protected void init() {
        // Starting width only; drawChild replaces it with the computed bar width on every draw.
        mStrokeWidth = 5f;
        mPaint = new Paint();
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        // SOLID blur paints the shape solid plus a 5px blur outside its edge, giving the bars a
        // glow.
        mPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID));
        mRect = new RectF();
    }


    /**
     * The array starts with a random value in one random slot of four. With a bar count of four,
     * the loop then assigns 0.25, 0.5, 0.75 and 1 to the four slots in shuffled order, which
     * overwrites that random value.
     */
    public void onFftDataCapture( float value) {
        if (!isVisualizationEnabled) return;
        this.proportion = value;
        float[] spectrum = {0, 0, 0, 0};

        Random random = new Random();
        float v = random.nextFloat();
        int n = random.nextInt(4);

        spectrum[n] = v;

        List<Integer> list = new ArrayList<>();
        List<Float> levels = new ArrayList<>();
        levels.add(0.25f);
        levels.add(0.50f);
        levels.add(0.75f);
        levels.add(1f);

        for (int i = 0; i < mSpectrumCount; i++) {
            list.add(i);
        }
        for (int i = 0; i < mSpectrumCount; i++) {
            Collections.shuffle(list);
            spectrum[list.remove(0)]=levels.remove(0);
        }

        if (proportion == 0) {
            mRawAudioBytes = new float[]{0, 0, 0, 0};
        }

        mRawAudioBytes=spectrum;
        Log.d("AudioVisualizeView", "onFftDataCapture: "+ Arrays.toString(spectrum));
        postInvalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Uses 500px on each axis that is not given an exact size.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? width : 500,
                heightMode == MeasureSpec.EXACTLY ? height : 500);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bar widths, positions and clamping in drawChild read this rect, so it follows the
        // current view size.
        mRect.set(  0, 0, getWidth(),getHeight());
        centerX = mRect.width() / 2;
        centerY = mRect.height() / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRawAudioBytes == null) {
            return;
        }
        drawChild(canvas);
    }

    protected void drawChild(Canvas canvas) {
        // Each bar's width is the space left after the gaps, split evenly: width 500, count 4 and
        // margin 12 give (500 - 36) / 4 = 116.
        float cr = mStrokeWidth = (mRect.width() - ((mSpectrumCount - 1) * mItemMargin)) / mSpectrumCount;

        mPaint.setStrokeWidth(cr);
        mPaint.setStyle(Paint.Style.FILL);
        // Shifts by half a bar so the first bar stays inside the left edge; bar i is centred at
        // width * i / count plus this offset, so width 500 and count 4 give centres at 58, 183,
        // 308 and 433.
        canvas.translate(mStrokeWidth/2, 0);
        for (int i = 0; i < mSpectrumCount; i++) {
            double endY = 0;
            // A zero level puts the top at the bottom line, so the bar becomes just its round cap.
            if (this.proportion==0) {
                endY = mRect.height() - mStrokeWidth/2;
            }else {
                // With h the height, s half the bar width, p the proportion and f the bar's
                // factor, a = s + (h - s)(1 - p) and the top is a + (a - s)(1 - f), so a larger p
                // or f raises the bar. Example: h 200, s 10, p 0.5 gives 105 when f is 1 and 152.5
                // when f is 0.5.
                endY = (mStrokeWidth/2+(mRect.height()-mStrokeWidth/2)*(1-proportion))+((mStrokeWidth/2+(mRect.height()-mStrokeWidth/2)*(1-proportion))-mStrokeWidth/2)* (1-mRawAudioBytes[i]);
            }

            // Avoid out of range
            if (endY > mRect.height() - mStrokeWidth/2)
                endY = mRect.height()-mStrokeWidth/2;
            // Avoid out of range
            if (endY <= mStrokeWidth/2 + 2)
                endY = mStrokeWidth/2 + 2;

            // Draws from half a bar above the bottom, so the round cap fits, up to the clamped
            // top, which stays between s + 2 and h - s; p 1 with f 1 gives 12 rather than 10.
            canvas.drawLine(mRect.width() * i / mSpectrumCount,
                    mRect.height() - mStrokeWidth/2,
                    mRect.width() * i / mSpectrumCount,
                    (float) endY,
                    mPaint
            );
        }
    }

    /**
     * Takes effect on the next redraw, since no invalidate is requested here.
     */
    public void setColor(int color) {
        mColor = color;
        mPaint.setColor(color);
    }


    /**
     * Enable the visualizer
     */
    public void show() {
        isVisualizationEnabled = true;
    }

    /**
     * Disable the visualizer
     */
    public void hide() {
        // Only makes onFftDataCapture ignore new data; the stored bars are kept and still drawn.
        isVisualizationEnabled = false;
    }

}
