/*
 * Binds one register row built from the item_regset_enum layout. Its fields expose an image view
 * plus key and value text views, and mRegenum holds the RegDataModel shown; the setter for that
 * model is left to a subclass. The inflate overloads build the row, and the bind overloads wrap a
 * view already inflated from the layout. Overloads without a component argument pass
 * DataBindingUtil's default component to their twins.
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

public abstract class ItemRegsetEnumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemRegenableIv;

  @NonNull
  public final TextView itemRegkeyTv;

  @NonNull
  public final TextView itemRegvalueTv;

  /**
   * Row data, null until setRegenum runs. getRegenum returns it unchanged.
   */
  @Bindable
  protected RegDataModel mRegenum;

  /**
   * Receives views already located in the layout. _localFieldCount is how many observable objects
   * the subclass can listen to.
   */
  protected ItemRegsetEnumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemRegenableIv, TextView itemRegkeyTv, TextView itemRegvalueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRegenableIv = itemRegenableIv;
    this.itemRegkeyTv = itemRegkeyTv;
    this.itemRegvalueTv = itemRegvalueTv;
  }

  /**
   * Abstract so the subclass can, while storing the model, also register for its changes and
   * request a rebind.
   */
  public abstract void setRegenum(@Nullable RegDataModel regenum);

  @Nullable
  public RegDataModel getRegenum() {
    return mRegenum;
  }

  @NonNull
  public static ItemRegsetEnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_regset_enum, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRegsetEnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_regset_enum, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRegsetEnumBinding>inflateInternal(inflater, R.layout.item_regset_enum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegsetEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_regset_enum, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRegsetEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the row detached, and the caller must add it to a parent.
    return ViewDataBinding.<ItemRegsetEnumBinding>inflateInternal(inflater, R.layout.item_regset_enum, null, false, component);
  }

  public static ItemRegsetEnumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRegsetEnumBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view from item_regset_enum. The layout id decides which binding class is
    // built, so the cast would fail for any other view.
    return (ItemRegsetEnumBinding)bind(component, view, R.layout.item_regset_enum);
  }
}
