/*
 * Base type for the read-only register row: it keeps the views of the item_register_read layout as
 * final fields and the bound RegDataModel in mRegread, and provides static inflate and bind entry
 * points. ItemRegisterReadBindingImpl supplies setRegread and passes the located views into the
 * protected constructor.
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

public abstract class ItemRegisterReadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView RegisterValueImageView;
    @NonNull
    public final TextView RegisterValueName;
    @NonNull
    public final TextView RegisterValueUnit;
    @NonNull
    public final TextView RegisterValueValue;
    @NonNull
    public final ImageView RegisterValueWarn;
    @NonNull
    public final ImageView itemRegsetIv;
    /**
     * Set by setRegread in the subclass and returned by getRegread; null until a model is bound.
     */
    @Bindable
    protected RegDataModel mRegread;

    /**
     * The subclass passes 1 for _localFieldCount, the single observed model.
     */
    protected ItemRegisterReadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView RegisterValueImageView
        , TextView RegisterValueName
        , TextView RegisterValueUnit
        , TextView RegisterValueValue
        , ImageView RegisterValueWarn
        , ImageView itemRegsetIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RegisterValueImageView = RegisterValueImageView;
        this.RegisterValueName = RegisterValueName;
        this.RegisterValueUnit = RegisterValueUnit;
        this.RegisterValueValue = RegisterValueValue;
        this.RegisterValueWarn = RegisterValueWarn;
        this.itemRegsetIv = itemRegsetIv;
    }
    public abstract void setRegread(@Nullable RegDataModel Regread);
    @Nullable
    public RegDataModel getRegread() {
        return mRegread;
    }

    /**
     * Delegates with the default DataBindingComponent; attachToRoot controls whether the view is
     * added to root.
     */
    @NonNull
    public static ItemRegisterReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRegisterReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_register_read and returns the binding built for its root.
        return ViewDataBinding.<ItemRegisterReadBinding>inflateInternal(inflater, R.layout.item_register_read, root, attachToRoot, component);
    }
    /**
     * No parent is given and nothing is attached; the caller places the returned root view.
     */
    @NonNull
    public static ItemRegisterReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRegisterReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRegisterReadBinding>inflateInternal(inflater, R.layout.item_register_read, null, false, component);
    }
    /**
     * The view must be the root of an item_register_read layout; the result is cast to this type.
     */
    public static ItemRegisterReadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRegisterReadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRegisterReadBinding)bind(component, view, R.layout.item_register_read);
    }
}
