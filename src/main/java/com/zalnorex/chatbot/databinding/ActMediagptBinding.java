/*
 * Defines the binding type for the act_mediagpt layout, exposing eleven views: a toolbar, a
 * settings icon, content and voice containers, start and finish rows, a libpag PAGImageView, a
 * play-state icon, two voice text views and a button. The inflate overloads inflate the layout
 * with a binding component, defaulting to DataBindingUtil's, and bind wraps an inflated view.
 * ActMediagptBindingImpl resolves each view and passes it to the constructor.
 */
package com.zalnorex.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnorex.chatbot.R;

import org.libpag.PAGImageView;

public abstract class ActMediagptBinding extends ViewDataBinding {
  @NonNull
  public final Button bt1;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final PAGImageView pagViewFinish;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvVoiceType;

  /**
   * Parameters are in alphabetical order of field name; ActMediagptBindingImpl must pass its slots
   * in this same order, with 0 observed fields.
   */
  protected ActMediagptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bt1, LinearLayout flContent, FrameLayout flVoice, Toolbar idToolbar,
      ImageView ivPlayState, ImageView ivSetting, LinearLayout llFinish, LinearLayout llStart,
      PAGImageView pagViewFinish, TextView tvVoiceTime, TextView tvVoiceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt1 = bt1;
    this.flContent = flContent;
    this.flVoice = flVoice;
    this.idToolbar = idToolbar;
    this.ivPlayState = ivPlayState;
    this.ivSetting = ivSetting;
    this.llFinish = llFinish;
    this.llStart = llStart;
    this.pagViewFinish = pagViewFinish;
    this.tvVoiceTime = tvVoiceTime;
    this.tvVoiceType = tvVoiceType;
  }

  @NonNull
  public static ActMediagptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMediagptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActMediagptBinding>inflateInternal(inflater, R.layout.act_mediagpt, root, attachToRoot, component);
  }

  @NonNull
  public static ActMediagptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMediagptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout parameters.
    return ViewDataBinding.<ActMediagptBinding>inflateInternal(inflater, R.layout.act_mediagpt, null, false, component);
  }

  public static ActMediagptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMediagptBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the act_mediagpt root tag; the mapper throws for any other tag.
    return (ActMediagptBinding)bind(component, view, R.layout.act_mediagpt);
  }
}
