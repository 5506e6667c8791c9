/*
 * Declares the typed RecyclerView and toolbar fields for activity_time_task, along with the static
 * entry points that produce its binding. The inflate overloads all reach inflateInternal with
 * R.layout.activity_time_task, and the bind overloads reach the ViewDataBinding bind call with the
 * same id. The subclass returned there sets both fields through the protected constructor. Calls
 * that take no component use DataBindingUtil's default one.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alexl.dvceicd.R;

/**
 * Holds the views of the activity_time_task layout. It declares no bindable variable.
 */
public abstract class ActivityTimeTaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView timetaskListRv;

  @NonNull
  public final Toolbar timetaslToolbarBack;

  /**
   * Parameter order decides which view lands in which field, so subclasses must pass views in this
   * order.
   */
  protected ActivityTimeTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView timetaskListRv, Toolbar timetaslToolbarBack) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.timetaskListRv = timetaskListRv;
    this.timetaslToolbarBack = timetaslToolbarBack;
  }

  @NonNull
  public static ActivityTimeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; when it is false, a non-null root
    // still provides layout params.
    return ViewDataBinding.<ActivityTimeTaskBinding>inflateInternal(inflater, R.layout.activity_time_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the layout gets no parent layout params.
    return ViewDataBinding.<ActivityTimeTaskBinding>inflateInternal(inflater, R.layout.activity_time_task, null, false, component);
  }

  public static ActivityTimeTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on activity_time_task selecting this binding type, so view should be the
    // root of that layout.
    return (ActivityTimeTaskBinding)bind(component, view, R.layout.activity_time_task);
  }
}
