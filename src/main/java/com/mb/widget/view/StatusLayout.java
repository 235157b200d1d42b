/*
 * Overlay that inflates its status view on the first show and afterwards only toggles its
 * visibility. It holds an icon, a hint and a retry button; the button is visible only while a
 * listener is set, and a click passes this layout to that listener.
 */
package com.mb.widget.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mb.widget.R;

/**
 * 状态布局（加载中、空数据、请求错误），盖在内容上方显示
 */
public class StatusLayout extends FrameLayout {

    private ViewGroup mMainLayout;
    private ImageView mImageView;
    private TextView mTextView;
    private TextView mRetryView;
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        // Inflated once with attachToRoot false and then added by hand; later calls reuse the same
        // views.
        if (mMainLayout == null) {
            mMainLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_status_layout, this, false);
            mImageView = mMainLayout.findViewById(R.id.iv_status_icon);
            mTextView = mMainLayout.findViewById(R.id.iv_status_text);
            mRetryView = mMainLayout.findViewById(R.id.iv_status_retry);
            mRetryView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRetry(this);
                }
            });
            addView(mMainLayout);
        }
        // INVISIBLE keeps the button's space, so the layout does not shift when retry appears.
        mRetryView.setVisibility(mListener == null ? INVISIBLE : VISIBLE);
        mMainLayout.setVisibility(VISIBLE);
    }

    public void hide() {
        if (isShow()) {
            // Hiding uses INVISIBLE, so isShow turns false while the view keeps its space.
            mMainLayout.setVisibility(INVISIBLE);
        }
    }

    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    /**
     * Must follow show, since the image view exists only after the first show; animated drawables
     * are started here.
     */
    public void setIcon(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public void setHint(CharSequence text) {
        mTextView.setText(text);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
        // While hidden, the button's visibility is left for the next show to set.
        if (isShow()) {
            mRetryView.setVisibility(mListener == null ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * 重试监听
     */
    public interface OnRetryListener {

        void onRetry(StatusLayout layout);
    }
}
