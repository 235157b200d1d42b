/*
 * Holds typed references to the views of the act_chat layout and offers factory methods that
 * inflate that layout or attach to an already inflated view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.act_chat. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The protected constructor only stores the
 * views it is given. The fields are final, so a binding stays tied to one inflated view tree for
 * its whole life.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.session.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract: instances come from the static inflate and bind factories, which return the object
 * ViewDataBinding creates for the layout.
 */
public abstract class ActChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idBottomLl;

  @NonNull
  public final ViewFlipper idChatNotice;

  @NonNull
  public final EditText idEtContent;

  @NonNull
  public final ImageView idIvSend;

  @NonNull
  public final ConstraintLayout idRlMenu;

  @NonNull
  public final RecyclerView idRvChat;

  @NonNull
  public final ImageView idSendImg;

  @NonNull
  public final ImageView idSendImgClose;

  @NonNull
  public final ImageView idSendRecord;

  @NonNull
  public final ConstraintLayout idStayCl;

  @NonNull
  public final ImageView idStaySendImg;

  @NonNull
  public final TextView idStop;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivNewSession;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SmartRefreshLayout srl;

  protected ActChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idBottomLl, ViewFlipper idChatNotice, EditText idEtContent, ImageView idIvSend,
      ConstraintLayout idRlMenu, RecyclerView idRvChat, ImageView idSendImg, ImageView idSendImgClose,
      ImageView idSendRecord, ConstraintLayout idStayCl, ImageView idStaySendImg, TextView idStop,
      Toolbar idToolbar, ImageView ivInfo, ImageView ivNewSession, LinearLayout linearLayout,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBottomLl = idBottomLl;
    this.idChatNotice = idChatNotice;
    this.idEtContent = idEtContent;
    this.idIvSend = idIvSend;
    this.idRlMenu = idRlMenu;
    this.idRvChat = idRvChat;
    this.idSendImg = idSendImg;
    this.idSendImgClose = idSendImgClose;
    this.idSendRecord = idSendRecord;
    this.idStayCl = idStayCl;
    this.idStaySendImg = idStaySendImg;
    this.idStop = idStop;
    this.idToolbar = idToolbar;
    this.ivInfo = ivInfo;
    this.ivNewSession = ivNewSession;
    this.linearLayout = linearLayout;
    this.srl = srl;
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that lets the caller supply its own DataBindingComponent instead of the
    // default one.
    return ViewDataBinding.<ActChatBinding>inflateInternal(inflater, R.layout.act_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching (null root, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking form, with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<ActChatBinding>inflateInternal(inflater, R.layout.act_chat, null, false, component);
  }

  public static ActChatBinding bind(@NonNull View view) {
    // Wraps a view already inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ActChatBinding, so the view is expected to be the root of act_chat.
    return (ActChatBinding)bind(component, view, R.layout.act_chat);
  }
}
