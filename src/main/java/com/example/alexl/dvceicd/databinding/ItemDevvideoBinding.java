/*
 * Provides the typed view holder for the item_devvideo layout. It keeps an image view and a
 * camera-name text view, and holds the current VideoModel in mVideo. New rows come from inflate
 * and existing views are wrapped with bind. Both paths use R.layout.item_devvideo with
 * ViewDataBinding, which returns the subclass that implements setVideo. getVideo reads back the
 * last stored model.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.camera.adapter.VideoModel;

public abstract class ItemDevvideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemCameIv;

  @NonNull
  public final TextView itemCameraNameTv;

  @Bindable
  protected VideoModel mVideo;

  /**
   * Stores the two views the subclass found. _localFieldCount sets the number of observable slots
   * ViewDataBinding reserves for listeners.
   */
  protected ItemDevvideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemCameIv, TextView itemCameraNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCameIv = itemCameIv;
    this.itemCameraNameTv = itemCameraNameTv;
  }

  /**
   * The subclass stores the model, listens for its changes and schedules a rebind. Passing null
   * clears the name on the next pass.
   */
  public abstract void setVideo(@Nullable VideoModel video);

  @Nullable
  public VideoModel getVideo() {
    return mVideo;
  }

  /**
   * Uses the default binding component, so adapters registered with DataBindingUtil apply here
   * too.
   */
  @NonNull
  public static ItemDevvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemDevvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevvideoBinding>inflateInternal(inflater, R.layout.item_devvideo, root, attachToRoot, component);
  }

  /**
   * Creates the row with no parent and leaves it unattached, so the caller must add the returned
   * root view to a container.
   */
  @NonNull
  public static ItemDevvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemDevvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevvideoBinding>inflateInternal(inflater, R.layout.item_devvideo, null, false, component);
  }

  /**
   * Wraps a view that is already inflated rather than creating one. The view is expected to be the
   * root of an item_devvideo layout.
   */
  public static ItemDevvideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDevvideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDevvideoBinding)bind(component, view, R.layout.item_devvideo);
  }
}
