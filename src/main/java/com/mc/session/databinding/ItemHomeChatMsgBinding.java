/*
 * Gives typed access to the chat-message item layout, whose only exposed view is a single
 * TextView. Every inflate overload ends in inflateInternal with the item_home_chat_msg layout, and
 * the short forms fill in the default binding component. The bind overloads wrap a view that was
 * already inflated from that layout. The concrete subclass supplies the TextView through the
 * protected constructor.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class ItemHomeChatMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView idItemContentTv;

  protected ItemHomeChatMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idItemContentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idItemContentTv = idItemContentTv;
  }

  @NonNull
  public static ItemHomeChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeChatMsgBinding>inflateInternal(inflater, R.layout.item_home_chat_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root is not attached, and LayoutInflater does not turn the
    // root's layout_ attributes into layout parameters.
    return ViewDataBinding.<ItemHomeChatMsgBinding>inflateInternal(inflater, R.layout.item_home_chat_msg, null, false, component);
  }

  public static ItemHomeChatMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeChatMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_home_chat_msg.
    return (ItemHomeChatMsgBinding)bind(component, view, R.layout.item_home_chat_msg);
  }
}
