/*
 * Activity base that injects ARouter parameters, inflates the layout given by bindLayout into
 * binding, then calls the init hooks in a fixed order: presenter, params, view, data, event.
 */
package com.mp.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 只有数据绑定、没有 presenter 类型的 Activity 基类
 */
public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public B binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any hook, so fields filled from route extras are ready when
        // initParams and later hooks read them.
        ARouter.getInstance().inject(this);
        // Sets the content view and keeps the binding in one step; subclasses must return a
        // data-binding layout id.
        binding = DataBindingUtil.setContentView(this, bindLayout());
        initPresenter();
        initParams();
        initView();
        initData();
        initEvent();
    }

    public abstract int bindLayout();

    public abstract void initPresenter();

    public abstract void initParams();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();
}
