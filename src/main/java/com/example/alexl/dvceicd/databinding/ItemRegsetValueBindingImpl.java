/*
 * Keeps a register row's key and value text equal to a RegDataModel's regName and value through
 * dirty-flag bits. Assigning the model, or a change it reports for itself, regName or value, ORs a
 * bit into mDirtyFlags under the lock and requests a rebind. executeBindings takes and clears the
 * mask, then reads and sets only the properties whose bits are on. invalidateAll sets the one bit
 * that refreshes both views.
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

public class ItemRegsetValueBindingImpl extends ItemRegsetValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image is the only view with an id and no bound expression, so it takes bindings slot 3.
     * The root is slot 0, and the key and value views are slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_regenable_iv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRegsetValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRegsetValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Starts a first pass so both text views are filled before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, present in both masks 0xb and 0xd, so this single bit makes both
                // views refresh.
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
        // Any other id returns false, telling the caller this layout lacks that variable.
        boolean variableSet = true;
        // 37: BR id of regvalue
        if (BR.regvalue == variableId) {
            setRegvalue((RegDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegvalue(@Nullable RegDataModel Regvalue) {
        // Moves local field 0's change listener from the old model to this one; a null model only
        // drops it.
        updateRegistration(0, Regvalue);
        this.mRegvalue = Regvalue;
        synchronized(this) {
            // Flag 0 stands for the whole model, so both views are reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.regvalue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRegvalue((RegDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegvalue(RegDataModel Regvalue, int fieldId) {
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
        // 47: value
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties, enumvalue included, affect neither view, so they cause no rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means changes during this pass set new bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.alexl.dvceicd.data.RegDataModel regvalue = mRegvalue;
        java.lang.String regvalueRegName = null;
        java.lang.String regvalueValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is flags 0, 1 and 3 (whole model, regName, invalidate). A value-only change,
            // 0x4, gives 0x4 & 0xb = 0, so regName is skipped.
            if (((dirtyFlags & 0xbL) != 0)) {

                    // With a null model, regName stays null and null is still passed to the key
                    // view.
                    if (regvalue != null) {
                        // read regvalue.regName
                        regvalueRegName = regvalue.getRegName();
                    }
            }
            // 0xd is flags 0, 2 and 3 (whole model, value, invalidate). A regName-only change,
            // 0x2, fails this test.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (regvalue != null) {
                        // read regvalue.value
                        regvalueValue = regvalue.getValue();
                    }
            }
        }
        // Uses the same mask as the read, so the key view always gets a name read in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRegkeyTv, regvalueRegName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Same mask as the value read above, so the value view gets a freshly read value or
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRegvalueTv, regvalueValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): regvalue
        flag 1 (0x2L): regvalue.regName
        flag 2 (0x4L): regvalue.value
        flag 3 (0x8L): null
    flag mapping end*/
}
