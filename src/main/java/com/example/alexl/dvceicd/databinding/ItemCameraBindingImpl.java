/*
 * Implements ItemCameraBinding by mapping the item_camera tree into an array of views, watching
 * the bound VideoModel and copying its camera name into textView8. Calling setCamera, or a change
 * reported on the model, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates the text. Bit 0x1 marks a new camera
 * object, 0x2 a cameraName change, and 0x4 a full invalidation.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;

public class ItemCameraBindingImpl extends ItemCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are views found by id. Slot 0, the swipe root, and slot 1, textView8, are
        // found through their tags, which the constructor then clears. That makes 5 slots in all,
        // the count passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.right, 3);
        sViewsWithIds.put(R.id.item_came_delete, 4);
    }
    @NonNull
    private final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout mboundView0;

    public ItemCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable slot used for the camera. The casts
        // follow the parent constructor's parameter order, not the slot order: bindings[2] is
        // content and bindings[1] is textView8.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0];
        // The tags only marked these views for mapBindings, so they are cleared once the views are
        // in fields.
        this.mboundView0.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        // Invalidating at the end means the first pass writes textView8 even if no camera is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 lies inside the 0x7 mask tested in executeBindings,
                // so it forces the text to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flag
            // field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the camera variable
        if (BR.camera == variableId) {
            setCamera((com.example.alexl.dvceicd.ui.camera.adapter.VideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCamera(@Nullable com.example.alexl.dvceicd.ui.camera.adapter.VideoModel Camera) {
        // Moves listener slot 0 to the new object, so changes on the previous camera stop reaching
        // onFieldChange.
        updateRegistration(0, Camera);
        this.mCamera = Camera;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.camera);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, in setCamera; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCamera((com.example.alexl.dvceicd.ui.camera.adapter.VideoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCamera(com.example.alexl.dvceicd.ui.camera.adapter.VideoModel Camera, int fieldId) {
        // 0 means all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cameraName) {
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
            // Copying and clearing under the lock means a change flagged while the views are being
            // updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.alexl.dvceicd.ui.camera.adapter.VideoModel camera = mCamera;
        java.lang.String cameraCameraName = null;

        // Any of the three bits triggers the read. For example, a cameraName change sets 0x2, and
        // 0x2 & 0x7 = 2, so the name is read again. A null camera leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (camera != null) {
                    // read camera.cameraName
                    cameraCameraName = camera.getCameraName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, cameraCameraName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
