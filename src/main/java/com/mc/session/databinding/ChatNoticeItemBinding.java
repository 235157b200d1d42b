/*
 * Declares the typed handle for the chat_notice_item layout, holding the idNotice and
 * idNoticeClose ImageViews set once by the constructor. The inflate overloads build the view tree
 * from R.layout.chat_notice_item, and bind wraps a root that is already inflated. Each
 * non-deprecated overload only adds DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class ChatNoticeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idNotice;

  @NonNull
  public final ImageView idNoticeClose;

  /**
   * Both views are ImageViews, so swapping the last two arguments compiles yet exchanges the
   * fields.
   */
  protected ChatNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idNotice, ImageView idNoticeClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idNotice = idNotice;
    this.idNoticeClose = idNoticeClose;
  }

  @NonNull
  public static ChatNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so the explicit type argument fixes the return type without a
    // cast.
    return ViewDataBinding.<ChatNoticeItemBinding>inflateInternal(inflater, R.layout.chat_notice_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ChatNoticeItemBinding>inflateInternal(inflater, R.layout.chat_notice_item, null, false, component);
  }

  public static ChatNoticeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatNoticeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatNoticeItemBinding)bind(component, view, R.layout.chat_notice_item);
  }
}
