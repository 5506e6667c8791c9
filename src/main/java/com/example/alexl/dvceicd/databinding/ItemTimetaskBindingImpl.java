/*
 * Binds a time-task row to one Task, writing its register name, register address, open time, close
 * time and enable state into five views. setTask, called directly or through setVariable,
 * registers a listener on the Task in observable slot 0, sets the top-level dirty bit and requests
 * a rebind. Later per-field changes come through onFieldChange and set one bit each.
 * executeBindings snapshots and clears mDirtyFlags under the lock, reads only the Task fields
 * whose bits are set, and then updates only the matching views. Two further TextViews are located
 * by id but never written here.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;

public class ItemTimetaskBindingImpl extends ItemTimetaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 6);
        // textView10 and textView11 land in slots 6 and 7; slots 0 to 5 are not listed in this
        // table.
        sViewsWithIds.put(R.id.textView11, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTimetaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTimetaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        // The two id-mapped TextViews keep their tags, since no value is bound into them.
        this.timetaskSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask executeBindings checks (0x7f, 0x43, 0x45, 0x49,
                // 0x51, 0x61), so this single bit rewrites all five views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because mDirtyFlags begins with every bit set, and stays true until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the task variable id, matching notifyPropertyChanged(BR.task) in setTask.
        if (BR.task == variableId) {
            setTask((com.example.alexl.dvceicd.data.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.example.alexl.dvceicd.data.Task Task) {
        // Registers before storing the field, so changes on the new Task reach onChangeTask; slot
        // 0 is the only slot the constructor's count of 1 allows.
        updateRegistration(0, Task);
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTask((com.example.alexl.dvceicd.data.Task) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for the whole-object signal or one of the five bound fields, each mapped
     * to its own bit. Any other field id returns false and triggers no rebind.
     */
    private boolean onChangeTask(com.example.alexl.dvceicd.data.Task Task, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.regAddr) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.openTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.closeTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.enable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.regName) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean taskEnable = false;
        com.example.alexl.dvceicd.data.Task task = mTask;
        java.lang.String taskRegAddrString = null;
        java.util.Date taskCloseTime = null;
        java.util.Date taskOpenTime = null;
        java.lang.String taskRegName = null;
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask combines the field's own bit with 0x1 (new Task) and 0x40 (full refresh).
            // For example, 0x49 = 0x40 | 0x8 | 0x1, so a closeTime change alone re-reads only
            // closeTime.
            if ((dirtyFlags & 0x49L) != 0 && task != null) {
                // read task.closeTime
                taskCloseTime = task.getCloseTime();
            }
            // There is no task null check in this condition. A null Task or null regAddr becomes 0
            // through safeUnbox, so the address view shows "0" rather than empty text.
            if ((dirtyFlags & 0x43L) != 0) {
                // read String.valueOf(safeUnbox(task.regAddr))
                taskRegAddrString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(task != null ? task.getRegAddr() : null));
            }
            if ((dirtyFlags & 0x45L) != 0 && task != null) {
                // read task.openTime
                taskOpenTime = task.getOpenTime();
            }
            if ((dirtyFlags & 0x61L) != 0 && task != null) {
                // read task.regName
                taskRegName = task.getRegName();
            }
            // safeUnbox turns a null Task or a null enable into false, which leaves the switch
            // unchecked.
            if ((dirtyFlags & 0x51L) != 0) {
                // read safeUnbox(task.enable)
                taskEnable = androidx.databinding.ViewDataBinding.safeUnbox(task != null ? task.getEnable() : null);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, taskRegName);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, taskRegAddrString);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Open and close times are written through Task's static setters, which receive the
            // view and a Date that may be null.
            com.example.alexl.dvceicd.data.Task.setOpenTime(this.textView5, taskOpenTime);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            com.example.alexl.dvceicd.data.Task.setCloseTime(this.textView6, taskCloseTime);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.timetaskSwitch, taskEnable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): task.regAddr
        flag 2 (0x4L): task.openTime
        flag 3 (0x8L): task.closeTime
        flag 4 (0x10L): task.enable
        flag 5 (0x20L): task.regName
        flag 6 (0x40L): null
    flag mapping end*/
}
