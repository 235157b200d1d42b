/*
 * Gives typed access to the two TextViews of the act_log_off layout, btnCanel and btnConfirm. The
 * inflate overloads create views and binding together, while bind wraps a view that already
 * exists. Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated forms that take it.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mine.R;

public abstract class ActLogOffBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCanel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The parameters follow the field order, so the subclass must pass the btn_canel view first and
   * btn_confirm second.
   */
  protected ActLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCanel, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCanel = btnCanel;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static ActLogOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated tree joins root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLogOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads converge here with R.layout.act_log_off.
    return ViewDataBinding.<ActLogOffBinding>inflateInternal(inflater, R.layout.act_log_off, root, attachToRoot, component);
  }

  @NonNull
  public static ActLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLogOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the result is detached, and the caller adds binding.getRoot() to the screen
    // itself.
    return ViewDataBinding.<ActLogOffBinding>inflateInternal(inflater, R.layout.act_log_off, null, false, component);
  }

  public static ActLogOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLogOffBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding stored on the view or builds a new one for R.layout.act_log_off; the cast
    // relies on that fixed layout id.
    return (ActLogOffBinding)bind(component, view, R.layout.act_log_off);
  }
}
