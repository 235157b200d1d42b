/*
 * Gives typed access to the seven views of the act_login layout: phone and code EditTexts, a body
 * LinearLayout, an agreement CheckBox and its TextView, a login TextView and a CountdownView from
 * com.mb.widget.view. The inflate overloads build the views and binding together, and bind wraps
 * an existing view. Short overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take a component.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.widget.view.CountdownView;
import com.mc.mine.R;

public abstract class ActLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout idLoginBodyLl;

  @NonNull
  public final CheckBox idLoginCheck;

  @NonNull
  public final TextView idLoginCheckTv;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final CountdownView sentCode;

  /**
   * The parameters run alphabetically by field name, not in layout order, so a subclass must map
   * each view to the matching position, as ActLoginBindingImpl does with its slot numbers.
   */
  protected ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etPhone, LinearLayout idLoginBodyLl, CheckBox idLoginCheck, TextView idLoginCheckTv, TextView phoneLogin, CountdownView sentCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.idLoginBodyLl = idLoginBodyLl;
    this.idLoginCheck = idLoginCheck;
    this.idLoginCheckTv = idLoginCheckTv;
    this.phoneLogin = phoneLogin;
    this.sentCode = sentCode;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater: the tree is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.act_login.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is detached until the caller attaches it.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, null, false, component);
  }

  public static ActLoginBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none has been set in DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view or a new one for R.layout.act_login; the cast
    // holds because the layout id is fixed.
    return (ActLoginBinding)bind(component, view, R.layout.act_login);
  }
}
