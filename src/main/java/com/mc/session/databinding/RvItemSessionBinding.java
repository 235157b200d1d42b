/*
 * Gives typed access to five views of the rv_item_session layout, three ImageView and two TextView
 * fields, each final and set once by the protected constructor. The inflate overloads inflate
 * R.layout.rv_item_session and the bind overloads wrap a tree already inflated from it. Overloads
 * without a component argument add DataBindingUtil.getDefaultComponent() and forward, so every
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class RvItemSessionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idGptIcon;

  @NonNull
  public final TextView idSessionDescribe;

  @NonNull
  public final TextView idSessionName;

  @NonNull
  public final ImageView itemSessionDelete;

  @NonNull
  public final ImageView itemSessionRename;

  /**
   * Stores each view unchanged and forwards _localFieldCount to ViewDataBinding; the root view
   * arrives separately as _root.
   */
  protected RvItemSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idGptIcon, TextView idSessionDescribe, TextView idSessionName,
      ImageView itemSessionDelete, ImageView itemSessionRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idGptIcon = idGptIcon;
    this.idSessionDescribe = idSessionDescribe;
    this.idSessionName = idSessionName;
    this.itemSessionDelete = itemSessionDelete;
    this.itemSessionRename = itemSessionRename;
  }

  /**
   * With a non-null root, its layout parameters shape the inflated view; attachToRoot then decides
   * whether the view is also added to root.
   */
  @NonNull
  public static RvItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemSessionBinding>inflateInternal(inflater, R.layout.rv_item_session, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached view whose root size attributes are not turned
    // into layout parameters.
    return ViewDataBinding.<RvItemSessionBinding>inflateInternal(inflater, R.layout.rv_item_session, null, false, component);
  }

  /**
   * Wraps an existing rv_item_session view tree instead of inflating a new one.
   */
  public static RvItemSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type for the rv_item_session layout id.
    return (RvItemSessionBinding)bind(component, view, R.layout.rv_item_session);
  }
}
