/*
 * Data binding class for the item_buy_vip_4_0 layout. It has the same container and four price and
 * title texts as the 3_5 item, plus idHotTxt. inflate and bind go through ViewDataBinding, which
 * creates the concrete binding registered for this layout; that binding's constructor sets these
 * non-null fields once.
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

public abstract class ItemBuyVip40Binding extends ViewDataBinding {
  @NonNull
  public final TextView idHotTxt;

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
   * Called only by the concrete subclass, with the views it located by ID, in the order declared
   * here.
   */
  protected ItemBuyVip40Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idHotTxt, LinearLayout idItemVipLl, TextView idItemVipOriginalPrice,
      TextView idItemVipPrice, TextView idItemVipPriceDw, TextView idItemVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idHotTxt = idHotTxt;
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
  public static ItemBuyVip40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVip40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own component. inflateInternal inflates R.layout.item_buy_vip_4_0
    // and returns its binding.
    return ViewDataBinding.<ItemBuyVip40Binding>inflateInternal(inflater, R.layout.item_buy_vip_4_0, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyVip40Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVip40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuyVip40Binding>inflateInternal(inflater, R.layout.item_buy_vip_4_0, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_buy_vip_4_0, since that layout id is fixed here.
   */
  public static ItemBuyVip40Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyVip40Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuyVip40Binding)bind(component, view, R.layout.item_buy_vip_4_0);
  }
}
