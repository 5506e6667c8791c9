/*
 * Binds one RegDataModel, the regread variable, to a row with a name, a unit, a value text and a
 * warning icon. setRegread subscribes to the model as local field 0 and marks it dirty, and
 * onChangeRegread gives each property its own bit. executeBindings takes and clears the bits,
 * reads only the dirty properties and writes only the matching views. The value text is produced
 * by RegDataModel.setRegValue from both the value string and the data type, so a change to either
 * rewrites it.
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
import com.example.alexl.dvceicd.data.DataTypeModel;
import com.example.alexl.dvceicd.data.RegDataModel;

public class ItemRegisterReadBindingImpl extends ItemRegisterReadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views without expressions take slots 5 and 6; slot 0 is the root and slots 1 to
        // 4 the bound views.
        sViewsWithIds.put(R.id.RegisterValue_imageView, 5);
        sViewsWithIds.put(R.id.item_regset_iv, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRegisterReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRegisterReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as value text 1, name 2, unit 3 and warning icon 4; the 1 is the single
        // observed model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            );
        // Clears the binding tags used to locate the four bound views; slots 5 and 6 were found by
        // id.
        this.RegisterValueName.setTag(null);
        this.RegisterValueUnit.setTag(null);
        this.RegisterValueValue.setTag(null);
        this.RegisterValueWarn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Full first pass: without a model the texts get null, setRegValue gets null value and
        // data, and the warning icon is GONE.
        invalidateAll();
    }

    /**
     * Catch-all bit 6 (0x40) sits above the five property bits; assigning it drops the all-ones
     * start value so later ORs build on a clean set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while some dirty bit has not yet been handled by executeBindings.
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
     * Only BR.regread is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "regread"
        if (BR.regread == variableId) {
            setRegread((RegDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegread(@Nullable RegDataModel Regread) {
        // Moves the change listener from the old model to this one under local field 0.
        updateRegistration(0, Regread);
        this.mRegread = Regread;
        synchronized(this) {
            // Bit 0 is in every mask, so a new model rewrites all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.regread);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegread((RegDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a data change sets 0x2, which only the 0x47 mask contains, so only setRegValue
     * runs. An unlisted property id returns false.
     */
    private boolean onChangeRegread(RegDataModel Regread, int fieldId) {
        if (fieldId == BR._all) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.data) { // data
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
        // Snapshot and clear under the lock, so changes during this pass trigger a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String regreadRegName = null;
        String regreadValue = null;
        boolean regreadWarn = false;
        DataTypeModel regreadData = null;
        RegDataModel regread = mRegread;
        String regreadUnit = null;
        int regreadWarnRegisterValueWarnAndroidVisibilityVisibleRegisterValueWarnAndroidVisibilityGone = 0;

        // 0x7f spans bits 0 to 6.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is catch-all 0x40, warn 0x20 and model 0x1; a null Boolean or missing model
            // unboxes to false, giving GONE.
            if ((dirtyFlags & 0x61L) != 0) {

                // read regread.Warn
                regreadWarn = ViewDataBinding.safeUnbox(regread != null ? regread.getWarn() : null);
            if((dirtyFlags & 0x61L) != 0) {
                if(regreadWarn) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (regread.Warn) ? android.view.View.VISIBLE : android.view.View.GONE
                regreadWarnRegisterValueWarnAndroidVisibilityVisibleRegisterValueWarnAndroidVisibilityGone = ((regreadWarn) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x47 is catch-all, value 0x4, data 0x2 and model; both are read together because
            // setRegValue takes both.
            if((dirtyFlags & 0x47L) != 0) {

                    if(regread != null) {
                        // read regread.Value
                        regreadValue = regread.getValue();
                    }
                    if(regread != null) {
                        // read regread.data
                        regreadData = regread.getData();
                    }
            }

            // 0x51 is catch-all, unit 0x10 and model.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (regread != null) {
                        // read regread.Unit
                        regreadUnit = regread.getUnit();
                    }
            }


            // 0x49 is catch-all, regName 0x8 and model.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (regread != null) {
                        // read regread.RegName
                        regreadRegName = regread.getRegName();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.RegisterValueName, regreadRegName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.RegisterValueUnit, regreadUnit);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            // Receives the value string and the DataTypeModel; both are null when no model is set.
            RegDataModel.setRegValue(this.RegisterValueValue, regreadValue, regreadData);
        }
        // VISIBLE only when warn is true, otherwise GONE.
        if ((dirtyFlags & 0x61L) != 0) {
            this.RegisterValueWarn.setVisibility(regreadWarnRegisterValueWarnAndroidVisibilityVisibleRegisterValueWarnAndroidVisibilityGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): regread
        flag 1 (0x2L): regread.Data
        flag 2 (0x4L): regread.Value
        flag 3 (0x8L): regread.RegName
        flag 4 (0x10L): regread.Unit
        flag 5 (0x20L): regread.Warn
        flag 6 (0x40L): null
        flag 7 (0x80L): regread.Warn ? false
        flag 8 (0x100L): regread.Warn ? true
    flag mapping end*/
}
