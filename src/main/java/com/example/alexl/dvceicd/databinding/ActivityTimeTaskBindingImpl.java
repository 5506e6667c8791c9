/*
 * Builds the binding for activity_time_task with a single mapBindings pass that fills three slots.
 * Slot 0 stays here as the root LinearLayout, and the other two slots go to the parent class.
 * Construction marks the binding dirty and requests a rebind. executeBindings has no expressions
 * to apply and only clears that dirty mark, so hasPendingBindings is true just between an
 * invalidation and the next executeBindings.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alexl.dvceicd.R;

/**
 * Binding for activity_time_task with no variables or expressions; it only looks up views.
 */
public class ActivityTimeTaskBindingImpl extends ActivityTimeTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, in slots 1-2. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timetasl_toolbar_back, 1);
        sViewsWithIds.put(R.id.timetask_list_rv, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime flag for identifying dirty bindings
    private long mDirtyFlags = -1L;

    public ActivityTimeTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTimeTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the list before the toolbar, so slot 2 (timetask_list_rv) is passed
        // first and slot 1 (timetasl_toolbar_back) second; the slot numbers come from
        // sViewsWithIds, not from this order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1 with the single flag bit 0x1.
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
        synchronized(this) {
            // Clearing the flags is all a run does, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
