/*
 * Declares the typed handle for the dialog_large_image layout: the idIvClone ImageView and the
 * idSave and idShare TextViews, assigned once in the constructor and exposed as public final
 * fields. The static inflate and bind overloads load or wrap R.layout.dialog_large_image. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * versions.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class DialogLargeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idIvClone;

  @NonNull
  public final TextView idSave;

  @NonNull
  public final TextView idShare;

  /**
   * idSave and idShare have the same TextView type, so their argument order is the only thing that
   * tells them apart.
   */
  protected DialogLargeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idIvClone, TextView idSave, TextView idShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idIvClone = idIvClone;
    this.idSave = idSave;
    this.idShare = idShare;
  }

  @NonNull
  public static DialogLargeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot false lets the view take root's layout params without being
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLargeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLargeImageBinding>inflateInternal(inflater, R.layout.dialog_large_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLargeImageBinding>inflateInternal(inflater, R.layout.dialog_large_image, null, false, component);
  }

  public static DialogLargeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLargeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reuses an existing view tree instead of inflating one. The cast expects the view to
    // come from dialog_large_image.
    return (DialogLargeImageBinding)bind(component, view, R.layout.dialog_large_image);
  }
}
