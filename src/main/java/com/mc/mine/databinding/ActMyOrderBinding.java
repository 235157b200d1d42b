/*
 * Holds final references to the act_my_order layout's id'd views: a Toolbar and title TextView, a
 * TabLayout with two TabItem entries, and a LazyViewPager. The static inflate methods create a new
 * tree from that layout, and bind wraps an existing one. The concrete subclass reached through
 * ViewDataBinding supplies the views to the constructor in the field order.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.mb.widget.view.viewpage.LazyViewPager;
import com.mc.mine.R;

public abstract class ActMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final TabItem idMineOrderBuy;

  @NonNull
  public final TabLayout idMineOrderTab;

  @NonNull
  public final TabItem idMineOrderVip;

  @NonNull
  public final LazyViewPager idOrderVp;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final TextView idTvTitle;

  /**
   * The subclass must pass views in this parameter order, which is alphabetical by field rather
   * than by position in the layout.
   */
  protected ActMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItem idMineOrderBuy, TabLayout idMineOrderTab, TabItem idMineOrderVip,
      LazyViewPager idOrderVp, Toolbar idToolbar, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idMineOrderBuy = idMineOrderBuy;
    this.idMineOrderTab = idMineOrderTab;
    this.idMineOrderVip = idMineOrderVip;
    this.idOrderVp = idOrderVp;
    this.idToolbar = idToolbar;
    this.idTvTitle = idTvTitle;
  }

  @NonNull
  public static ActMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_my_order. With attachToRoot true, the result is added to root. With
    // false, root only shapes the layout parameters.
    return ViewDataBinding.<ActMyOrderBinding>inflateInternal(inflater, R.layout.act_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives an unattached tree, suited to setContentView.
    return ViewDataBinding.<ActMyOrderBinding>inflateInternal(inflater, R.layout.act_my_order, null, false, component);
  }

  public static ActMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the lookup to act_my_order, so a view inflated from another
    // layout will not yield this type.
    return (ActMyOrderBinding)bind(component, view, R.layout.act_my_order);
  }
}
