/*
 * Keeps a relay log row's state and time text in step with a RelayDataItem through a bit mask of
 * dirty flags. Setting the item, or a property change the item reports, ORs bits into mDirtyFlags
 * under the instance lock and asks for a rebind. executeBindings later takes and clears the mask,
 * reads only the properties whose bits are set, and passes them to RelayDataItem's static setters.
 * invalidateAll sets the one bit that makes both views refresh.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.linechart_list.adapter.RelayDataItem;

public class ItemReglaylogBindingImpl extends ItemReglaylogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound expression: the image goes to bindings slot 3 and textView15 to
     * slot 4. The root takes slot 0, and the bound time and state views take slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView4, 3);
        sViewsWithIds.put(R.id.textView15, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReglaylogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemReglaylogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed object, the item in local field 0. Slot 2 becomes the state view
        // and slot 1 the time view, the reverse of field order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.itemReglayLogState.setTag(null);
        this.itemReglayLogTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Forces a first pass, so both text views are set (with null values) even before any item
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, and both 0xd and 0xb contain it, so one bit refreshes both views.
                // Plain assignment is enough because this bit already covers every pending bit.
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
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 35: BR id of reglyHistoryData
        if (BR.reglyHistoryData == variableId) {
            setReglyHistoryData((RelayDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReglyHistoryData(@Nullable RelayDataItem ReglyHistoryData) {
        // Moves the change listener in local field 0 from the previous item to this one, or drops
        // it when the item is null.
        updateRegistration(0, ReglyHistoryData);
        this.mReglyHistoryData = ReglyHistoryData;
        synchronized(this) {
            // Flag 0 stands for the whole item, so the next pass rereads both time and value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reglyHistoryData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered. Returning true means the change affects a view
        // and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeReglyHistoryData((RelayDataItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReglyHistoryData(RelayDataItem ReglyHistoryData, int fieldId) {
        // 0: all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 42: time
        else if (fieldId == BR.time) {
            synchronized(this) {
                    // Only the time view depends on flag 1: 0x2 passes mask 0xb but not mask 0xd.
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
        // A change to any other property of the item touches neither view, so no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringReglyHistoryDataValue = null;
        java.util.Date reglyHistoryDataTime = null;
        com.example.alexl.dvceicd.ui.linechart_list.adapter.RelayDataItem reglyHistoryData = mReglyHistoryData;

        // 0xf covers all four flags; the inner tests decide which properties are read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is flags 0, 2 and 3 (whole item, value, invalidate). A change to time alone sets
            // 0x2, and 0x2 & 0xd is 0, so value is not read and the state view keeps its text.
            if (((dirtyFlags & 0xdL) != 0)) {

                    // A null item leaves the value null, and that null is still passed to the
                    // setter below.
                    if (reglyHistoryData != null) {
                        // read reglyHistoryData.value
                        javaLangStringReglyHistoryDataValue = reglyHistoryData.getValue();
                    }
            }
            // 0xb is flags 0, 1 and 3 (whole item, time, invalidate). A value-only change, 0x4,
            // fails this test.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (reglyHistoryData != null) {
                        // read reglyHistoryData.time
                        reglyHistoryDataTime = reglyHistoryData.getTime();
                    }
            }
        }
        // Uses the same mask as the read above, so the setter always receives a value read in this
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {

            RelayDataItem.setRelayStatus(this.itemReglayLogState, javaLangStringReglyHistoryDataValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null item passes a null Date to the time setter.
            RelayDataItem.setRelayStatusTime(this.itemReglayLogTime, reglyHistoryDataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reglyHistoryData
        flag 1 (0x2L): reglyHistoryData.time
        flag 2 (0x4L): reglyHistoryData.value
        flag 3 (0x8L): null
    flag mapping end*/
}
