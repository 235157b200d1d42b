/*
 * Sets up every screen in a fixed order. onCreate injects ARouter fields, sets the data-bound
 * layout, creates and attaches the presenter, then calls initParams, initView, initData and
 * initEvent in that order. Subclasses can rely on binding and mPresenter existing in all four. A
 * main-thread Handler runs posted work, and onDestroy drops pending work before detaching the
 * presenter.
 */
package com.mp.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.mb.net.net.exception.ApiException;
import com.mp.common.action.KeyboardAction;
import com.mp.common.constant.PageHelper;
import com.mp.common.dialog.LockDeviceDialog;
import com.mp.common.dialog.OnDialogClickListener;
import com.mp.common.utils.IPermissionCallBack;
import com.mp.common.utils.PermissionsHelper;
import com.mp.common.utils.ToastUtil;

/**
 * Activity 基类：数据绑定 + presenter
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseActivity<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter>
        extends AppCompatActivity implements BaseView, View.OnClickListener, KeyboardAction {

    protected B binding;
    // May be null if createPresenter returns null; the base class checks for that before attaching
    // and detaching.
    protected P mPresenter;

    // Bound to the main looper, so posted runnables run on the UI thread.
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Set before the init hooks run, so they can use binding directly.
        binding = DataBindingUtil.setContentView(this, bindLayout());
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Subclasses depend on this order; for example, HomeChatActivity builds its adapter in
        // initView and adds its listeners in initEvent.
        initParams();
        initView();
        initData();
        initEvent();
    }

    public abstract int bindLayout();

    protected abstract P createPresenter();

    public abstract void initParams();

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    @Override
    public void onFailure(ApiException e) {
        // A null error or an empty message shows nothing, because showToast skips empty text.
        if (e != null) showToast(e.getErrorMsg());
    }

    // Receives clicks from views registered through setOnClickListener and does nothing unless a
    // subclass overrides it.
    @Override
    public void onClick(View v) {
    }

    public void showToast(CharSequence text) {
        if (!TextUtils.isEmpty(text)) ToastUtil.showToast(text.toString());
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            // Null entries are skipped, so optional views can be passed without checks.
            if (view != null) view.setOnClickListener(this);
        }
    }

    public boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    // Returns a new builder on each call, bound to this activity.
    public XPopup.Builder showPopup() {
        return new XPopup.Builder(this);
    }

    public boolean isGranted(String... permissions) {
        return PermissionsHelper.isGranted(this, permissions);
    }

    public void permission(IPermissionCallBack callBack, String... permissions) {
        PermissionsHelper.permission(this, callBack, permissions);
    }

    /**
     * 设备已锁定（接口返回 12005）：确认后去解绑设备
     */
    public void showLockDeviceDialog() {
        // Confirm opens the unbind-device page; cancel only closes the dialog.
        showPopup().asCustom(new LockDeviceDialog(this, new OnDialogClickListener() {
            @Override
            public void onConfirm() {
                PageHelper.showUnbindDeviceActivity();
            }

            @Override
            public void onCancel() {
            }
        })).show();
    }

    @Override
    protected void onDestroy() {
        // Pending posts are removed first, so none of them runs after the presenter is detached.
        mHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }
}
