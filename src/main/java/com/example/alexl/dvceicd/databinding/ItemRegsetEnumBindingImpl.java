/*
 * Keeps a register row's key and value text in step with a RegDataModel using dirty-flag bits.
 * Setting the model, or a change it reports for the whole object, regName, enumvalue or value, ORs
 * a bit into mDirtyFlags under the lock and requests a rebind. executeBindings then takes and
 * clears the mask and updates only the views whose inputs changed. The key view gets regName
 * directly, while RegDataModel.setEnumValue fills the value view from both value and the enumvalue
 * map.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.RegDataModel;

public class ItemRegsetEnumBindingImpl extends ItemRegsetEnumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image has an id without a bound expression, so it takes bindings slot 3. The root
     * is slot 0, and the key and value views are slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_regenable_iv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRegsetEnumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRegsetEnumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed object, the model in local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemRegkeyTv.setTag(null);
        this.itemRegvalueTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a first pass so both text views are set before any model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and both masks 0x13 and 0x1d contain it, so this single bit
                // refreshes both views.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false, meaning this layout has no such variable.
        boolean variableSet = true;
        // 33: BR id of regenum
        if (BR.regenum == variableId) {
            setRegenum((RegDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegenum(@Nullable RegDataModel Regenum) {
        // Moves local field 0's change listener from the old model to this one; a null model just
        // drops it.
        updateRegistration(0, Regenum);
        this.mRegenum = Regenum;
        synchronized(this) {
            // Flag 0 covers the whole model, so both views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.regenum);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRegenum((RegDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegenum(RegDataModel Regenum, int fieldId) {
        // 0: all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 31: regName
        else if (fieldId == BR.regName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 19: enumvalue
        else if (fieldId == BR.enumvalue) {
            synchronized(this) {
                    // enumvalue and value both feed the value view, which is why flags 2 and 3
                    // share the mask 0x1d.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 47: value
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties of the model affect no view here, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock lets a change during this pass set new bits
        // for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.alexl.dvceicd.data.RegDataModel regenum = mRegenum;
        java.lang.String regenumValue = null;
        java.util.Map<java.lang.String,java.lang.String> regenumEnumvalue = null;
        java.lang.String regenumRegName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is flags 0, 2, 3 and 4. Value and enumvalue are read together because
            // setEnumValue needs both, so a change to enumvalue alone (0x4) still rereads value.
            if (((dirtyFlags & 0x1dL) != 0)) {

                    // With a null model, value and map stay null and are still passed on.
                    if (regenum != null) {
                        // read regenum.value
                        regenumValue = regenum.getValue();
                        // read regenum.enumvalue
                        regenumEnumvalue = regenum.getEnumvalue();
                    }
            }
            // 0x13 is flags 0, 1 and 4. A value change alone gives 0x8 & 0x13 = 0, so regName is
            // neither read nor set.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (regenum != null) {
                        // read regenum.regName
                        regenumRegName = regenum.getRegName();
                    }
            }
        }
        // Uses the same mask as the read, so regName is always freshly read when it is set.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRegkeyTv, regenumRegName);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Receives value and map in the same call; RegDataModel decides how they combine into
            // the shown text.
            RegDataModel.setEnumValue(this.itemRegvalueTv, regenumValue, regenumEnumvalue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): regenum
        flag 1 (0x2L): regenum.regName
        flag 2 (0x4L): regenum.enumvalue
        flag 3 (0x8L): regenum.value
        flag 4 (0x10L): null
    flag mapping end*/
}
