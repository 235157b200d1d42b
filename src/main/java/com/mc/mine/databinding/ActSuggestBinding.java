/*
 * Declares typed view fields for the act_suggest layout, two EditTexts and a TextView, and the
 * static factories that create its binding. Each inflate or bind overload without a component
 * argument looks up DataBindingUtil's default component. It then forwards to the deprecated
 * overload, which passes R.layout.act_suggest to ViewDataBinding to inflate or bind.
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

public abstract class ActSuggestBinding extends ViewDataBinding {
  @NonNull
  public final EditText idSuggestDescribe;

  @NonNull
  public final EditText idSuggestDesire;

  @NonNull
  public final TextView idSuggestSubmit;

  /**
   * Only subclasses create instances, and the three views arrive already found and cast.
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields.
   */
  protected ActSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idSuggestDescribe, EditText idSuggestDesire, TextView idSuggestSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSuggestDescribe = idSuggestDescribe;
    this.idSuggestDesire = idSuggestDesire;
    this.idSuggestSubmit = idSuggestSubmit;
  }

  /**
   * attachToRoot follows LayoutInflater rules. When it is true the new views are added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActSuggestBinding>inflateInternal(inflater, R.layout.act_suggest, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as calling the deprecated overload with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ActSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActSuggestBinding>inflateInternal(inflater, R.layout.act_suggest, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from act_suggest, using the default component.
   * The layout id passed along names the layout the view is expected to hold.
   */
  public static ActSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActSuggestBinding)bind(component, view, R.layout.act_suggest);
  }
}
