/*
 * Gives typed access to the views of the activity_login layout and carries one bindable variable,
 * a LoginActivity.LoginOnclickEvents handler. Instances come from the static inflate and bind
 * factories, which supply DataBindingUtil's default component when none is given and pass
 * R.layout.activity_login to ViewDataBinding. The concrete subclass finds the views, hands them to
 * this constructor in parameter order, and implements setOnclick.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.login.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button loginNextBt;

  @NonNull
  public final EditText loginPhonenumberEt;

  /**
   * Backing field for getOnclick; it stays null until setOnclick stores a handler, and the
   * concrete binding reads it on each click of loginNextBt.
   */
  @Bindable
  protected LoginActivity.LoginOnclickEvents mOnclick;

  /**
   * Stores the views the subclass found; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, Guideline guideline5, ImageView imageView, ImageView imageView3,
      Button loginNextBt, EditText loginPhonenumberEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.loginNextBt = loginNextBt;
    this.loginPhonenumberEt = loginPhonenumberEt;
  }

  /**
   * Passing null stores null, and clicks are then ignored by the concrete binding.
   */
  public abstract void setOnclick(@Nullable LoginActivity.LoginOnclickEvents onclick);

  @Nullable
  public LoginActivity.LoginOnclickEvents getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root view comes back detached, for the caller to
    // place.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.activity_login decides which binding is created for view, so the cast matches what
    // bind returns.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
