/*
 * Holds typed, final references to the received-voice row's views: the RelativeLayout root, two
 * image views and two text views. The protected constructor sets them once, in field order. Static
 * inflate helpers build the row_received_voice layout, with or without a parent. The bind helpers
 * wrap a view already inflated from it, and each short form forwards DataBindingUtil's default
 * component.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class RowReceivedVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final ImageView ivVoice;

  /**
   * The layout root; the subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout rlBubbleOut;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvUserid;

  protected RowReceivedVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserhead, ImageView ivVoice, RelativeLayout rlBubbleOut, TextView tvLength,
      TextView tvUserid) {
    // _localFieldCount is 0 from the subclass, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserhead = ivUserhead;
    this.ivVoice = ivVoice;
    this.rlBubbleOut = rlBubbleOut;
    this.tvLength = tvLength;
    this.tvUserid = tvUserid;
  }

  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root straight away.
    return ViewDataBinding.<RowReceivedVoiceBinding>inflateInternal(inflater, R.layout.row_received_voice, root, attachToRoot, component);
  }

  @NonNull
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned view to a parent.
    return ViewDataBinding.<RowReceivedVoiceBinding>inflateInternal(inflater, R.layout.row_received_voice, null, false, component);
  }

  public static RowReceivedVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReceivedVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from row_received_voice.
    return (RowReceivedVoiceBinding)bind(component, view, R.layout.row_received_voice);
  }
}
