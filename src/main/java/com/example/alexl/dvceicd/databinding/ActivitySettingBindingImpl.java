/*
 * Connects the inflated activity_setting views to the ActivitySettingBinding fields and tracks
 * whether the binding still has work pending. The constructor maps the root and its id'd views
 * into a five-slot array. It hands slots 1 to 4 to the superclass in that class's parameter order,
 * tags the root, and calls invalidateAll, which sets flag 0x2 and asks for a rebind.
 * executeBindings later only clears the flags, because no view property depends on a variable.
 * setVariable and setOnClick store the handler without marking anything dirty.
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

import com.allen.library.SuperTextView;
import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.setting.ActivitySetting;

/**
 * Binds activity_setting. The onClick variable is only stored, since the layout has no click
 * expressions.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, in slots 1-4. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_activity_toolbar_back, 1);
        sViewsWithIds.put(R.id.setting_activity_STV_phone, 2);
        sViewsWithIds.put(R.id.setting_pass_stv, 3);
        sViewsWithIds.put(R.id.setting_activity_STV_about, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // runtime flag for identifying dirty bindings
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root in slot 0 plus the four ids in sViewsWithIds. A
        // smaller number would leave the array too short for slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the about row, is passed first because the superclass constructor takes views in
        // its own field order, not in slot order.
        super(bindingComponent, root, 0
            , (SuperTextView) bindings[4]
            , (SuperTextView) bindings[2]
            , (Toolbar) bindings[1]
            , (SuperTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag next records this binding
        // on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing them, so any earlier bit is
                // dropped and only 0x2 remains until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial -1L and 0x2 report pending work until
            // executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the onClick variable id; any other id returns false.
        if (BR.onClick == variableId) {
            setOnClick((ActivitySetting.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable ActivitySetting.OnClick OnClick) {
        // No flag is set, no property change is notified and no rebind is requested. Once the
        // first bindings have run, hasPendingBindings stays false after this call.
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so false tells the caller that no change
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock that invalidateAll uses, so a bit set
        // between the read and the reset cannot be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
