/*
 * Declares the settings screen's typed views and a bindable click-handler slot, plus static
 * inflate and bind entry points for R.layout.activity_setting. The shorter overloads pass the
 * default component to the longer ones. A subclass supplies the four views through the constructor
 * and implements setOnClick. The stored handler can be read back through getOnClick.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.setting.ActivitySetting;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView settingActivitySTVAbout;

  @NonNull
  public final SuperTextView settingActivitySTVPhone;

  @NonNull
  public final Toolbar settingActivityToolbarBack;

  @NonNull
  public final SuperTextView settingPassStv;

  @Bindable
  protected ActivitySetting.OnClick mOnClick;

  /**
   * The parameter order follows the fields above, not their position in the layout.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView settingActivitySTVAbout, SuperTextView settingActivitySTVPhone,
      Toolbar settingActivityToolbarBack, SuperTextView settingPassStv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingActivitySTVAbout = settingActivitySTVAbout;
    this.settingActivitySTVPhone = settingActivitySTVPhone;
    this.settingActivityToolbarBack = settingActivityToolbarBack;
    this.settingPassStv = settingPassStv;
  }

  /**
   * Left for the subclass, which stores the handler and marks the binding for a rebind.
   */
  public abstract void setOnClick(@Nullable ActivitySetting.OnClick onClick);

  @Nullable
  public ActivitySetting.OnClick getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.activity_setting, so a view from another layout fails at
    // the cast.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
