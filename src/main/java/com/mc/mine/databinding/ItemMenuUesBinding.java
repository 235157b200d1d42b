/*
 * Declares the single SettingBar field of the item_menu_ues layout and the static factories that
 * inflate or bind that layout. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those hand R.layout.item_menu_ues to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.widget.layout.SettingBar;
import com.mc.mine.R;

public abstract class ItemMenuUesBinding extends ViewDataBinding {
  @NonNull
  public final SettingBar idMineVideo;

  /**
   * Subclasses pass the found SettingBar already cast, and the other arguments go straight to
   * ViewDataBinding.
   */
  protected ItemMenuUesBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingBar idMineVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idMineVideo = idMineVideo;
  }

  @NonNull
  public static ItemMenuUesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuUesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuUesBinding>inflateInternal(inflater, R.layout.item_menu_ues, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuUesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuUesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // parent.
    return ViewDataBinding.<ItemMenuUesBinding>inflateInternal(inflater, R.layout.item_menu_ues, null, false, component);
  }

  public static ItemMenuUesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuUesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, which assumes the view was inflated from item_menu_ues.
    return (ItemMenuUesBinding)bind(component, view, R.layout.item_menu_ues);
  }
}
