/*
 * Holds a typed, final reference to each view with an id in the act_my layout: a Toolbar with a
 * title TextView, a NestedScrollView, a RecyclerView, many SettingBar rows, a LinearLayout, three
 * ConstraintLayout blocks and the TextViews inside them. Each field is set once in the constructor
 * and stays tied to the one view tree this binding was built for. The static inflate methods build
 * a new view tree from the layout, and the bind methods wrap a view that was already inflated from
 * it. Both routes go through ViewDataBinding, which supplies the concrete subclass that fills
 * these fields.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.widget.layout.SettingBar;
import com.mc.mine.R;

/**
 * The class is abstract, so callers get instances only through inflate or bind. The subclass owns
 * the mapping from layout views to the constructor arguments.
 */
public abstract class ActMyBinding extends ViewDataBinding {
  /**
   * Every field below is marked NonNull because each of these ids has a slot in the subclass's id
   * table. A view removed from the layout must also be removed here and from that table, or the
   * constructor casts will not line up.
   */
  @NonNull
  public final RecyclerView idMenuUse;

  @NonNull
  public final SettingBar idMineAbout;

  @NonNull
  public final SettingBar idMineCancel;

  @NonNull
  public final SettingBar idMineClearCache;

  @NonNull
  public final SettingBar idMineCustomer;

  @NonNull
  public final SettingBar idMineEmail;

  @NonNull
  public final ConstraintLayout idMineLevel;

  @NonNull
  public final LinearLayout idMineLogin;

  @NonNull
  public final SettingBar idMineLogout;

  @NonNull
  public final SettingBar idMineName;

  @NonNull
  public final SettingBar idMineOrder;

  @NonNull
  public final SettingBar idMinePhone;

  @NonNull
  public final SettingBar idMinePrivacy;

  @NonNull
  public final SettingBar idMineSelfService;

  @NonNull
  public final SettingBar idMineService;

  @NonNull
  public final SettingBar idMineSuggest;

  @NonNull
  public final SettingBar idMineUpdate;

  @NonNull
  public final SettingBar idMineUsage;

  @NonNull
  public final TextView idMineVideoTxt;

  @NonNull
  public final ConstraintLayout idMineVip35;

  @NonNull
  public final SettingBar idMineVip35Tv;

  @NonNull
  public final ConstraintLayout idMineVip40;

  @NonNull
  public final SettingBar idMineVipVoice;

  @NonNull
  public final NestedScrollView idRlHome;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final TextView idVip35Renew;

  @NonNull
  public final TextView idVip35Time;

  @NonNull
  public final TextView idVip40Renew;

  @NonNull
  public final TextView idVip40Time;

  @NonNull
  public final TextView idVipLevelRenew;

  @NonNull
  public final TextView idVipLevelTime;

  /**
   * The view parameters follow the field order, not the order of the views in the layout. A
   * subclass must pass each view in this exact position, so adding a field means changing the
   * signature and every caller. _localFieldCount goes straight to ViewDataBinding and sets how
   * many observable fields the binding can track.
   */
  protected ActMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idMenuUse, SettingBar idMineAbout, SettingBar idMineCancel,
      SettingBar idMineClearCache, SettingBar idMineCustomer, SettingBar idMineEmail,
      ConstraintLayout idMineLevel, LinearLayout idMineLogin, SettingBar idMineLogout,
      SettingBar idMineName, SettingBar idMineOrder, SettingBar idMinePhone,
      SettingBar idMinePrivacy, SettingBar idMineSelfService, SettingBar idMineService,
      SettingBar idMineSuggest, SettingBar idMineUpdate, SettingBar idMineUsage,
      TextView idMineVideoTxt, ConstraintLayout idMineVip35, SettingBar idMineVip35Tv,
      ConstraintLayout idMineVip40, SettingBar idMineVipVoice, NestedScrollView idRlHome,
      Toolbar idToolbar, TextView idTvTitle, TextView idVip35Renew, TextView idVip35Time,
      TextView idVip40Renew, TextView idVip40Time, TextView idVipLevelRenew,
      TextView idVipLevelTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idMenuUse = idMenuUse;
    this.idMineAbout = idMineAbout;
    this.idMineCancel = idMineCancel;
    this.idMineClearCache = idMineClearCache;
    this.idMineCustomer = idMineCustomer;
    this.idMineEmail = idMineEmail;
    this.idMineLevel = idMineLevel;
    this.idMineLogin = idMineLogin;
    this.idMineLogout = idMineLogout;
    this.idMineName = idMineName;
    this.idMineOrder = idMineOrder;
    this.idMinePhone = idMinePhone;
    this.idMinePrivacy = idMinePrivacy;
    this.idMineSelfService = idMineSelfService;
    this.idMineService = idMineService;
    this.idMineSuggest = idMineSuggest;
    this.idMineUpdate = idMineUpdate;
    this.idMineUsage = idMineUsage;
    this.idMineVideoTxt = idMineVideoTxt;
    this.idMineVip35 = idMineVip35;
    this.idMineVip35Tv = idMineVip35Tv;
    this.idMineVip40 = idMineVip40;
    this.idMineVipVoice = idMineVipVoice;
    this.idRlHome = idRlHome;
    this.idToolbar = idToolbar;
    this.idTvTitle = idTvTitle;
    this.idVip35Renew = idVip35Renew;
    this.idVip35Time = idVip35Time;
    this.idVip40Renew = idVip40Renew;
    this.idVip40Time = idVip40Time;
    this.idVipLevelRenew = idVipLevelRenew;
    this.idVipLevelTime = idVipLevelTime;
  }

  /**
   * Uses the default binding component, so callers with a parent ViewGroup need not supply one.
   */
  @NonNull
  public static ActMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.act_my against root and returns the typed binding. With
   * attachToRoot true the new tree is added to root. With false, root is only used for layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ActMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMyBinding>inflateInternal(inflater, R.layout.act_my, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent, for example as an activity's content view.
   */
  @NonNull
  public static ActMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to anything and
    // has no parent layout parameters.
    return ViewDataBinding.<ActMyBinding>inflateInternal(inflater, R.layout.act_my, null, false, component);
  }

  /**
   * For a view that already exists and was inflated from act_my, such as one found in an activity.
   */
  public static ActMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from act_my, since that layout id is passed to the
    // lookup.
    return (ActMyBinding)bind(component, view, R.layout.act_my);
  }
}
