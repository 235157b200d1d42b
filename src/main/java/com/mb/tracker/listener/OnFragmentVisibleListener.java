package com.mb.tracker.listener;

import androidx.fragment.app.Fragment;

/**
 * Fragment显隐监听
 */
public interface OnFragmentVisibleListener {

    /**
     * 对可见状态改变时的回调处理
     * @param frag 当前Fragment
     * @param visible 可见为true，不可见为false
     */
    void onVisibleChanged(Fragment frag, boolean visible);

}
