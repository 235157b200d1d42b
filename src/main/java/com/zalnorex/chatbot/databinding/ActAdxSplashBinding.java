/*
 * Defines the binding type for the act_adx_splash layout, exposing its two text views and its
 * splash FrameLayout as final fields. The inflate overloads inflate the layout with a binding
 * component, defaulting to DataBindingUtil's, and bind wraps a view that is already inflated. Both
 * routes end in ActAdxSplashBindingImpl, which fills these fields.
 */
package com.zalnorex.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnorex.chatbot.R;

public abstract class ActAdxSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView idTv2;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; ActAdxSplashBindingImpl
   * passes 0.
   */
  protected ActAdxSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTv, TextView idTv2, FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTv = idTv;
    this.idTv2 = idTv2;
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static ActAdxSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAdxSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActAdxSplashBinding>inflateInternal(inflater, R.layout.act_adx_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActAdxSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAdxSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout parameters from a container.
    return ViewDataBinding.<ActAdxSplashBinding>inflateInternal(inflater, R.layout.act_adx_splash, null, false, component);
  }

  public static ActAdxSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAdxSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the act_adx_splash root tag, or DataBinderMapperImpl throws; the cast
    // relies on the mapper returning this type.
    return (ActAdxSplashBinding)bind(component, view, R.layout.act_adx_splash);
  }
}
