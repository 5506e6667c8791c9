/*
 * Declares the typed view fields and the onClick handler that an activity_share binding exposes,
 * along with the static calls that create one. Each inflate overload ends in inflateInternal with
 * R.layout.activity_share, and each bind overload ends in the ViewDataBinding bind call with that
 * id. The subclass built there fills the three view fields through the protected constructor and
 * stores the handler through setOnClick. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.relieve.ShareActivity;

/**
 * Holds the activity_share views and the nullable ShareActivity.ShareonClick handler for the layout.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareCodeIv;

  @NonNull
  public final Button shareRefreshBt;

  @NonNull
  public final Toolbar shareToolbarBack;

  /**
   * Written by setOnClick in the subclass. Click callbacks read it when a click fires.
   */
  @Bindable
  protected ShareActivity.ShareonClick mOnClick;

  /**
   * Parameter order decides which view lands in which field, so subclasses must pass views in this
   * order.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareCodeIv, Button shareRefreshBt, Toolbar shareToolbarBack) {
    // _localFieldCount tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCodeIv = shareCodeIv;
    this.shareRefreshBt = shareRefreshBt;
    this.shareToolbarBack = shareToolbarBack;
  }

  /**
   * Implementations write mOnClick and decide whether to mark it dirty and notify observers.
   * Passing null leaves no handler, so clicks then do nothing.
   */
  public abstract void setOnClick(@Nullable ShareActivity.ShareonClick onClick);

  /**
   * Returns null until a handler is set.
   */
  @Nullable
  public ShareActivity.ShareonClick getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With a non-null root and false,
    // root only supplies the layout params.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached and without any parent layout params.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the activity_share layout id selects this binding type; view is
    // expected to be that layout's root.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
