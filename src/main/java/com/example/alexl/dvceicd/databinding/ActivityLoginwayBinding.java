/*
 * Gives typed access to the seventeen views of the activity_loginway layout and declares two
 * bindable variables, a LoginWayActivity.LoginWayOnClick handler and a LoginWayViewModel. Callers
 * obtain an instance from the static inflate or bind factories. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which hand
 * R.layout.activity_loginway to ViewDataBinding to build the concrete binding. That subclass finds
 * the views, passes them into this constructor to be kept in public final fields, and must
 * implement both abstract setters. The getters only return the protected fields.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.loginway.LoginWayActivity;
import com.example.alexl.dvceicd.ui.loginway.LoginWayViewModel;

public abstract class ActivityLoginwayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView loginGetvercodeTv;

  @NonNull
  public final EditText loginPasswordEt;

  @NonNull
  public final Toolbar loginTitleTb;

  @NonNull
  public final Button loginUserloginBt;

  @NonNull
  public final EditText loginUsernameEt;

  @NonNull
  public final TextView loginwayForgetTv;

  @NonNull
  public final Button loginwayLoginBt;

  @NonNull
  public final TextView loginwayPassloginTv;

  @NonNull
  public final ConstraintLayout loginwayPhoneLayout;

  @NonNull
  public final TextView loginwayPhoneloginTv;

  @NonNull
  public final EditText loginwayPhonenumber;

  @NonNull
  public final EditText loginwayPhonenumberEt;

  @NonNull
  public final EditText loginwayPhonenumberVercode;

  @NonNull
  public final TextView loginwayPrivacyTv;

  @NonNull
  public final ConstraintLayout loginwayUserpsaaLayout;

  @NonNull
  public final TextView startActivitySloganText2;

  /**
   * Read back by getOnclick; it stays null until a setter implementation assigns it.
   */
  @Bindable
  protected LoginWayActivity.LoginWayOnClick mOnclick;

  /**
   * Read back by getViewmodel; it stays null until assigned, so callers of the getter must allow
   * for a missing view model.
   */
  @Bindable
  protected LoginWayViewModel mViewmodel;

  /**
   * The seventeen view arguments are stored in the same order as the fields; _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected ActivityLoginwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView loginGetvercodeTv, EditText loginPasswordEt,
      Toolbar loginTitleTb, Button loginUserloginBt, EditText loginUsernameEt,
      TextView loginwayForgetTv, Button loginwayLoginBt, TextView loginwayPassloginTv,
      ConstraintLayout loginwayPhoneLayout, TextView loginwayPhoneloginTv, EditText loginwayPhonenumber,
      EditText loginwayPhonenumberEt, EditText loginwayPhonenumberVercode,
      TextView loginwayPrivacyTv, ConstraintLayout loginwayUserpsaaLayout,
      TextView startActivitySloganText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.loginGetvercodeTv = loginGetvercodeTv;
    this.loginPasswordEt = loginPasswordEt;
    this.loginTitleTb = loginTitleTb;
    this.loginUserloginBt = loginUserloginBt;
    this.loginUsernameEt = loginUsernameEt;
    this.loginwayForgetTv = loginwayForgetTv;
    this.loginwayLoginBt = loginwayLoginBt;
    this.loginwayPassloginTv = loginwayPassloginTv;
    this.loginwayPhoneLayout = loginwayPhoneLayout;
    this.loginwayPhoneloginTv = loginwayPhoneloginTv;
    this.loginwayPhonenumber = loginwayPhonenumber;
    this.loginwayPhonenumberEt = loginwayPhonenumberEt;
    this.loginwayPhonenumberVercode = loginwayPhonenumberVercode;
    this.loginwayPrivacyTv = loginwayPrivacyTv;
    this.loginwayUserpsaaLayout = loginwayUserpsaaLayout;
    this.startActivitySloganText2 = startActivitySloganText2;
  }

  /**
   * Both setters are abstract, so the concrete binding returned by inflate or bind supplies the
   * storing and any rebinding.
   */
  public abstract void setOnclick(@Nullable LoginWayActivity.LoginWayOnClick onclick);

  @Nullable
  public LoginWayActivity.LoginWayOnClick getOnclick() {
    return mOnclick;
  }

  public abstract void setViewmodel(@Nullable LoginWayViewModel viewmodel);

  @Nullable
  public LoginWayViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityLoginwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_loginway fixes both which layout is inflated and which binding
    // ViewDataBinding builds for it.
    return ViewDataBinding.<ActivityLoginwayBinding>inflateInternal(inflater, R.layout.activity_loginway, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned without being added to
    // any ViewGroup.
    return ViewDataBinding.<ActivityLoginwayBinding>inflateInternal(inflater, R.layout.activity_loginway, null, false, component);
  }

  @NonNull
  public static ActivityLoginwayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginwayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding creates for view under R.layout.activity_loginway.
    return (ActivityLoginwayBinding)bind(component, view, R.layout.activity_loginway);
  }
}
