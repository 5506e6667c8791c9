/*
 * Binds one RegDataModel, set as the regcoil variable, to a row with two image views, a name
 * label, a switch and a warning icon. setRegcoil stores the model, subscribes to its property
 * changes as local field 0 and marks it dirty. onChangeRegcoil turns each changed property into
 * its own bit in mDirtyFlags. executeBindings takes and clears those bits under the lock, then
 * writes only the views whose inputs changed. rw picks which image view is hidden, warn shows or
 * removes the warning icon, regName fills the label and value goes to the switch through
 * RegDataModel.setChecked.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.RWModel;
import com.example.alexl.dvceicd.data.RegDataModel;

public class ItemRegisterCoilBindingImpl extends ItemRegisterCoilBinding  {

    /**
     * No layouts are included here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; item_regset_iv goes to slot 6, after
        // the root in slot 0 and the five bound views in slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_regset_iv, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRegisterCoilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array: slot 0 is the root, slots 1 to
        // 5 are found by their binding tags and slot 6 by the id listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRegisterCoilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is just the regcoil model,
        // registered under id 0 in setRegcoil. Each cast expects the layout to put that view type
        // in that slot; any other type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (Switch) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            );
        // These tags served only to locate the bound views in mapBindings; item_regset_iv was
        // found by id and is not touched.
        this.RegisterValueImageView.setTag(null);
        this.RegisterValueIv.setTag(null);
        this.RegisterValueName.setTag(null);
        this.RegisterValueSwitch.setTag(null);
        this.RegisterValueWarn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first pass even before any model is set: the label and the switch then get
        // null, both rw image views stay VISIBLE and the warning icon is GONE.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 5 (0x20), the catch-all bit that every mask in executeBindings
     * includes, so the next pass rewrites every view; assigning also discards the all-ones start
     * value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings; this layout has no child
     * bindings to ask as well.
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
     * Lets a caller set the model knowing only its BR id; any id other than regcoil returns false
     * and changes nothing, and a value that is not a RegDataModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "regcoil"
        if (BR.regcoil == variableId) {
            setRegcoil((RegDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegcoil(@Nullable RegDataModel Regcoil) {
        // Moves the property-change subscription from the previous model to this one under local
        // field id 0, the id onFieldChange switches on.
        updateRegistration(0, Regcoil);
        this.mRegcoil = Regcoil;
        synchronized(this) {
            // Bit 0 appears in all four masks, so setting a model, even the same object again,
            // rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        // mRegcoil is @Bindable, so listeners on this binding itself hear about the new model.
        notifyPropertyChanged(BR.regcoil);
        // Schedules executeBindings instead of running it here, so several changes made before the
        // next frame are folded into one pass.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object reports a change. Local field 0 is the only
     * registration, so any other id returns false; true means a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegcoil((RegDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property gets its own bit so executeBindings can skip unrelated views. Example: a warn
     * change sets 0x10, which only the 0x31 mask contains, so only the warning icon is updated. An
     * unlisted property id returns false and triggers nothing.
     */
    private boolean onChangeRegcoil(RegDataModel Regcoil, int fieldId) {
        if (fieldId == BR._all) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.rw) { // rw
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
        else if (fieldId == BR.warn) { // warn
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads the model into locals, then writes the views, each write
     * guarded by the same mask as its read, so a view is touched only when one of its inputs is
     * dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while views are being written
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String regcoilRegName = null;
        RWModel regcoilRw = null;
        boolean regcoilWarn = false;
        RegDataModel regcoil = mRegcoil;
        boolean regcoilRwRW = false;
        boolean regcoilRwR = false;
        int regcoilRwRWInvisibleVisible = 0;
        int regcoilRwRInvisibleVisible = 0;
        int regcoilWarnVisibleGone = 0;
        String regcoilValue = null;

        // 0x3f covers bits 0 to 5: the model, its four properties and the catch-all bit.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is catch-all 0x20 plus value 0x4 plus model 0x1.
            if ((dirtyFlags & 0x25L) != 0) {
                if (regcoil != null) {
                    // read regcoil.value
                    regcoilValue = regcoil.getValue();
                }
            }

            if ((dirtyFlags & 0x31L) != 0) {
                // read regcoil.warn
                regcoilWarn = ViewDataBinding.safeUnbox(regcoil != null ? regcoil.getWarn() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(regcoilWarn) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read (warn) ? android.view.View.VISIBLE : android.view.View.GONE
                regcoilWarnVisibleGone = ((regcoilWarn) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x29 is catch-all, regName 0x8 and model.
            if ((dirtyFlags & 0x29L) != 0) {
                if (regcoil != null) {
                    // read regcoil.regName
                    regcoilRegName = regcoil.getRegName();
                }
            }

            // 0x23 is catch-all, rw 0x2 and model; with a null model rw stays null and both
            // comparisons below come out false.
            if ((dirtyFlags & 0x23L) != 0) {
                if (regcoil != null) {
                    // read regcoil.rw
                    regcoilRw = regcoil.getRw();
                }

                // read rw == RW
                regcoilRwRW = (regcoilRw)==(RWModel.RW);
                // read rw == R
                regcoilRwR = (regcoilRw)==(RWModel.R);
                if((dirtyFlags & 0x23L) != 0) {
                    if(regcoilRwRW) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(regcoilRwR) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read (rw == RW) ? View.INVISIBLE : View.VISIBLE
                regcoilRwRWInvisibleVisible = ((regcoilRwRW) ? (View.INVISIBLE) : (View.VISIBLE));
                // read (rw == R) ? View.INVISIBLE : View.VISIBLE
                regcoilRwRInvisibleVisible = ((regcoilRwR) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // The two icons follow rw: RW hides RegisterValueImageView and shows RegisterValueIv, R
        // does the reverse, and any other value or null shows both. INVISIBLE keeps the hidden
        // icon's space in the layout.
        if ((dirtyFlags & 0x23L) != 0) {
            this.RegisterValueImageView.setVisibility(regcoilRwRWInvisibleVisible);
            this.RegisterValueIv.setVisibility(regcoilRwRInvisibleVisible);
        }
        // A missing model or a null name reaches setText as null.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.RegisterValueName, regcoilRegName);
        }
        // RegDataModel.setChecked receives the switch and the value string, which is null when no
        // model is set.
        if ((dirtyFlags & 0x25L) != 0) {
            RegDataModel.setChecked(this.RegisterValueSwitch, regcoilValue);
        }
        // VISIBLE only when warn is true; GONE, unlike the INVISIBLE used for the rw icons, also
        // removes the icon's space from the layout.
        if ((dirtyFlags & 0x31L) != 0) {
            this.RegisterValueWarn.setVisibility(regcoilWarnVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): regcoil
        flag 1 (0x2L): regcoil.rw
        flag 2 (0x4L): regcoil.value
        flag 3 (0x8L): regcoil.regName
        flag 4 (0x10L): regcoil.warn
        flag 5 (0x20L): null
        flag 6 (0x40L): rw == R ? false
        flag 7 (0x80L): rw == R ? true
        flag 8 (0x100L): rw == RW ? false
        flag 9 (0x200L): rw == RW ? true
        flag 10 (0x400L): warn ? false
        flag 11 (0x800L): warn ? true
    flag mapping end*/
}
