/*
 * Declares the view fields and the Task variable for the time-task row layout, and offers static
 * factories that inflate or bind R.layout.item_timetask. Concrete subclasses supply setTask and do
 * the value binding; this class only stores the view references passed to its constructor and
 * returns mTask through getTask. The non-deprecated factories forward to the deprecated overloads
 * with DataBindingUtil.getDefaultComponent(). Every factory therefore ends in inflateInternal or
 * the base bind with the same layout id.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.Task;

public abstract class ItemTimetaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Switch timetaskSwitch;

  @Bindable
  protected Task mTask;

  protected ItemTimetaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView textView10, TextView textView11, TextView textView4,
      TextView textView5, TextView textView6, Switch timetaskSwitch) {
    // _localFieldCount tells the base class how many observable objects this binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.timetaskSwitch = timetaskSwitch;
  }

  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static ItemTimetaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimetaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is inflated against root but not added to it.
    return ViewDataBinding.<ItemTimetaskBinding>inflateInternal(inflater, R.layout.item_timetask, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimetaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimetaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row comes back unattached.
    return ViewDataBinding.<ItemTimetaskBinding>inflateInternal(inflater, R.layout.item_timetask, null, false, component);
  }

  @NonNull
  public static ItemTimetaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimetaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimetaskBinding)bind(component, view, R.layout.item_timetask);
  }
}
