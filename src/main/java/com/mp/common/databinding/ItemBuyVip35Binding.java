/*
 * Data binding class for the item_buy_vip_3_5 layout. It holds references to the item's container
 * and to four texts: title, price, the text beside the price and original price. inflate and bind
 * route through ViewDataBinding, which creates ItemBuyVip35BindingImpl, and that constructor fills
 * these fields once. One binding serves one inflated item view.
 */
package com.mp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mp.common.R;

public abstract class ItemBuyVip35Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idItemVipLl;

  @NonNull
  public final TextView idItemVipOriginalPrice;

  @NonNull
  public final TextView idItemVipPrice;

  @NonNull
  public final TextView idItemVipPriceDw;

  @NonNull
  public final TextView idItemVipTitle;

  /**
   * Called by ItemBuyVip35BindingImpl with views found by ID. In that subclass the container
   * idItemVipLl is also the layout root.
   */
  protected ItemBuyVip35Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idItemVipLl, TextView idItemVipOriginalPrice, TextView idItemVipPrice,
      TextView idItemVipPriceDw, TextView idItemVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idItemVipLl = idItemVipLl;
    this.idItemVipOriginalPrice = idItemVipOriginalPrice;
    this.idItemVipPrice = idItemVipPrice;
    this.idItemVipPriceDw = idItemVipPriceDw;
    this.idItemVipTitle = idItemVipTitle;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the item view is added to
   * root.
   */
  @NonNull
  public static ItemBuyVip35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVip35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own component. inflateInternal inflates R.layout.item_buy_vip_3_5
    // and returns its binding.
    return ViewDataBinding.<ItemBuyVip35Binding>inflateInternal(inflater, R.layout.item_buy_vip_3_5, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyVip35Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVip35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuyVip35Binding>inflateInternal(inflater, R.layout.item_buy_vip_3_5, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_buy_vip_3_5; the layout id is fixed here, so views
   * from other layouts do not match.
   */
  public static ItemBuyVip35Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyVip35Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuyVip35Binding)bind(component, view, R.layout.item_buy_vip_3_5);
  }
}
