/*
 * Declares the typed toolbar and RecyclerView fields for activity_share_list and the static ways
 * to obtain a binding for it. The inflate overloads pass R.layout.activity_share_list to
 * inflateInternal, and the bind overloads pass it to the ViewDataBinding bind call. The subclass
 * created there fills both fields through the protected constructor. Overloads without a component
 * fall back to DataBindingUtil's default component.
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
 * Holds the views of the activity_share_list layout. It declares no bindable variable.
 */
public abstract class ActivityShareListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar shareToolbarBack;

  @NonNull
  public final RecyclerView shareuserListRv;

  /**
   * Parameter order decides which view lands in which field, so subclasses must pass views in this
   * order.
   */
  protected ActivityShareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar shareToolbarBack, RecyclerView shareuserListRv) {
    // The base class sizes its tracking of observable fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareToolbarBack = shareToolbarBack;
    this.shareuserListRv = shareuserListRv;
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params; with true, the inflated
    // view is added to root.
    return ViewDataBinding.<ActivityShareListBinding>inflateInternal(inflater, R.layout.activity_share_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<ActivityShareListBinding>inflateInternal(inflater, R.layout.activity_share_list, null, false, component);
  }

  public static ActivityShareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, which is why the cast holds; view is expected to be
    // the root of activity_share_list.
    return (ActivityShareListBinding)bind(component, view, R.layout.activity_share_list);
  }
}
