/*
 * Base type for the enum register row: it holds the views of the item_register_enum layout as
 * final fields plus the bound RegDataModel in mEnums, and offers static inflate and bind
 * factories. setEnums is left abstract; ItemRegisterEnumBindingImpl implements it and fills the
 * view fields through the protected constructor.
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

public abstract class ItemRegisterEnumBinding extends ViewDataBinding {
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
     * Assigned by setEnums in the subclass; getEnums returns it, null until a model is set.
     */
    @Bindable
    protected RegDataModel mEnums;

    /**
     * _localFieldCount is how many observable objects the binding can watch;
     * ItemRegisterEnumBindingImpl passes 1, for the model.
     */
    protected ItemRegisterEnumBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public abstract void setEnums(@Nullable RegDataModel Enums);
    @Nullable
    public RegDataModel getEnums() {
        return mEnums;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the new view is added to
     * root.
     */
    @NonNull
    public static ItemRegisterEnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRegisterEnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_register_enum and returns the binding created for
        // its root view.
        return ViewDataBinding.<ItemRegisterEnumBinding>inflateInternal(inflater, R.layout.item_register_enum, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the view to a
     * container itself.
     */
    @NonNull
    public static ItemRegisterEnumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRegisterEnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRegisterEnumBinding>inflateInternal(inflater, R.layout.item_register_enum, null, false, component);
    }
    /**
     * For a view already inflated from item_register_enum; the view passed must be that layout's
     * root, and the result is cast to this type.
     */
    public static ItemRegisterEnumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRegisterEnumBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRegisterEnumBinding)bind(component, view, R.layout.item_register_enum);
    }
}
