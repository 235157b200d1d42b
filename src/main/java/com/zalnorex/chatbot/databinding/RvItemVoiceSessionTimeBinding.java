/*
 * Gives typed access to the single time TextView of the rv_item_voice_session_time layout. Each
 * inflate and bind overload passes that layout id to the data binding runtime, and a concrete
 * subclass fills the final field through the protected constructor.
 */
package com.zalnorex.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnorex.chatbot.R;

public abstract class RvItemVoiceSessionTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView idSessionTime;

  /**
   * The Impl passes 0 as _localFieldCount because no variables are observed. The view is assigned
   * once here.
   */
  protected RvItemVoiceSessionTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idSessionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSessionTime = idSessionTime;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated tree is added to root or
   * only takes its layout params.
   */
  @NonNull
  public static RvItemVoiceSessionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemVoiceSessionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the rv_item_voice_session_time layout id.
    return ViewDataBinding.<RvItemVoiceSessionTimeBinding>inflateInternal(inflater, R.layout.rv_item_voice_session_time, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static RvItemVoiceSessionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemVoiceSessionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemVoiceSessionTimeBinding>inflateInternal(inflater, R.layout.rv_item_voice_session_time, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static RvItemVoiceSessionTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemVoiceSessionTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id, so the view must come from rv_item_voice_session_time for the
    // cast to succeed.
    return (RvItemVoiceSessionTimeBinding)bind(component, view, R.layout.rv_item_voice_session_time);
  }
}
