/*
 * Provides the typed view holder for the item_device layout. Its seven final fields keep the
 * device row's image views, text views and a plain view, and mDevice holds the DeviceModel
 * currently shown. Rows come from inflate, which builds a new tree, or from bind, which wraps an
 * existing one. Both paths hand R.layout.item_device to ViewDataBinding, which returns the
 * subclass that implements setDevice and writes the device's fields into the text views.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.DeviceModel;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adapterDeviceImageView;

  @NonNull
  public final TextView adapterDeviceName;

  @NonNull
  public final TextView adapterDeviceState;

  @NonNull
  public final ImageView itemDevsetIv;

  @NonNull
  public final ImageView itemLinechartIv;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view;

  @Bindable
  protected DeviceModel mDevice;

  /**
   * Stores views the subclass has already looked up and cast. _localFieldCount sets how many
   * observable objects the binding can listen to at once.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adapterDeviceImageView, TextView adapterDeviceName, TextView adapterDeviceState,
      ImageView itemDevsetIv, ImageView itemLinechartIv, TextView textView3, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterDeviceImageView = adapterDeviceImageView;
    this.adapterDeviceName = adapterDeviceName;
    this.adapterDeviceState = adapterDeviceState;
    this.itemDevsetIv = itemDevsetIv;
    this.itemLinechartIv = itemLinechartIv;
    this.textView3 = textView3;
    this.view = view;
  }

  /**
   * The subclass stores the model, registers for its property changes and schedules a rebind.
   * Passing null shows empty or default values on the next pass.
   */
  public abstract void setDevice(@Nullable DeviceModel device);

  @Nullable
  public DeviceModel getDevice() {
    return mDevice;
  }

  /**
   * Passing a parent with attachToRoot false gives the row layout params from that parent without
   * adding it, which is how list adapters usually inflate rows.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any component passed here reaches inflateInternal unchanged; the non-deprecated overloads
    // always supply DataBindingUtil's default.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must attach
   * the view itself.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view is expected to be the root of an item_device
   * layout.
   */
  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
