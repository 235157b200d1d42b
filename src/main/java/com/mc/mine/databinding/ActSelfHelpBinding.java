/*
 * Gives typed access to the four LinearLayouts of the act_self_help layout, for termination,
 * invoicing, refund and unbinding a device. The inflate overloads build the view tree and binding
 * together, while bind wraps an existing view from that layout. Each short overload adds
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload taking the
 * component explicitly.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mine.R;

/**
 * Abstract so that a subclass supplies the four views; callers use only these fields and the
 * static methods.
 */
public abstract class ActSelfHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idMineClickTermination;

  @NonNull
  public final LinearLayout idMineInvoicing;

  @NonNull
  public final LinearLayout idMineRefund;

  @NonNull
  public final LinearLayout idMineUnbindDevice;

  /**
   * The parameters run alphabetically by field name; since all four are LinearLayouts, a wrong
   * order would compile but attach each field to the wrong row.
   */
  protected ActSelfHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout idMineClickTermination, LinearLayout idMineInvoicing, LinearLayout idMineRefund, LinearLayout idMineUnbindDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idMineClickTermination = idMineClickTermination;
    this.idMineInvoicing = idMineInvoicing;
    this.idMineRefund = idMineRefund;
    this.idMineUnbindDevice = idMineUnbindDevice;
  }

  @NonNull
  public static ActSelfHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only applies root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSelfHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with R.layout.act_self_help.
    return ViewDataBinding.<ActSelfHelpBinding>inflateInternal(inflater, R.layout.act_self_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActSelfHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSelfHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached for the caller to
    // place.
    return ViewDataBinding.<ActSelfHelpBinding>inflateInternal(inflater, R.layout.act_self_help, null, false, component);
  }

  public static ActSelfHelpBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one has been set in DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSelfHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tagged on the view or creates one for R.layout.act_self_help;
    // the cast holds because the layout id is fixed.
    return (ActSelfHelpBinding)bind(component, view, R.layout.act_self_help);
  }
}
