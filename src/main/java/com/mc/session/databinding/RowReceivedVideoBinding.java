/*
 * Gives final, typed fields for the received-video row, whose RelativeLayout root holds image and
 * text views and a LinearLayout data area. Only the protected constructor sets the fields, in the
 * order of its parameters. Every static inflate or bind helper uses the row_received_video layout,
 * and the short forms forward with DataBindingUtil's default component.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class RowReceivedVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chattingContentIv;

  @NonNull
  public final TextView chattingLengthIv;

  @NonNull
  public final TextView chattingSizeIv;

  @NonNull
  public final ImageView chattingStatusBtn;

  /**
   * A LinearLayout inside the RelativeLayout root; the subclass maps it to slot 4.
   */
  @NonNull
  public final LinearLayout chattingVideoDataArea;

  @NonNull
  public final ImageView ivUserhead;

  /**
   * A RelativeLayout here, unlike the LinearLayout root of the message and picture rows.
   */
  @NonNull
  public final RelativeLayout rlBubbleOut;

  @NonNull
  public final TextView tvUserid;

  protected RowReceivedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chattingContentIv, TextView chattingLengthIv, TextView chattingSizeIv,
      ImageView chattingStatusBtn, LinearLayout chattingVideoDataArea, ImageView ivUserhead,
      RelativeLayout rlBubbleOut, TextView tvUserid) {
    // With 0 local fields, this binding observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.chattingContentIv = chattingContentIv;
    this.chattingLengthIv = chattingLengthIv;
    this.chattingSizeIv = chattingSizeIv;
    this.chattingStatusBtn = chattingStatusBtn;
    this.chattingVideoDataArea = chattingVideoDataArea;
    this.ivUserhead = ivUserhead;
    this.rlBubbleOut = rlBubbleOut;
    this.tvUserid = tvUserid;
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the four-argument form is the single path for an
    // inflate that takes a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowReceivedVideoBinding>inflateInternal(inflater, R.layout.row_received_video, root, attachToRoot, component);
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root itself.
    return ViewDataBinding.<RowReceivedVideoBinding>inflateInternal(inflater, R.layout.row_received_video, null, false, component);
  }

  public static RowReceivedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReceivedVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which assumes the view came from row_received_video.
    return (RowReceivedVideoBinding)bind(component, view, R.layout.row_received_video);
  }
}
