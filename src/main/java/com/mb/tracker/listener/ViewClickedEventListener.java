/*
 * Keeps a weak reference to one fragment set by callers and tells whether a given view lies inside
 * that fragment's view tree.
 */
package com.mb.tracker.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * 记录当前可见的 Fragment，使其中控件的点击路径带上 Fragment
 */
public class ViewClickedEventListener {

    private static final ViewClickedEventListener INSTANCE = new ViewClickedEventListener();

    private WeakReference<Fragment> fragmentTracker = new WeakReference<>(null);

    public static ViewClickedEventListener getInstance() {
        return INSTANCE;
    }

    public void setFragmentTracker(Fragment fragment) {
        fragmentTracker = new WeakReference<>(fragment);
    }

    /**
     * 控件在当前可见 Fragment 的视图中时返回该 Fragment，否则 null
     */
    public Fragment findFragment(View view) {
        Fragment fragment = fragmentTracker.get();
        View root = fragment != null ? fragment.getView() : null;
        // Walks up through parents until it reaches the fragment's root view or a parent that is
        // not a View; with no fragment or no root view the loop never runs and the result is null.
        for (View v = view; root != null && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return fragment;
            }
        }
        return null;
    }
}
