/*
 * Binds one register row built from the item_regset_value layout. Its fields expose an image view
 * plus key and value text views, and mRegvalue holds the RegDataModel shown; the setter for that
 * model is left to a subclass. The inflate overloads create the row, and the bind overloads wrap a
 * view already inflated from the layout. Overloads lacking a component argument forward with
 * DataBindingUtil's default component.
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
import com.example.alexl.dvceicd.data.RegDataModel;

public abstract class ItemRegsetValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemRegenableIv;

  @NonNull
  public final TextView itemRegkeyTv;

  @NonNull
  public final TextView itemRegvalueTv;

  /**
   * Row data, null until setRegvalue runs. getRegvalue returns it as is.
   */
  @Bindable
  protected RegDataModel mRegvalue;

  /**
   * Takes views already found in the layout. _localFieldCount is the number of observable objects
   * the subclass may listen to.
   */
  protected ItemRegsetValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemRegenableIv, TextView itemRegkeyTv, TextView itemRegvalueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRegenableIv = itemRegenableIv;
    this.itemRegkeyTv = itemRegkeyTv;
    this.itemRegvalueTv = itemRegvalueTv;
  }

  /**
   * Abstract because storing the model must also hook its change events and schedule a rebind,
   * which the subclass handles.
   */
  public abstract void setRegvalue(@Nullable RegDataModel regvalue);

  @Nullable
  public RegDataModel getRegvalue() {
    return mRegvalue;
  }

  @NonNull
  public static ItemRegsetValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_regset_value, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRegsetValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_regset_value, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRegsetValueBinding>inflateInternal(inflater, R.layout.item_regset_value, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegsetValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_regset_value, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRegsetValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the row detached, so the caller must add it to a parent.
    return ViewDataBinding.<ItemRegsetValueBinding>inflateInternal(inflater, R.layout.item_regset_value, null, false, component);
  }

  public static ItemRegsetValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRegsetValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from item_regset_value, since the layout id selects which
    // binding class is built.
    return (ItemRegsetValueBinding)bind(component, view, R.layout.item_regset_value);
  }
}
