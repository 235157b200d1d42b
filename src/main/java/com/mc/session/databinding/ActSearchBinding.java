/*
 * Declares the typed handle for the act_search layout: the idCancel TextView, idSearch EditText,
 * rl RecyclerView and srl SmartRefreshLayout, each stored once by the constructor. The static
 * inflate and bind overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.act_search and cast the result to ActSearchBinding.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.session.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCancel;

  @NonNull
  public final EditText idSearch;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The concrete subclass passes 0 because it
   * observes nothing.
   */
  protected ActSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idCancel, EditText idSearch, RecyclerView rl, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCancel = idCancel;
    this.idSearch = idSearch;
    this.rl = rl;
    this.srl = srl;
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActSearchBinding>inflateInternal(inflater, R.layout.act_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view stays detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActSearchBinding>inflateInternal(inflater, R.layout.act_search, null, false, component);
  }

  public static ActSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActSearchBinding)bind(component, view, R.layout.act_search);
  }
}
