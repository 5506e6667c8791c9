/*
 * Binds one relay log row. Its fields expose the row's image view and three text views, and
 * mReglyHistoryData holds the RelayDataItem the row shows; the setter for that item is left to a
 * subclass. The inflate overloads build the row from the item_reglaylog layout, and the bind
 * overloads wrap a view already inflated from it. Each overload without a component argument
 * forwards to its twin with DataBindingUtil's default component, so both routes end in the same
 * base-class call.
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
import com.example.alexl.dvceicd.ui.linechart_list.adapter.RelayDataItem;

public abstract class ItemReglaylogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView itemReglayLogState;

  @NonNull
  public final TextView itemReglayLogTime;

  @NonNull
  public final TextView textView15;

  /**
   * Current row data, null until setReglyHistoryData runs. Only a subclass writes it, and
   * getReglyHistoryData returns it unchanged.
   */
  @Bindable
  protected RelayDataItem mReglyHistoryData;

  /**
   * Takes views already found in the inflated layout. _localFieldCount tells the base class how
   * many observable objects the subclass may register listeners on.
   */
  protected ItemReglaylogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView4, TextView itemReglayLogState, TextView itemReglayLogTime,
      TextView textView15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.itemReglayLogState = itemReglayLogState;
    this.itemReglayLogTime = itemReglayLogTime;
    this.textView15 = textView15;
  }

  /**
   * Abstract because storing the item must also hook its change events and schedule a rebind, and
   * the subclass does that work.
   */
  public abstract void setReglyHistoryData(@Nullable RelayDataItem reglyHistoryData);

  @Nullable
  public RelayDataItem getReglyHistoryData() {
    return mReglyHistoryData;
  }

  @NonNull
  public static ItemReglaylogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_reglaylog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemReglaylogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_reglaylog, attaching it to root only when attachToRoot is true, and returns
    // the binding created for the new views.
    return ViewDataBinding.<ItemReglaylogBinding>inflateInternal(inflater, R.layout.item_reglaylog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReglaylogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_reglaylog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemReglaylogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the row detached, so the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<ItemReglaylogBinding>inflateInternal(inflater, R.layout.item_reglaylog, null, false, component);
  }

  public static ItemReglaylogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemReglaylogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_reglaylog, because the layout id decides
    // which binding is made.
    return (ItemReglaylogBinding)bind(component, view, R.layout.item_reglaylog);
  }
}
