/*
 * Declares the two TextViews and the RegDataModel variable for the register-address row layout,
 * with static factories that inflate or bind R.layout.item_timetaskaddr. Subclasses implement
 * setTimeregData and perform the binding; this class stores the view references and returns
 * mTimeregData from getTimeregData. The non-deprecated factories forward with
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or the
 * base bind.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.RegDataModel;

public abstract class ItemTimetaskaddrBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemRegaddrTv;

  @NonNull
  public final TextView itemRegnameTv;

  @Bindable
  protected RegDataModel mTimeregData;

  protected ItemTimetaskaddrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemRegaddrTv, TextView itemRegnameTv) {
    // _localFieldCount sets how many observable objects the binding can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRegaddrTv = itemRegaddrTv;
    this.itemRegnameTv = itemRegnameTv;
  }

  public abstract void setTimeregData(@Nullable RegDataModel timeregData);

  @Nullable
  public RegDataModel getTimeregData() {
    return mTimeregData;
  }

  @NonNull
  public static ItemTimetaskaddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimetaskaddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimetaskaddrBinding>inflateInternal(inflater, R.layout.item_timetaskaddr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimetaskaddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimetaskaddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields an unattached row view.
    return ViewDataBinding.<ItemTimetaskaddrBinding>inflateInternal(inflater, R.layout.item_timetaskaddr, null, false, component);
  }

  @NonNull
  public static ItemTimetaskaddrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimetaskaddrBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this layout id.
    return (ItemTimetaskaddrBinding)bind(component, view, R.layout.item_timetaskaddr);
  }
}
