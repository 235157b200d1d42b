/*
 * Declares typed fields for the act_update_apk layout, two TextViews and a ProgressBar, and the
 * static factories that create its binding. Every overload ends in one of two ViewDataBinding
 * calls, each given R.layout.act_update_apk: inflateInternal for new views, or bind for existing
 * ones. The overloads without a component supply DataBindingUtil's default component.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mine.R;

public abstract class ActUpdateApkBinding extends ViewDataBinding {
  @NonNull
  public final TextView idUpdateApk;

  @NonNull
  public final ProgressBar idUpdateApkprogress;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * The parent receives the root and the local field count. The three views are only stored here.
   */
  protected ActUpdateApkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idUpdateApk, ProgressBar idUpdateApkprogress, TextView tvUpdateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idUpdateApk = idUpdateApk;
    this.idUpdateApkprogress = idUpdateApkprogress;
    this.tvUpdateContent = tvUpdateContent;
  }

  @NonNull
  public static ActUpdateApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActUpdateApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic call returns the binding already typed as ActUpdateApkBinding, so no cast is
    // needed, unlike bind below.
    return ViewDataBinding.<ActUpdateApkBinding>inflateInternal(inflater, R.layout.act_update_apk, root, attachToRoot, component);
  }

  @NonNull
  public static ActUpdateApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActUpdateApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActUpdateApkBinding>inflateInternal(inflater, R.layout.act_update_apk, null, false, component);
  }

  public static ActUpdateApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActUpdateApkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching the layout the view was inflated from.
    return (ActUpdateApkBinding)bind(component, view, R.layout.act_update_apk);
  }
}
