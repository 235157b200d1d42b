/*
 * Declares typed fields for the seven views of the act_unbind_device layout, two
 * LinearLayoutCompat containers and five TextViews, plus static factories that inflate or bind
 * that layout. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass R.layout.act_unbind_device to ViewDataBinding.
 * The fields are final and set once in the protected constructor.
 */
package com.mc.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mine.R;

public abstract class ActUnbindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat idUnbindDevInfo;

  @NonNull
  public final LinearLayoutCompat idUnbindDevLl;

  @NonNull
  public final TextView idUnbindDevTime;

  @NonNull
  public final TextView idUnbindSubmit;

  @NonNull
  public final TextView idUserDevice;

  @NonNull
  public final TextView idUserId;

  @NonNull
  public final TextView idUserPhone;

  /**
   * Parameters arrive in the same order as the fields above, and a subclass must follow that order
   * when passing its mapped views. Because five of them are TextViews, swapping two still compiles
   * but puts the wrong view in each field.
   */
  protected ActUnbindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat idUnbindDevInfo, LinearLayoutCompat idUnbindDevLl, TextView idUnbindDevTime, TextView idUnbindSubmit, TextView idUserDevice, TextView idUserId, TextView idUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idUnbindDevInfo = idUnbindDevInfo;
    this.idUnbindDevLl = idUnbindDevLl;
    this.idUnbindDevTime = idUnbindDevTime;
    this.idUnbindSubmit = idUnbindSubmit;
    this.idUserDevice = idUserDevice;
    this.idUserId = idUserId;
    this.idUserPhone = idUserPhone;
  }

  @NonNull
  public static ActUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload does the actual inflation. component may be null.
   */
  @Deprecated
  @NonNull
  public static ActUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActUnbindDeviceBinding>inflateInternal(inflater, R.layout.act_unbind_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null root and attachToRoot false, so the returned root view has no
   * parent.
   */
  @Deprecated
  @NonNull
  public static ActUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActUnbindDeviceBinding>inflateInternal(inflater, R.layout.act_unbind_device, null, false, component);
  }

  public static ActUnbindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view already inflated from act_unbind_device and casts the result
   * to this type.
   */
  @Deprecated
  public static ActUnbindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActUnbindDeviceBinding)bind(component, view, R.layout.act_unbind_device);
  }
}
