/*
 * Holds typed references to the views of the act_home_chat layout and offers factory methods that
 * inflate it or attach to a view already inflated from it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.act_home_chat. The ones without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Several field names match those in
 * ActChatBinding, such as idEtContent, idIvSend, idSendImg and idStayCl. The two classes share no
 * type beyond ViewDataBinding, though, so code written against one cannot take the other.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.mb.widget.view.TyperTextView;
import com.mc.session.R;

/**
 * Abstract; instances come from the static inflate and bind factories.
 */
public abstract class ActHomeChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idBottomLl;

  @NonNull
  public final EditText idEtContent;

  @NonNull
  public final TextView idIcon;

  @NonNull
  public final LinearLayout idImgToImg;

  @NonNull
  public final LinearLayout idImgToTxt;

  @NonNull
  public final ImageView idIv3Ic;

  @NonNull
  public final ImageView idIv4Ic;

  @NonNull
  public final ImageView idIvMediaIc;

  @NonNull
  public final ImageView idIvMediaIcLock;

  @NonNull
  public final ImageView idIvRightIc;

  @NonNull
  public final ImageView idIvSend;

  @NonNull
  public final TextView idName;

  @NonNull
  public final ConstraintLayout idRlMenu;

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
  public final Toolbar idToolbar;

  @NonNull
  public final LinearLayout idTxtToImg;

  @NonNull
  public final LinearLayout idTxtToImgLl;

  @NonNull
  public final LinearLayout idVoice;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivUser;

  /**
   * Typed as LabelsView from com.donkingliang.labels, so code reaching this field depends on that
   * library.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llSendTv;

  @NonNull
  public final LinearLayout llStart;

  /**
   * The only RecyclerView in this binding.
   */
  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final LinearLayout svLeft35;

  @NonNull
  public final LinearLayout svMedia;

  @NonNull
  public final LinearLayout svRight40;

  /**
   * Typed as TyperTextView from com.mb.widget.view, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final TyperTextView tvChatcontent;

  /**
   * Only stores each view in the field of the same name. Any subclass must pass the views in
   * exactly this parameter order, so reordering here means changing every caller too.
   */
  protected ActHomeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idBottomLl, EditText idEtContent, TextView idIcon, LinearLayout idImgToImg,
      LinearLayout idImgToTxt, ImageView idIv3Ic, ImageView idIv4Ic, ImageView idIvMediaIc,
      ImageView idIvMediaIcLock, ImageView idIvRightIc, ImageView idIvSend, TextView idName,
      ConstraintLayout idRlMenu, ImageView idSendImg, ImageView idSendImgClose,
      ImageView idSendRecord, ConstraintLayout idStayCl, ImageView idStaySendImg, Toolbar idToolbar,
      LinearLayout idTxtToImg, LinearLayout idTxtToImgLl, LinearLayout idVoice, ImageView ivHistory,
      ImageView ivUser, LabelsView labels, LinearLayout linearLayout, LinearLayout llSendTv,
      LinearLayout llStart, RecyclerView rl, LinearLayout svLeft35, LinearLayout svMedia,
      LinearLayout svRight40, TyperTextView tvChatcontent) {
    // _localFieldCount goes straight to ViewDataBinding; it is the number of observed fields the
    // subclass reports.
    super(_bindingComponent, _root, _localFieldCount);
    this.idBottomLl = idBottomLl;
    this.idEtContent = idEtContent;
    this.idIcon = idIcon;
    this.idImgToImg = idImgToImg;
    this.idImgToTxt = idImgToTxt;
    this.idIv3Ic = idIv3Ic;
    this.idIv4Ic = idIv4Ic;
    this.idIvMediaIc = idIvMediaIc;
    this.idIvMediaIcLock = idIvMediaIcLock;
    this.idIvRightIc = idIvRightIc;
    this.idIvSend = idIvSend;
    this.idName = idName;
    this.idRlMenu = idRlMenu;
    this.idSendImg = idSendImg;
    this.idSendImgClose = idSendImgClose;
    this.idSendRecord = idSendRecord;
    this.idStayCl = idStayCl;
    this.idStaySendImg = idStaySendImg;
    this.idToolbar = idToolbar;
    this.idTxtToImg = idTxtToImg;
    this.idTxtToImgLl = idTxtToImgLl;
    this.idVoice = idVoice;
    this.ivHistory = ivHistory;
    this.ivUser = ivUser;
    this.labels = labels;
    this.linearLayout = linearLayout;
    this.llSendTv = llSendTv;
    this.llStart = llStart;
    this.rl = rl;
    this.svLeft35 = svLeft35;
    this.svMedia = svMedia;
    this.svRight40 = svRight40;
    this.tvChatcontent = tvChatcontent;
  }

  @NonNull
  public static ActHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit DataBindingComponent.
    return ViewDataBinding.<ActHomeChatBinding>inflateInternal(inflater, R.layout.act_home_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActHomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking form with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<ActHomeChatBinding>inflateInternal(inflater, R.layout.act_home_chat, null, false, component);
  }

  public static ActHomeChatBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActHomeChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to ActHomeChatBinding, so the view is expected to be the root of
    // act_home_chat.
    return (ActHomeChatBinding)bind(component, view, R.layout.act_home_chat);
  }
}
