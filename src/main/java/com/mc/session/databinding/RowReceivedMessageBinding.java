/*
 * Exposes the views of the received-message row as final fields, filled once by the protected
 * constructor and never reassigned. A subclass must pass the views in the constructor's parameter
 * order, which matches the field order. Every static inflate and bind helper resolves to the
 * row_received_message layout. The overloads without a component pass the default component from
 * DataBindingUtil, and the result of bind is cast to this type.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.mc.session.R;

import org.libpag.PAGImageView;

public abstract class RowReceivedMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextView idIcon;

  @NonNull
  public final ImageView idMore;

  @NonNull
  public final ImageView idMp3;

  /**
   * Typed as the AppCompat LinearLayoutCompat, not the framework LinearLayout used by the other
   * containers.
   */
  @NonNull
  public final LinearLayoutCompat idMp3Ll;

  @NonNull
  public final TextView idName;

  @NonNull
  public final ImageView idRetry;

  @NonNull
  public final ImageView idSearch;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgProgressPaly;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final PAGImageView pagView;

  /**
   * Holds the layout's root: the subclass passes slot 0 of its mapped views here.
   */
  @NonNull
  public final LinearLayout rlBubbleOut;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  protected RowReceivedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bubble, TextView idIcon, ImageView idMore, ImageView idMp3,
      LinearLayoutCompat idMp3Ll, TextView idName, ImageView idRetry, ImageView idSearch,
      ImageView imgProgress, ImageView imgProgressPaly, LabelsView labels, LinearLayout llItem,
      PAGImageView pagView, LinearLayout rlBubbleOut, TextView timestamp, TextView tvChatcontent) {
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields
    // for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.idIcon = idIcon;
    this.idMore = idMore;
    this.idMp3 = idMp3;
    this.idMp3Ll = idMp3Ll;
    this.idName = idName;
    this.idRetry = idRetry;
    this.idSearch = idSearch;
    this.imgProgress = imgProgress;
    this.imgProgressPaly = imgProgressPaly;
    this.labels = labels;
    this.llItem = llItem;
    this.pagView = pagView;
    this.rlBubbleOut = rlBubbleOut;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
  }

  @NonNull
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; pass false when the parent, such as a
    // RecyclerView, adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowReceivedMessageBinding>inflateInternal(inflater, R.layout.row_received_message, root, attachToRoot, component);
  }

  @NonNull
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent nothing is attached, and the root's layout_ attributes are not turned
    // into layout parameters.
    return ViewDataBinding.<RowReceivedMessageBinding>inflateInternal(inflater, R.layout.row_received_message, null, false, component);
  }

  public static RowReceivedMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReceivedMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_received_message, since the result is cast to this
    // type.
    return (RowReceivedMessageBinding)bind(component, view, R.layout.row_received_message);
  }
}
