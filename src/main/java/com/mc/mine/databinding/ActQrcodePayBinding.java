/*
 * Holds final references to the act_qrcode_pay layout's views: two ImageViews, a Toolbar, and four
 * TextViews including the title and a save label. The static inflate methods create a new tree
 * from the layout, and bind wraps an existing one. ViewDataBinding supplies the concrete subclass
 * that passes each view to the constructor in field order.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mine.R;

public abstract class ActQrcodePayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idQrCode;

  @NonNull
  public final TextView idSave;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * A subclass must pass the seven views in exactly this order, which matches the field
   * declarations rather than their order in the layout.
   */
  protected ActQrcodePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idQrCode, TextView idSave, Toolbar idToolbar, TextView idTvTitle, ImageView iv1,
      TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idQrCode = idQrCode;
    this.idSave = idSave;
    this.idToolbar = idToolbar;
    this.idTvTitle = idTvTitle;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public static ActQrcodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActQrcodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_qrcode_pay. attachToRoot true adds the result to root. False leaves it
    // detached, with root used only for layout parameters.
    return ViewDataBinding.<ActQrcodePayBinding>inflateInternal(inflater, R.layout.act_qrcode_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActQrcodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActQrcodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached tree, for use as a whole screen's content.
    return ViewDataBinding.<ActQrcodePayBinding>inflateInternal(inflater, R.layout.act_qrcode_pay, null, false, component);
  }

  public static ActQrcodePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActQrcodePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on act_qrcode_pay, so the cast assumes the view was inflated from that
    // layout.
    return (ActQrcodePayBinding)bind(component, view, R.layout.act_qrcode_pay);
  }
}
