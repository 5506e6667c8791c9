/*
 * Declares the register screen's typed views and a bindable click-handler slot, plus static
 * inflate and bind entry points for R.layout.activity_register. The shorter overloads pass the
 * default component to the longer ones. The handler is stored in mOnClick and read back through
 * getOnClick. setOnClick is left abstract, so the subclass decides how a new handler marks the
 * binding dirty. The views are fixed in the constructor and never change.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.register.RegisterActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button button2;

  @NonNull
  public final Toolbar loginTitleTb;

  @NonNull
  public final EditText registerEtNick;

  @NonNull
  public final EditText registerEtPhone;

  @NonNull
  public final EditText registerEtPwd;

  @NonNull
  public final EditText registerEtVerificationCode;

  @NonNull
  public final TextView registerSmsCode;

  @NonNull
  public final TextInputLayout textInputLayoutNameNickName;

  @NonNull
  public final TextInputLayout textInputLayoutNamePhone;

  @NonNull
  public final TextInputLayout textInputLayoutNamePwd;

  @Bindable
  protected RegisterActivity.OnClick mOnClick;

  /**
   * The subclass passes these views in the order of the fields above, each one cast from its slot.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button button2, Toolbar loginTitleTb, EditText registerEtNick,
      EditText registerEtPhone, EditText registerEtPwd, EditText registerEtVerificationCode,
      TextView registerSmsCode, TextInputLayout textInputLayoutNameNickName,
      TextInputLayout textInputLayoutNamePhone, TextInputLayout textInputLayoutNamePwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.button2 = button2;
    this.loginTitleTb = loginTitleTb;
    this.registerEtNick = registerEtNick;
    this.registerEtPhone = registerEtPhone;
    this.registerEtPwd = registerEtPwd;
    this.registerEtVerificationCode = registerEtVerificationCode;
    this.registerSmsCode = registerSmsCode;
    this.textInputLayoutNameNickName = textInputLayoutNameNickName;
    this.textInputLayoutNamePhone = textInputLayoutNamePhone;
    this.textInputLayoutNamePwd = textInputLayoutNamePwd;
  }

  /**
   * Implementations store the handler and request a rebind.
   */
  public abstract void setOnClick(@Nullable RegisterActivity.OnClick onClick);

  @Nullable
  public RegisterActivity.OnClick getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not yet in any hierarchy.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.activity_register; a view from another layout fails at the
    // cast.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
