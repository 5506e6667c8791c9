/*
 * Binds a register-address row to one RegDataModel, showing its register name and its Integer
 * address as text. setTimeregData, called directly or through setVariable, registers the model in
 * observable slot 0, marks it dirty and requests a rebind. Later field changes arrive in
 * onFieldChange and mark regName or address separately. executeBindings takes and clears the dirty
 * bits under the lock, then reads and writes only the fields whose bits are set.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.alexl.dvceicd.BR;

public class ItemTimetaskaddrBindingImpl extends ItemTimetaskaddrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all three slots are filled without a table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTimetaskaddrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, and 1 and 2 are the name and address TextViews as
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTimetaskaddrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Both TextViews receive bound values, so both have their tags cleared, as does the root
        // below.
        this.itemRegaddrTv.setTag(null);
        this.itemRegnameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks 0xb and 0xd, so it alone refreshes both TextViews.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the timeregData variable id, matching notifyPropertyChanged(BR.TimeregData).
        if (BR.TimeregData == variableId) {
            setTimeregData((com.example.alexl.dvceicd.data.RegDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeregData(@Nullable com.example.alexl.dvceicd.data.RegDataModel TimeregData) {
        // Registers the new model before storing it, so its later field changes route to
        // onChangeTimeregData.
        updateRegistration(0, TimeregData);
        this.mTimeregData = TimeregData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.TimeregData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTimeregData((com.example.alexl.dvceicd.data.RegDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for the whole-object signal, regName or address. Other field ids return false
     * and cause no rebind.
     */
    private boolean onChangeTimeregData(com.example.alexl.dvceicd.data.RegDataModel TimeregData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.regName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change that arrives during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.alexl.dvceicd.data.RegDataModel timeregData = mTimeregData;
        java.lang.Integer timeregDataAddress = null;
        java.lang.String timeregDataRegName = null;
        java.lang.String timeregDataAddressJavaLangStringTimeregDataAddressTimeregDataAddressJavaLangString = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = 0x8 | 0x2 | 0x1, so a regName change, a new model or a full refresh re-reads
            // the name; an address-only change (0x4) skips it.
            if ((dirtyFlags & 0xbL) != 0) {
                if (timeregData != null) {
                    // read timeregData.regName
                    timeregDataRegName = timeregData.getRegName();
                }
            }
            // 0xd covers the address. An address of 42 becomes the text "42", while a null model
            // or null address gives null text rather than "0".
            if ((dirtyFlags & 0xdL) != 0) {
                if (timeregData != null) {
                    // read timeregData.address
                    timeregDataAddress = timeregData.getAddress();
                }

                // read (timeregData.address != null) ? (timeregData.address.toString()) : (null)
                timeregDataAddressJavaLangStringTimeregDataAddressTimeregDataAddressJavaLangString = ((timeregDataAddress) != null) ? (timeregDataAddress.toString()) : (null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written only when the address, the model or a full refresh is dirty, so a regName
            // change leaves this view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRegaddrTv, timeregDataAddressJavaLangStringTimeregDataAddressTimeregDataAddressJavaLangString);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRegnameTv, timeregDataRegName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeregData
        flag 1 (0x2L): timeregData.regName
        flag 2 (0x4L): timeregData.address
        flag 3 (0x8L): null
    flag mapping end*/
}
