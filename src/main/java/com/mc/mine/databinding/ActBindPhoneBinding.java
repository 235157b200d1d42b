/*
 * Exposes thirteen typed views of the act_bind_phone layout and the static factories that inflate
 * that layout or attach a binding to a view already built from it. The plain inflate and bind
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * hand R.layout.act_bind_phone to ViewDataBinding. Views reach the fields only through the
 * protected constructor, in its fixed parameter order, so a subclass must pass them in exactly
 * that sequence.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.widget.view.CountdownView;
import com.mc.mine.R;

public abstract class ActBindPhoneBinding extends ViewDataBinding {
  /**
   * All thirteen view fields are final and assigned only in the constructor, never null per their
   * annotation.
   */
  @NonNull
  public final EditText idBindEtCode;

  @NonNull
  public final EditText idBindEtPhone;

  @NonNull
  public final TextView idBindPhoneCom;

  @NonNull
  public final LinearLayoutCompat idBindPhoneInfo;

  @NonNull
  public final ImageView idBindPhoneIv;

  @NonNull
  public final LinearLayoutCompat idBindPhoneLl;

  @NonNull
  public final TextView idBindPhoneTime;

  /**
   * Typed as CountdownView from com.mb.widget.view, so the subclass cast for this slot must name
   * that class.
   */
  @NonNull
  public final CountdownView idBindSentCode;

  @NonNull
  public final TextView idBindSubmit;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final TextView idUserId;

  @NonNull
  public final TextView idVipEndTime;

  protected ActBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idBindEtCode, EditText idBindEtPhone, TextView idBindPhoneCom,
      LinearLayoutCompat idBindPhoneInfo, ImageView idBindPhoneIv,
      LinearLayoutCompat idBindPhoneLl, TextView idBindPhoneTime, CountdownView idBindSentCode,
      TextView idBindSubmit, Toolbar idToolbar, TextView idTvTitle, TextView idUserId,
      TextView idVipEndTime) {
    // Passes the observed field count through; the subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.idBindEtCode = idBindEtCode;
    this.idBindEtPhone = idBindEtPhone;
    this.idBindPhoneCom = idBindPhoneCom;
    this.idBindPhoneInfo = idBindPhoneInfo;
    this.idBindPhoneIv = idBindPhoneIv;
    this.idBindPhoneLl = idBindPhoneLl;
    this.idBindPhoneTime = idBindPhoneTime;
    this.idBindSentCode = idBindSentCode;
    this.idBindSubmit = idBindSubmit;
    this.idToolbar = idToolbar;
    this.idTvTitle = idTvTitle;
    this.idUserId = idUserId;
    this.idVipEndTime = idVipEndTime;
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated; root and attachToRoot are passed unchanged.
    return ViewDataBinding.<ActBindPhoneBinding>inflateInternal(inflater, R.layout.act_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload below, which passes a null root and false, leaving the view
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters from the root element are not applied to a container.
    return ViewDataBinding.<ActBindPhoneBinding>inflateInternal(inflater, R.layout.act_bind_phone, null, false, component);
  }

  public static ActBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of ViewDataBinding.bind for the act_bind_phone layout to this type.
    return (ActBindPhoneBinding)bind(component, view, R.layout.act_bind_phone);
  }
}
