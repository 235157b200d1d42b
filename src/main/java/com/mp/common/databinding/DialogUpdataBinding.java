/*
 * Data binding class for the dialog_updata layout, holding non-null references to a cancel text, a
 * progress bar, a content text and an update text. inflate and bind delegate to ViewDataBinding,
 * which builds the concrete binding for this layout; its constructor sets these fields once.
 */
package com.mp.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mp.common.R;

public abstract class DialogUpdataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCanel;

  @NonNull
  public final ProgressBar pbUpdateProgress;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateUpdate;

  /**
   * Called only by the concrete subclass, which passes the views it found by ID. The field names
   * keep the layout's IDs as written.
   */
  protected DialogUpdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCanel, ProgressBar pbUpdateProgress, TextView tvUpdateContent,
      TextView tvUpdateUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCanel = btnCanel;
    this.pbUpdateProgress = pbUpdateProgress;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateUpdate = tvUpdateUpdate;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the view is added to root.
   */
  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller supply its own component. inflateInternal inflates R.layout.dialog_updata and
    // returns its binding.
    return ViewDataBinding.<DialogUpdataBinding>inflateInternal(inflater, R.layout.dialog_updata, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdataBinding>inflateInternal(inflater, R.layout.dialog_updata, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must come from dialog_updata since that layout id is
   * fixed here.
   */
  public static DialogUpdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdataBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUpdataBinding)bind(component, view, R.layout.dialog_updata);
  }
}
