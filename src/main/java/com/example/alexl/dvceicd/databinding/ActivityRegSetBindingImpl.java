/*
 * Concrete binding for activity_reg_set, whose only task is locating views. The constructor sorts
 * the view tree into ten slots and passes them to the superclass typed. invalidateAll and
 * executeBindings still run the usual dirty-flag cycle, but the pass has nothing to bind and only
 * resets the flag. Because no fields are observed, onFieldChange always returns false.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.example.alexl.dvceicd.R;

public class ActivityRegSetBindingImpl extends ActivityRegSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 come from ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.registerSet_activity_toolbar_back, 1);
        sViewsWithIds.put(R.id.Register_setting_image_photo, 2);
        sViewsWithIds.put(R.id.Register_setting_tv_name, 3);
        sViewsWithIds.put(R.id.Register_setting_tv_addr, 4);
        sViewsWithIds.put(R.id.Register_setting_tv_Unit, 5);
        sViewsWithIds.put(R.id.Register_setting_tv_warn, 6);
        sViewsWithIds.put(R.id.Register_setting_tv_index, 7);
        sViewsWithIds.put(R.id.Register_setting_tv_journal, 8);
        sViewsWithIds.put(R.id.register_setting_rv, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // runtime flag for identifying dirty bindings
    private long mDirtyFlags = -1L;

    public ActivityRegSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass fields. For example, slot 2 (the photo row) comes
        // first, and slot 9, the RecyclerView, comes last.
        super(bindingComponent, root, 0
            , (SuperTextView) bindings[2]
            , (SuperTextView) bindings[4]
            , (SuperTextView) bindings[7]
            , (SuperTextView) bindings[8]
            , (SuperTextView) bindings[3]
            , (SuperTextView) bindings[5]
            , (SuperTextView) bindings[6]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the single flag set, so one pass is pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here; hasPendingBindings stays true until the next pass
                // resets it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a value from an expression, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
