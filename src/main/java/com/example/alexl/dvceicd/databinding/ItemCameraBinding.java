/*
 * Provides the typed view holder for the item_camera layout. Its final fields keep the views found
 * in the inflated tree, and mCamera holds the VideoModel currently shown. Callers get a binding
 * either by inflating a new row with inflate or by wrapping an existing view with bind. Both paths
 * pass R.layout.item_camera to ViewDataBinding, which returns the concrete subclass that
 * implements setCamera. getCamera only reads back whatever setCamera last stored.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.camera.adapter.VideoModel;

public abstract class ItemCameraBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Button itemCameDelete;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final TextView textView8;

  @Bindable
  protected VideoModel mCamera;

  /**
   * Receives views the subclass has already looked up and stores them. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for change listeners.
   */
  protected ItemCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, Button itemCameDelete, ConstraintLayout right,
      TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.itemCameDelete = itemCameDelete;
    this.right = right;
    this.textView8 = textView8;
  }

  /**
   * The subclass stores the model, listens to it and schedules a rebind. Passing null leaves the
   * bound text empty on the next pass.
   */
  public abstract void setCamera(@Nullable VideoModel camera);

  @Nullable
  public VideoModel getCamera() {
    return mCamera;
  }

  /**
   * Uses DataBindingUtil's default component, so any binding adapters registered through it also
   * apply to this layout.
   */
  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraBinding>inflateInternal(inflater, R.layout.item_camera, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraBinding>inflateInternal(inflater, R.layout.item_camera, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one; the view is expected to
   * be the root of an item_camera layout.
   */
  public static ItemCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCameraBinding)bind(component, view, R.layout.item_camera);
  }
}
