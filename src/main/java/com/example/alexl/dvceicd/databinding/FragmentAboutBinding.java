/*
 * Declares the typed row fields for the fragment_about layout and the static factories that build
 * a binding from it, either by inflating the layout or by wrapping a view that is already
 * inflated. Each inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.fragment_about and returns the result typed as this class. The handler in mAboutintent
 * is written by the subclass's setAboutintent and read back through getAboutintent and by the
 * click callbacks.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.about.FragmentAbout;

/**
 * Holds the fragment_about rows and the nullable FragmentAbout.AboutIntent handler for the layout.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  /**
   * Each row field is filled from a slot the subclass casts to SuperTextView, so the matching view
   * in the layout must be that class or construction throws ClassCastException.
   */
  @NonNull
  public final SuperTextView fragAboutSTFeedback;

  @NonNull
  public final SuperTextView fragAboutSTPerson;

  @NonNull
  public final SuperTextView fragAboutSTRecharge;

  @NonNull
  public final SuperTextView fragAboutSTSetting;

  @NonNull
  public final SuperTextView fragAboutSTUpdate;

  @NonNull
  public final SuperTextView fragAboutSTVersion;

  @NonNull
  public final SuperTextView fragAboutSTVideo;

  /**
   * Written by setAboutintent in the subclass. Click callbacks read it when a click fires.
   */
  @Bindable
  protected FragmentAbout.AboutIntent mAboutintent;

  /**
   * Parameter order decides which view lands in which field, so subclasses must pass views in this
   * order.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView fragAboutSTFeedback, SuperTextView fragAboutSTPerson,
      SuperTextView fragAboutSTRecharge, SuperTextView fragAboutSTSetting,
      SuperTextView fragAboutSTUpdate, SuperTextView fragAboutSTVersion,
      SuperTextView fragAboutSTVideo) {
    // The base class gets the binding component, the root and the count of observed fields; the
    // subclass passes 0 for that count because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragAboutSTFeedback = fragAboutSTFeedback;
    this.fragAboutSTPerson = fragAboutSTPerson;
    this.fragAboutSTRecharge = fragAboutSTRecharge;
    this.fragAboutSTSetting = fragAboutSTSetting;
    this.fragAboutSTUpdate = fragAboutSTUpdate;
    this.fragAboutSTVersion = fragAboutSTVersion;
    this.fragAboutSTVideo = fragAboutSTVideo;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind; passing null makes
   * later clicks do nothing.
   */
  public abstract void setAboutintent(@Nullable FragmentAbout.AboutIntent aboutintent);

  /**
   * Returns null until a handler is set.
   */
  @Nullable
  public FragmentAbout.AboutIntent getAboutintent() {
    return mAboutintent;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for view; the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
