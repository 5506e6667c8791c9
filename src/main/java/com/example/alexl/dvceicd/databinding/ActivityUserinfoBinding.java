/*
 * Declares the typed views and the click handler of an activity_userinfo binding, and the static
 * calls that create one. Every inflate overload reaches inflateInternal with
 * R.layout.activity_userinfo, and every bind overload reaches the ViewDataBinding bind call with
 * that id. The subclass made there fills the four view fields through the protected constructor
 * and keeps the handler through setClick. Its click listeners read mClick each time they fire, so
 * a handler set later still takes effect. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.user.ActivityUserInfo;

/**
 * Holds the activity_userinfo views and the nullable ActivityUserInfo.UserOnClick handler for the layout.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView settingActivitySTVAbout;

  @NonNull
  public final SuperTextView settingActivitySTVPhone;

  @NonNull
  public final Toolbar userinfoActivityToolbarBack;

  @NonNull
  public final Button userinfoLogoutBt;

  /**
   * Written by setClick in the subclass. Click callbacks read it when a click fires.
   */
  @Bindable
  protected ActivityUserInfo.UserOnClick mClick;

  /**
   * Parameter order decides which view lands in which field, so subclasses must pass views in this
   * order.
   */
  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView settingActivitySTVAbout, SuperTextView settingActivitySTVPhone,
      Toolbar userinfoActivityToolbarBack, Button userinfoLogoutBt) {
    // _localFieldCount tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingActivitySTVAbout = settingActivitySTVAbout;
    this.settingActivitySTVPhone = settingActivitySTVPhone;
    this.userinfoActivityToolbarBack = userinfoActivityToolbarBack;
    this.userinfoLogoutBt = userinfoLogoutBt;
  }

  /**
   * Implementations store the handler in mClick; null leaves both click targets doing nothing when
   * tapped.
   */
  public abstract void setClick(@Nullable ActivityUserInfo.UserOnClick click);

  /**
   * Returns null until a handler is set.
   */
  @Nullable
  public ActivityUserInfo.UserOnClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root; otherwise a non-null root only lends
    // its layout params.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the layout is inflated unattached and gets no parent layout params.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The activity_userinfo layout id picks this binding type, so the cast holds when view is the
    // root of that layout.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
