/*
 * Declares the binding for the session time row, exposing its single TextView, and offers static
 * ways to inflate the rv_item_session_time layout or bind an existing view. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated overloads that take
 * one. Those overloads do the actual work through ViewDataBinding.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class RvItemSessionTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView idSessionTime;

  protected RvItemSessionTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idSessionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSessionTime = idSessionTime;
  }

  @NonNull
  public static RvItemSessionTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: when it is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemSessionTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemSessionTimeBinding>inflateInternal(inflater, R.layout.rv_item_session_time, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemSessionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemSessionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root view comes back detached from any ViewGroup.
    return ViewDataBinding.<RvItemSessionTimeBinding>inflateInternal(inflater, R.layout.rv_item_session_time, null, false, component);
  }

  public static RvItemSessionTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemSessionTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from rv_item_session_time, so the layout mapper
    // returns this binding type for it.
    return (RvItemSessionTimeBinding)bind(component, view, R.layout.rv_item_session_time);
  }
}
