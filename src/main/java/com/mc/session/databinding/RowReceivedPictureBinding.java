/*
 * Exposes the received-picture row's views as final fields: containers, text views, the message
 * image and a ProgressBar. The protected constructor is the only place they are set and takes them
 * in field order, so the subclass must keep that order. Static helpers inflate
 * row_received_picture or bind an already inflated view of it. The forms without a component fill
 * in DataBindingUtil's default one before reaching inflateInternal or the base bind.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class RowReceivedPictureBinding extends ViewDataBinding {
  @NonNull
  public final TextView idIcon;

  @NonNull
  public final ImageView idMsgImage;

  @NonNull
  public final ProgressBar idMsgProgress;

  @NonNull
  public final TextView idName;

  @NonNull
  public final LinearLayout llItem;

  /**
   * The row's root view; the subclass maps slot 0 to it.
   */
  @NonNull
  public final LinearLayout rlBubbleOut;

  /**
   * Named row_meg_ll in the layout, mapped by the subclass to slot 5.
   */
  @NonNull
  public final LinearLayout rowMegLl;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  protected RowReceivedPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idIcon, ImageView idMsgImage, ProgressBar idMsgProgress, TextView idName,
      LinearLayout llItem, LinearLayout rlBubbleOut, LinearLayout rowMegLl, TextView timestamp,
      TextView tvChatcontent) {
    // The subclass passes 0 local fields, so no observable objects are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.idIcon = idIcon;
    this.idMsgImage = idMsgImage;
    this.idMsgProgress = idMsgProgress;
    this.idName = idName;
    this.llItem = llItem;
    this.rlBubbleOut = rlBubbleOut;
    this.rowMegLl = rowMegLl;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
  }

  @NonNull
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the null-parent form below, both with the
    // row_received_picture layout id.
    return ViewDataBinding.<RowReceivedPictureBinding>inflateInternal(inflater, R.layout.row_received_picture, root, attachToRoot, component);
  }

  @NonNull
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowReceivedPictureBinding>inflateInternal(inflater, R.layout.row_received_picture, null, false, component);
  }

  public static RowReceivedPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReceivedPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from row_received_picture, since the result is cast to this type.
    return (RowReceivedPictureBinding)bind(component, view, R.layout.row_received_picture);
  }
}
