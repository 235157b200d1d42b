/*
 * Gives typed access to the act_refund layout: two EditTexts, for a merchant number and a
 * transaction number, and a submit TextView. The inflate overloads create views and binding
 * together, and bind wraps a view inflated earlier. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mine.R;

public abstract class ActRefundBinding extends ViewDataBinding {
  @NonNull
  public final EditText idRefundMerchantNumber;

  @NonNull
  public final TextView idRefundSubmit;

  @NonNull
  public final EditText idRefundTransactionNumber;

  /**
   * The parameters run alphabetically by field name, so the submit TextView sits between the two
   * EditTexts and a subclass must pass its views in that order.
   */
  protected ActRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idRefundMerchantNumber, TextView idRefundSubmit, EditText idRefundTransactionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRefundMerchantNumber = idRefundMerchantNumber;
    this.idRefundSubmit = idRefundSubmit;
    this.idRefundTransactionNumber = idRefundTransactionNumber;
  }

  @NonNull
  public static ActRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated tree is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.act_refund.
    return ViewDataBinding.<ActRefundBinding>inflateInternal(inflater, R.layout.act_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.<ActRefundBinding>inflateInternal(inflater, R.layout.act_refund, null, false, component);
  }

  public static ActRefundBinding bind(@NonNull View view) {
    // Falls back to the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on the view or a new one for R.layout.act_refund; the cast
    // depends on that layout id.
    return (ActRefundBinding)bind(component, view, R.layout.act_refund);
  }
}
