/*
 * Binds a share-list row to one ShareUserModel and keeps the row's name TextView in step with it.
 * setShareuser, called directly or through setVariable, registers a listener on the model, marks
 * it dirty and requests a rebind. Later model changes come back through onFieldChange, which sets
 * finer dirty bits. executeBindings takes and clears those bits under the lock and then writes the
 * name. mDirtyFlags is the state all these paths share, and each access to it is synchronized on
 * this.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;

public class ItemSharelistBindingImpl extends ItemSharelistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ShareUserList_image_photo, 2);
        sViewsWithIds.put(R.id.share_ubind_bt, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSharelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSharelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which setShareuser and onFieldChange
        // both use.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views that receive bound values have their tags cleared; the ImageView and Button
        // are left as they are.
        this.mboundView0.setTag(null);
        this.shareNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 lies inside the 0x7 mask that executeBindings
                // tests, so this single bit is enough to rewrite the name.
                mDirtyFlags = 0x4L;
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
        if (BR.shareuser == variableId) {
            setShareuser((com.example.alexl.dvceicd.data.ShareUserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareuser(@Nullable com.example.alexl.dvceicd.data.ShareUserModel Shareuser) {
        updateRegistration(0, Shareuser);
        this.mShareuser = Shareuser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareuser);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareuser((com.example.alexl.dvceicd.data.ShareUserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareuser(com.example.alexl.dvceicd.data.ShareUserModel Shareuser, int fieldId) {
        // The whole-object signal marks the same bit as a new model. Any field other than name
        // returns false and so triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String shareuserName = null;
        com.example.alexl.dvceicd.data.ShareUserModel shareuser = mShareuser;
        // Any of the three bits passes. For example, a name change sets 0x2, and 0x2 & 0x7 = 0x2,
        // so the name is read again; a null model writes null text.
        if ((dirtyFlags & 0x7L) != 0) {
                // read shareuser.name
                shareuserName = (shareuser != null) ? shareuser.getName() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareNameTv, shareuserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareuser
        flag 1 (0x2L): shareuser.name
        flag 2 (0x4L): null
    flag mapping end*/
}
