/*
 * Data binding class for the act_webview layout. It holds typed, non-null references to the
 * layout's views that have IDs: a toolbar and title, a progress bar, a refresh layout, a status
 * layout, a browser view and a bottom bar. Callers get an instance from inflate or bind. Those go
 * through ViewDataBinding, which creates ActWebviewBindingImpl, and its constructor sets these
 * fields once.
 */
package com.mp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.widget.view.StatusLayout;
import com.mb.widget.view.web.BrowserView;
import com.mp.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActWebviewBinding extends ViewDataBinding {
  @NonNull
  public final StatusLayout hlBrowserHint;

  @NonNull
  public final LinearLayout idBottomLl;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BrowserView wvBrowserView;

  /**
   * Called by the concrete subclass with views it found by ID. _localFieldCount is the number of
   * observable fields the layout watches, which is 0 in ActWebviewBindingImpl.
   */
  protected ActWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusLayout hlBrowserHint, LinearLayout idBottomLl, Toolbar idToolbar, TextView idTvTitle,
      ProgressBar mProgressBar, SmartRefreshLayout refreshLayout, BrowserView wvBrowserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hlBrowserHint = hlBrowserHint;
    this.idBottomLl = idBottomLl;
    this.idToolbar = idToolbar;
    this.idTvTitle = idTvTitle;
    this.mProgressBar = mProgressBar;
    this.refreshLayout = refreshLayout;
    this.wvBrowserView = wvBrowserView;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true, the new
   * view is added to root.
   */
  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own component. inflateInternal inflates R.layout.act_webview and
    // returns the binding made for it.
    return ViewDataBinding.<ActWebviewBinding>inflateInternal(inflater, R.layout.act_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActWebviewBinding>inflateInternal(inflater, R.layout.act_webview, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The view must come from act_webview, since the layout
   * id is fixed here.
   */
  public static ActWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActWebviewBinding)bind(component, view, R.layout.act_webview);
  }
}
