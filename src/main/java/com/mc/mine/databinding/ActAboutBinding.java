/*
 * Gives typed access to five views of the act_about layout and the static ways to create or attach
 * such a binding. Each non-deprecated inflate or bind overload supplies DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one, which passes
 * R.layout.act_about to ViewDataBinding. The view fields are filled once, by the protected
 * constructor, from views a subclass has already found.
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

import com.mc.mine.R;

public abstract class ActAboutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, so it cannot be swapped after
   * binding.
   */
  @NonNull
  public final TextView companyName;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final TextView recordNumber;

  @NonNull
  public final TextView tvVersionAppname;

  protected ActAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyName, Toolbar idToolbar, TextView idTvTitle, TextView recordNumber,
      TextView tvVersionAppname) {
    // The local field count is how many observed fields the superclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.idToolbar = idToolbar;
    this.idTvTitle = idTvTitle;
    this.recordNumber = recordNumber;
    this.tvVersionAppname = tvVersionAppname;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAboutBinding>inflateInternal(inflater, R.layout.act_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActAboutBinding>inflateInternal(inflater, R.layout.act_about, null, false, component);
  }

  public static ActAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the act_about layout id and casts the general binding
    // that comes back.
    return (ActAboutBinding)bind(component, view, R.layout.act_about);
  }
}
