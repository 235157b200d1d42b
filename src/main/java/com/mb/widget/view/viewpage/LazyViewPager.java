/*
 * ViewPager that, during a scroll, asks a LazyFragmentPagerAdapter to add the deferred page coming
 * into view once enough of it shows. The threshold comes from an attribute clamped to 0..1, with a
 * default of 0.5.
 */
package com.mb.widget.view.viewpage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.mb.widget.R;

/**
 * 配合 LazyFragmentPagerAdapter：滑动超过 init_lazy_item_offset（0~1）时提前加入将要显示的页面
 */
public class LazyViewPager extends ViewPager {

    private final float mInitLazyItemOffset;

    public LazyViewPager(Context context) {
        this(context, null);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager);
        mInitLazyItemOffset = Math.min(1f, Math.max(0f, a.getFloat(R.styleable.LazyViewPager_init_lazy_item_offset, 0.5f)));
        a.recycle();
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (getAdapter() instanceof LazyFragmentPagerAdapter) {
            LazyFragmentPagerAdapter adapter = (LazyFragmentPagerAdapter) getAdapter();
            // 向左滑看下一页，或向右滑看上一页
            int lazyPosition = getCurrentItem() == position ? position + 1 : position;
            // When position equals the current item, the next page is entering and offset is its
            // visible share; otherwise the page at position is entering and 1 - offset of it
            // shows. For example, current 2, position 1 and offset 0.3 mean page 1 is 70% shown.
            float shown = getCurrentItem() == position ? offset : 1 - offset;
            if (offset > 0 && shown >= mInitLazyItemOffset && adapter.isLazyItem(lazyPosition)) {
                adapter.startUpdate(this);
                adapter.addLazyItem(this, lazyPosition);
                adapter.finishUpdate(this);
            }
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }
}
