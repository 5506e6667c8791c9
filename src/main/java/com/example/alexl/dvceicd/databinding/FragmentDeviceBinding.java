/*
 * Declares the typed view fields for fragment_device, fifteen in all, including three
 * RecyclerViews, a SwipeRefreshLayout, five buttons and two LinearLayout containers, plus the
 * static factories that inflate that layout or wrap an already inflated one. Every factory ends in
 * the library's inflateInternal or bind with R.layout.fragment_device and returns the result typed
 * as this class. The ClickEvents handler is stored in mClick by the subclass's setClick and read
 * back by getClick and by the click callbacks.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.device.FragmentDevice;

/**
 * Holds the fragment_device views and the nullable FragmentDevice.ClickEvents handler for the layout.
 */
public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout Menu;

  @NonNull
  public final Button bt1;

  @NonNull
  public final TextView devRegNameTv;

  @NonNull
  public final FrameLayout diyfloatbt;

  @NonNull
  public final Button fragDevAllOffBt;

  @NonNull
  public final Button fragDevAllOpenBt;

  /**
   * Typed Button: the subclass casts slot 9 to Button, so the view with id fragDev_back_iv must be
   * a Button or construction throws ClassCastException.
   */
  @NonNull
  public final Button fragDevBackIv;

  @NonNull
  public final Button fragDevFlushBt;

  @NonNull
  public final RecyclerView fragDevRVDev;

  @NonNull
  public final RecyclerView fragDevRVReg;

  @NonNull
  public final SwipeRefreshLayout fragDevSRL;

  @NonNull
  public final ImageView fragDevShowIv;

  @NonNull
  public final RecyclerView fragDevVideoList;

  @NonNull
  public final TextView fragVideoCountTv;

  @NonNull
  public final LinearLayout mcontent;

  /**
   * Written by setClick in the subclass. Click callbacks read it when a click fires.
   */
  @Bindable
  protected FragmentDevice.ClickEvents mClick;

  /**
   * Parameter order decides which view lands in which field, so subclasses must pass views in this
   * order.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Menu, Button bt1, TextView devRegNameTv, FrameLayout diyfloatbt,
      Button fragDevAllOffBt, Button fragDevAllOpenBt, Button fragDevBackIv, Button fragDevFlushBt,
      RecyclerView fragDevRVDev, RecyclerView fragDevRVReg, SwipeRefreshLayout fragDevSRL,
      ImageView fragDevShowIv, RecyclerView fragDevVideoList, TextView fragVideoCountTv,
      LinearLayout mcontent) {
    // The last count is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned by parameter position, so a swap in the subclass's argument list would
    // put views in the wrong fields with no compile error when their types match.
    this.Menu = Menu;
    this.bt1 = bt1;
    this.devRegNameTv = devRegNameTv;
    this.diyfloatbt = diyfloatbt;
    this.fragDevAllOffBt = fragDevAllOffBt;
    this.fragDevAllOpenBt = fragDevAllOpenBt;
    this.fragDevBackIv = fragDevBackIv;
    this.fragDevFlushBt = fragDevFlushBt;
    this.fragDevRVDev = fragDevRVDev;
    this.fragDevRVReg = fragDevRVReg;
    this.fragDevSRL = fragDevSRL;
    this.fragDevShowIv = fragDevShowIv;
    this.fragDevVideoList = fragDevVideoList;
    this.fragVideoCountTv = fragVideoCountTv;
    this.mcontent = mcontent;
  }

  /**
   * Implementations store the handler, set dirty bit 0x1 and request a rebind; null turns later
   * clicks into no-ops.
   */
  public abstract void setClick(@Nullable FragmentDevice.ClickEvents click);

  /**
   * Returns null until a handler is set.
   */
  @Nullable
  public FragmentDevice.ClickEvents getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is also added to root; either way the binding wraps the
    // inflated fragment_device view.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  public static FragmentDeviceBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for view; the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
