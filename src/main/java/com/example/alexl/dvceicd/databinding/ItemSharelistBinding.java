/*
 * Binds one row of the share list built from item_sharelist. Its fields expose a photo image view,
 * a name text view and a button, and mShareuser holds the ShareUserModel shown; the setter for
 * that model is left to a subclass. The inflate overloads build the row, and the bind overloads
 * wrap a view already inflated from the layout. Overloads without a component argument forward to
 * their twins with DataBindingUtil's default component.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.ShareUserModel;

public abstract class ItemSharelistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ShareUserListImagePhoto;

  @NonNull
  public final TextView shareNameTv;

  @NonNull
  public final Button shareUbindBt;

  /**
   * Row data, null until setShareuser runs. getShareuser returns it unchanged.
   */
  @Bindable
  protected ShareUserModel mShareuser;

  /**
   * Receives views already located in the layout. _localFieldCount tells the base class how many
   * observable objects the subclass may listen to.
   */
  protected ItemSharelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ShareUserListImagePhoto, TextView shareNameTv, Button shareUbindBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ShareUserListImagePhoto = ShareUserListImagePhoto;
    this.shareNameTv = shareNameTv;
    this.shareUbindBt = shareUbindBt;
  }

  /**
   * Abstract so the subclass, while storing the model, can also hook its changes and schedule a
   * rebind.
   */
  public abstract void setShareuser(@Nullable ShareUserModel shareuser);

  @Nullable
  public ShareUserModel getShareuser() {
    return mShareuser;
  }

  @NonNull
  public static ItemSharelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_sharelist, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSharelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sharelist, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSharelistBinding>inflateInternal(inflater, R.layout.item_sharelist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSharelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_sharelist, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSharelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the row detached, and the caller must attach it to a parent.
    return ViewDataBinding.<ItemSharelistBinding>inflateInternal(inflater, R.layout.item_sharelist, null, false, component);
  }

  public static ItemSharelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSharelistBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_sharelist, because the layout id picks which
    // binding class is made and the cast fails otherwise.
    return (ItemSharelistBinding)bind(component, view, R.layout.item_sharelist);
  }
}
