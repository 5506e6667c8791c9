/*
 * Declares typed view references for the activity_reg_set layout, plus static entry points that
 * produce a binding for it. The inflate overloads build the view tree from
 * R.layout.activity_reg_set, with or without a parent. The bind overloads wrap a view that is
 * already inflated. Each shorter overload passes DataBindingUtil's default component to a longer
 * one. A subclass supplies the views through the constructor, and the layout declares no
 * variables, so nothing here holds data.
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

import com.allen.library.SuperTextView;
import com.example.alexl.dvceicd.R;

public abstract class ActivityRegSetBinding extends ViewDataBinding {
  /**
   * These views are assigned exactly once in the constructor and are never reassigned afterwards.
   */
  @NonNull
  public final SuperTextView RegisterSettingImagePhoto;

  @NonNull
  public final SuperTextView RegisterSettingTvAddr;

  @NonNull
  public final SuperTextView RegisterSettingTvIndex;

  @NonNull
  public final SuperTextView RegisterSettingTvJournal;

  @NonNull
  public final SuperTextView RegisterSettingTvName;

  @NonNull
  public final SuperTextView RegisterSettingTvUnit;

  @NonNull
  public final SuperTextView RegisterSettingTvWarn;

  @NonNull
  public final Toolbar registerSetActivityToolbarBack;

  @NonNull
  public final RecyclerView registerSettingRv;

  /**
   * The parameters arrive in alphabetical field order, not layout order; the subclass must cast
   * each one from the matching slot.
   */
  protected ActivityRegSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView RegisterSettingImagePhoto, SuperTextView RegisterSettingTvAddr,
      SuperTextView RegisterSettingTvIndex, SuperTextView RegisterSettingTvJournal,
      SuperTextView RegisterSettingTvName, SuperTextView RegisterSettingTvUnit,
      SuperTextView RegisterSettingTvWarn, Toolbar registerSetActivityToolbarBack,
      RecyclerView registerSettingRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RegisterSettingImagePhoto = RegisterSettingImagePhoto;
    this.RegisterSettingTvAddr = RegisterSettingTvAddr;
    this.RegisterSettingTvIndex = RegisterSettingTvIndex;
    this.RegisterSettingTvJournal = RegisterSettingTvJournal;
    this.RegisterSettingTvName = RegisterSettingTvName;
    this.RegisterSettingTvUnit = RegisterSettingTvUnit;
    this.RegisterSettingTvWarn = RegisterSettingTvWarn;
    this.registerSetActivityToolbarBack = registerSetActivityToolbarBack;
    this.registerSettingRv = registerSettingRv;
  }

  @NonNull
  public static ActivityRegSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityRegSetBinding>inflateInternal(inflater, R.layout.activity_reg_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityRegSetBinding>inflateInternal(inflater, R.layout.activity_reg_set, null, false, component);
  }

  public static ActivityRegSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast can fail if the view was inflated from a different layout, since the lookup is
    // keyed by R.layout.activity_reg_set.
    return (ActivityRegSetBinding)bind(component, view, R.layout.activity_reg_set);
  }
}
