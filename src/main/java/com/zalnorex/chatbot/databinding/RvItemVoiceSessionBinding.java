/*
 * Gives typed access to the five views of the rv_item_voice_session layout: an icon, a name text,
 * a description text, and rename and delete image views. Every static inflate and bind overload
 * hands the layout id to the data binding runtime, which returns a concrete subclass. That
 * subclass fills the final view fields once, through the protected constructor.
 */
package com.zalnorex.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnorex.chatbot.R;

public abstract class RvItemVoiceSessionBinding extends ViewDataBinding {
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
   * _localFieldCount is the number of observed fields passed to the runtime. The Impl passes 0
   * because the layout binds no variables. The views are assigned once here and stay fixed for the
   * life of the binding.
   */
  protected RvItemVoiceSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Uses the default DataBindingComponent. With attachToRoot true the inflated tree is added to
   * root. With false, root only supplies layout params.
   */
  @NonNull
  public static RvItemVoiceSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends in inflateInternal with the rv_item_voice_session layout id, either
   * here or below.
   */
  @Deprecated
  @NonNull
  public static RvItemVoiceSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemVoiceSessionBinding>inflateInternal(inflater, R.layout.rv_item_voice_session, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static RvItemVoiceSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemVoiceSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemVoiceSessionBinding>inflateInternal(inflater, R.layout.rv_item_voice_session, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static RvItemVoiceSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemVoiceSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, so the view must come from
    // rv_item_voice_session for the cast to hold.
    return (RvItemVoiceSessionBinding)bind(component, view, R.layout.rv_item_voice_session);
  }
}
