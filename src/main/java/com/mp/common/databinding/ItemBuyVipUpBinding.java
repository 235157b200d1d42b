/*
 * Data binding class for the item_buy_vip_up layout. It holds the container, title, price and
 * original price texts shared with the other vip items, plus two texts, idTvT1 and idTvT2. inflate
 * and bind go through ViewDataBinding, which creates the concrete binding for this layout; its
 * constructor sets these non-null fields once.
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

public abstract class ItemBuyVipUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idItemVipLl;

  @NonNull
  public final TextView idItemVipOriginalPrice;

  @NonNull
  public final TextView idItemVipPrice;

  @NonNull
  public final TextView idItemVipTitle;

  @NonNull
  public final TextView idTvT1;

  @NonNull
  public final TextView idTvT2;

  /**
   * Called only by the concrete subclass, which passes the views it found by ID in the order
   * declared here.
   */
  protected ItemBuyVipUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idItemVipLl, TextView idItemVipOriginalPrice, TextView idItemVipPrice,
      TextView idItemVipTitle, TextView idTvT1, TextView idTvT2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idItemVipLl = idItemVipLl;
    this.idItemVipOriginalPrice = idItemVipOriginalPrice;
    this.idItemVipPrice = idItemVipPrice;
    this.idItemVipTitle = idItemVipTitle;
    this.idTvT1 = idTvT1;
    this.idTvT2 = idTvT2;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the item view is added to
   * root.
   */
  @NonNull
  public static ItemBuyVipUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVipUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own component. inflateInternal inflates R.layout.item_buy_vip_up
    // and returns its binding.
    return ViewDataBinding.<ItemBuyVipUpBinding>inflateInternal(inflater, R.layout.item_buy_vip_up, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyVipUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVipUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuyVipUpBinding>inflateInternal(inflater, R.layout.item_buy_vip_up, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_buy_vip_up; the layout id is fixed here.
   */
  public static ItemBuyVipUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyVipUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuyVipUpBinding)bind(component, view, R.layout.item_buy_vip_up);
  }
}
