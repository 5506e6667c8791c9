/*
 * Binds one RegDataModel, the enums variable, to a row showing a name, a unit, a value text and a
 * warning icon. setEnums subscribes to the model as local field 0 and marks it dirty, and
 * onChangeEnums maps each property change to its own bit. executeBindings snapshots and clears the
 * bits and updates only the views whose inputs changed. The value text is written by
 * RegDataModel.setEnumValue from both the value string and the enumvalue map, so a change to
 * either property rewrites it.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.RegDataModel;

import java.util.Map;

public class ItemRegisterEnumBindingImpl extends ItemRegisterEnumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expressions, so they take slots 5 and 6; slots 1 to 4
        // hold the bound views and slot 0 the root.
        sViewsWithIds.put(R.id.RegisterValue_imageView, 5);
        sViewsWithIds.put(R.id.item_regset_iv, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRegisterEnumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRegisterEnumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the value text is slot 1, name 2, unit 3 and
        // warning icon 4. Only local field 0, the model, is observed.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            );
        // Clears the tags mapBindings matched to find the four bound views; the id-only views in
        // slots 5 and 6 are left alone.
        this.RegisterValueName.setTag(null);
        this.RegisterValueUnit.setTag(null);
        this.RegisterValueValue.setTag(null);
        this.RegisterValueWarn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first pass: with no model the name and unit get null, setEnumValue gets
        // null for both value and map, and the warning icon is GONE.
        invalidateAll();
    }

    /**
     * Here the catch-all is bit 6 (0x40), since the five watched properties use bits 1 to 5;
     * assigning also discards the all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has consumed every dirty bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.enums; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "enums"
        if (BR.enums == variableId) {
            setEnums((RegDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnums(@Nullable RegDataModel Enums) {
        // Moves the change listener to the new model under local field 0, matching the case in
        // onFieldChange.
        updateRegistration(0, Enums);
        this.mEnums = Enums;
        synchronized(this) {
            // Bit 0 is part of every mask, so a new model rewrites all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enums);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnums((RegDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: an enumvalue change sets 0x2, which only the 0x47 mask contains, so just the value
     * text is recomputed. An unlisted property id returns false and causes no rebind.
     */
    private boolean onChangeEnums(RegDataModel Enums, int fieldId) {
        if (fieldId == BR._all) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enumvalue) { // enumvalue
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.value) { // value
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.regName) { // regName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.unit) { // unit
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.warn) { // warn
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the pass gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String enumsValue = null;
        String enumsUnit = null;
        boolean enumsWarn = false;
        RegDataModel enums = mEnums;
        String enumsRegName = null;
        int enumsWarnRegisterValueWarnAndroidVisibilityVisibleRegisterValueWarnAndroidVisibilityGone = 0;
        Map<String, String> enumsEnumvalue = null;

        // 0x7f spans bits 0 to 6, the model, its five properties and the catch-all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is catch-all 0x40, unit 0x10 and model 0x1.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (enums != null) {
                        // read enums.unit
                        enumsUnit = enums.getUnit();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (enums != null) {
                        // read enums.regName
                        enumsRegName = enums.getRegName();
                    }
            }
            // 0x47 is catch-all, value 0x4, enumvalue 0x2 and model; both are read together
            // because setEnumValue needs both to produce the text.
            if((dirtyFlags & 0x47L) != 0) {

                    if(enums != null) {
                        // read enums.enumvalue
                        enumsEnumvalue = enums.getEnumvalue();
                    }
                    if(enums != null) {
                        // read enums.Value
                        enumsValue = enums.getValue();
                    }
            }
        // 0x61 is catch-all, warn 0x20 and model; safeUnbox maps a null Boolean or a missing model
        // to false, giving GONE.
        if((dirtyFlags & 0x61L) != 0) {


                // read enums.warn
                enumsWarn = ViewDataBinding.safeUnbox(enums != null ? enums.getWarn() : null);
            if((dirtyFlags & 0x61L) != 0) {
                if(enumsWarn) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (enums.warn) ? android.view.View.VISIBLE : android.view.View.GONE
                enumsWarnRegisterValueWarnAndroidVisibilityVisibleRegisterValueWarnAndroidVisibilityGone = ((enumsWarn) ? (View.VISIBLE) : (View.GONE));
        }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.RegisterValueName, enumsRegName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.RegisterValueUnit, enumsUnit);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // Receives the value string and the enumvalue map; both are null when no model is set.
            RegDataModel.setEnumValue(this.RegisterValueValue, enumsValue, enumsEnumvalue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.RegisterValueWarn.setVisibility(enumsWarnRegisterValueWarnAndroidVisibilityVisibleRegisterValueWarnAndroidVisibilityGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enums
        flag 1 (0x2L): enums.enumvalue
        flag 2 (0x4L): enums.Value
        flag 3 (0x8L): enums.regName
        flag 4 (0x10L): enums.unit
        flag 5 (0x20L): enums.warn
        flag 6 (0x40L): null
        flag 7 (0x80L): enums.warn ? false
        flag 8 (0x100L): enums.warn ? true
    flag mapping end*/
}
