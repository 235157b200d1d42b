/*
 * Gives typed access to the act_customer layout's TextView and RecyclerView. The inflate overloads
 * build a new view tree with its binding, and bind wraps a view already inflated from that layout.
 * Each short overload fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes the component explicitly, so all paths end in inflateInternal or
 * ViewDataBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mc.mine.R;

public abstract class ActCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCustomerBtu;

  @NonNull
  public final RecyclerView idCustomerRv;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ActCustomerBindingImpl passes 0, in line
   * with its onFieldChange, which handles no fields.
   */
  protected ActCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idCustomerBtu, RecyclerView idCustomerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCustomerBtu = idCustomerBtu;
    this.idCustomerRv = idCustomerRv;
  }

  @NonNull
  public static ActCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, LayoutInflater applies root's layout parameters to the inflated view,
    // and attachToRoot then decides whether it is also added as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to R.layout.act_customer, so every binding returned here describes that
    // layout's view tree.
    return ViewDataBinding.<ActCustomerBinding>inflateInternal(inflater, R.layout.act_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to the screen.
    return ViewDataBinding.<ActCustomerBinding>inflateInternal(inflater, R.layout.act_customer, null, false, component);
  }

  public static ActCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding already tagged on the view or builds one for
    // R.layout.act_customer; the cast holds because the layout id is fixed.
    return (ActCustomerBinding)bind(component, view, R.layout.act_customer);
  }
}
