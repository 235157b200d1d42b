/*
 * Fragment base that forwards hide/show changes to an optional listener, reporting visible as the
 * inverse of hidden.
 */
package com.mb.tracker.base;

import androidx.fragment.app.Fragment;

import com.mb.tracker.listener.OnFragmentVisibleListener;

/**
 * 需要记录显隐（hide/show）变化的 Fragment 的基类，listener 由 FragmentLifecycleListener 设置
 */
public class TrackerFragment extends Fragment {

    /**
     * Public and nullable; while it is null, visibility changes are not reported.
     */
    public OnFragmentVisibleListener listener;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (listener != null) {
            listener.onVisibleChanged(this, !hidden);
        }
    }
}
