/*
 * Implements ItemDevvideoBinding by mapping the item_devvideo tree into three slots, watching the
 * bound VideoModel and writing its camera name into itemCameraNameTv. setVideo, or a change
 * reported on the model, ORs a bit into mDirtyFlags and requests a rebind. executeBindings clears
 * the bits under the lock and rewrites the text. The bits are 0x1 for a new video, 0x2 for
 * cameraName and 0x4 for a full invalidation.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;

public class ItemDevvideoBindingImpl extends ItemDevvideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the image, slot 2, is looked up by id. Slot 0, the root, and slot 1, the name text,
        // are found by the tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_came_iv, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDevvideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDevvideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the image and bindings[1] the text, following the parent constructor's
        // parameter order. The count of 1 reserves the single slot used for the video.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemCameraNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass set the text even when no video is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x7 mask checked in executeBindings, so the name is re-read
                // and rewritten.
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
        // 48 is the binding id of the video variable
        if (BR.video == variableId) {
            setVideo((com.example.alexl.dvceicd.ui.camera.adapter.VideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.example.alexl.dvceicd.ui.camera.adapter.VideoModel Video) {
        // Moves listener slot 0 to the new model, so updates from a previous video stop arriving.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.example.alexl.dvceicd.ui.camera.adapter.VideoModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only _all and cameraName set a bit and return true; any other property change is ignored.
     */
    private boolean onChangeVideo(com.example.alexl.dvceicd.ui.camera.adapter.VideoModel Video, int fieldId) {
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
            // Swapping the flags out under the lock lets a change made during the update set a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.alexl.dvceicd.ui.camera.adapter.VideoModel video = mVideo;
        java.lang.String videoCameraName = null;

        // Any of the three bits triggers the read. For example, after setVideo the flags are 0x1,
        // and 0x1 & 0x7 = 1, so the name is fetched; a null video leaves it null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (video != null) {
                    // read video.cameraName
                    videoCameraName = video.getCameraName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCameraNameTv, videoCameraName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
