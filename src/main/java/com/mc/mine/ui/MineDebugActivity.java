/*
 * Debug screen run by the shared BaseActivity lifecycle. It supplies the act_mine_debug layout and
 * a plain BasePresenter and adds no behaviour of its own beyond those hooks.
 */
package com.mc.mine.ui;

import android.view.View;

import com.mc.mine.R;
import com.mc.mine.databinding.ActMineDebugBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;

public class MineDebugActivity extends BaseActivity<ActMineDebugBinding, BaseView, BasePresenter> implements BaseView {
    @Override
    public int bindLayout() {
        return R.layout.act_mine_debug;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // A new BasePresenter is made for each activity instance. Nothing on this screen depends
        // on presenter state.
        return new BasePresenter();
    }

    @Override
    public void onClick(View v) {

    }
}
