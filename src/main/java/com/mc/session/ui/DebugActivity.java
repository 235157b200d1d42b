/*
 * Screen with no behaviour of its own: it inflates the act_debug layout, creates a plain
 * BasePresenter, and leaves every setup and click hook empty.
 */
package com.mc.session.ui;

import android.view.View;

import com.mb.net.net.exception.ApiException;
import com.mc.session.R;
import com.mc.session.databinding.ActDebugBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;

public class DebugActivity extends BaseActivity<ActDebugBinding, BaseView, BasePresenter> implements BaseView {

    @Override
    public int bindLayout() {
        return R.layout.act_debug;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFailure(ApiException apiException) {
        // Errors get no extra handling here and go straight to BaseActivity.
        super.onFailure(apiException);
    }
}
