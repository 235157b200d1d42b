/*
 * Declares the two TextView fields of the item_common_question layout and the static factories
 * that create its binding. Overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass R.layout.item_common_question to
 * ViewDataBinding for inflation or binding.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mine.R;

public abstract class ItemCommonQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView idItemCommon;

  @NonNull
  public final TextView idItemTitle;

  /**
   * The parameter order is idItemCommon, then idItemTitle. Both are TextViews, so a subclass that
   * swaps them still compiles but fills each field with the wrong view.
   */
  protected ItemCommonQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idItemCommon, TextView idItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idItemCommon = idItemCommon;
    this.idItemTitle = idItemTitle;
  }

  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent supplies layout parameters but the view is
    // not added to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonQuestionBinding>inflateInternal(inflater, R.layout.item_common_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonQuestionBinding>inflateInternal(inflater, R.layout.item_common_question, null, false, component);
  }

  public static ItemCommonQuestionBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from item_common_question, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonQuestionBinding)bind(component, view, R.layout.item_common_question);
  }
}
