/*
 * Defines the binding type for the act_launcher layout, whose one view with an id, the splash
 * ImageView, is exposed as ivSplash. The inflate overloads inflate the layout with a binding
 * component, defaulting to DataBindingUtil's, and bind wraps an already inflated view. Both paths
 * produce ActLauncherBindingImpl.
 */
package com.zalnorex.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnorex.chatbot.R;

public abstract class ActLauncherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplash;

  /**
   * ActLauncherBindingImpl passes 0 observed fields, since the layout watches nothing.
   */
  protected ActLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplash = ivSplash;
  }

  @NonNull
  public static ActLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root or only takes its layout parameters.
    return ViewDataBinding.<ActLauncherBinding>inflateInternal(inflater, R.layout.act_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static ActLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached.
    return ViewDataBinding.<ActLauncherBinding>inflateInternal(inflater, R.layout.act_launcher, null, false, component);
  }

  public static ActLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view needs the act_launcher root tag; DataBinderMapperImpl throws on any other tag.
    return (ActLauncherBinding)bind(component, view, R.layout.act_launcher);
  }
}
