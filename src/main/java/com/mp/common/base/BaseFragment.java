/*
 * Fragment base that inflates a data-binding layout, creates and attaches a presenter once the
 * view exists, and runs the init hooks. The presenter is detached when the view is destroyed. The
 * fragment itself is the BaseView the presenter holds, and onFailure gives every subclass a
 * default toast for API errors.
 */
package com.mp.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mb.net.net.exception.ApiException;
import com.mp.common.utils.ToastUtil;

/**
 * Fragment 基类：数据绑定 + presenter
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseFragment<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter>
        extends Fragment implements BaseView {

    protected B binding;
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, bindInflaterId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is created each time the view is created, since the previous one was
        // detached in onDestroyView.
        mPresenter = createPresenter();
        // createPresenter may return null for screens without a presenter.
        if (mPresenter != null) mPresenter.attachView(this);
        initView();
        initData();
        initEvent();
    }

    public abstract int bindInflaterId();

    protected abstract P createPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    @Override
    public void onFailure(ApiException e) {
        // Nothing is shown when the error is null or its message is empty.
        if (e != null && !TextUtils.isEmpty(e.getErrorMsg())) ToastUtil.showToast(e.getErrorMsg());
    }

    @Override
    public void onDestroyView() {
        // Clears the presenter's weak view reference first, so results arriving afterwards get
        // null from getView.
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }
}
