/*
 * Provides the typed view holder for the item_register_coil layout. Its final fields keep four
 * image views, a name text view and a Switch, and mRegcoil holds the RegDataModel currently shown.
 * A row is made by inflate, which builds a new tree, or by bind, which wraps an existing one. Both
 * pass R.layout.item_register_coil to ViewDataBinding, which returns the subclass that implements
 * setRegcoil. getRegcoil reads back only what setRegcoil stored.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.RegDataModel;

public abstract class ItemRegisterCoilBinding extends ViewDataBinding {
  @NonNull
  public final ImageView RegisterValueImageView;

  @NonNull
  public final ImageView RegisterValueIv;

  @NonNull
  public final TextView RegisterValueName;

  @NonNull
  public final Switch RegisterValueSwitch;

  @NonNull
  public final ImageView RegisterValueWarn;

  @NonNull
  public final ImageView itemRegsetIv;

  @Bindable
  protected RegDataModel mRegcoil;

  /**
   * Receives views the subclass has already looked up and cast, and stores them. _localFieldCount
   * tells ViewDataBinding how many observable objects can be watched.
   */
  protected ItemRegisterCoilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView RegisterValueImageView, ImageView RegisterValueIv, TextView RegisterValueName,
      Switch RegisterValueSwitch, ImageView RegisterValueWarn, ImageView itemRegsetIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RegisterValueImageView = RegisterValueImageView;
    this.RegisterValueIv = RegisterValueIv;
    this.RegisterValueName = RegisterValueName;
    this.RegisterValueSwitch = RegisterValueSwitch;
    this.RegisterValueWarn = RegisterValueWarn;
    this.itemRegsetIv = itemRegsetIv;
  }

  /**
   * The subclass stores the model, listens for its changes and schedules a rebind of the row
   * views.
   */
  public abstract void setRegcoil(@Nullable RegDataModel regcoil);

  @Nullable
  public RegDataModel getRegcoil() {
    return mRegcoil;
  }

  /**
   * Supplies DataBindingUtil's default component, so adapters registered through it apply to this
   * layout.
   */
  @NonNull
  public static ItemRegisterCoilBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemRegisterCoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to inflateInternal unchanged. The non-deprecated overloads always
    // supply the default one instead.
    return ViewDataBinding.<ItemRegisterCoilBinding>inflateInternal(inflater, R.layout.item_register_coil, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the returned root
   * view to a container.
   */
  @NonNull
  public static ItemRegisterCoilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemRegisterCoilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRegisterCoilBinding>inflateInternal(inflater, R.layout.item_register_coil, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The view is expected to be the
   * root of an item_register_coil layout.
   */
  public static ItemRegisterCoilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRegisterCoilBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRegisterCoilBinding)bind(component, view, R.layout.item_register_coil);
  }
}
