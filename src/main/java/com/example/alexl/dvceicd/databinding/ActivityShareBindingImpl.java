/*
 * Wires the activity_share views to a ShareonClick handler. The constructor maps the root and
 * three id'd views, creates one click listener with source id 1, and calls invalidateAll. The
 * first executeBindings then sees flag 0x2 and attaches that listener to the refresh button.
 * setOnClick stores the handler, sets 0x1, notifies BR.onClick and requests a rebind, but it does
 * not reattach the listener. Each click arrives at _internalCallbackOnClick, which reads the
 * current handler and calls refreshShareCode only when one is set.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.generated.callback.OnClickListener;
import com.example.alexl.dvceicd.ui.relieve.ShareActivity;

/**
 * Binds activity_share and sends the refresh button's clicks to ShareonClick.refreshShareCode().
 */
public class ActivityShareBindingImpl extends ActivityShareBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, in slots 1-3. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_toolbar_back, 1);
        sViewsWithIds.put(R.id.share_code_iv, 2);
        sViewsWithIds.put(R.id.share_refresh_bt, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListener mCallback26;
    // runtime flag for identifying dirty bindings
    private long mDirtyFlags = -1L;

    public ActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        // mCallback26 is created first so that it already exists when the rebind requested here
        // attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that makes executeBindings attach the listener. If
                // setOnClick runs before the first pass, the flags become 0x3 and the listener is
                // still attached once.
                mDirtyFlags = 0x2L;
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
        // 26 is the onClick variable id; any other id returns false.
        if (BR.onClick == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast and
            // removes the handler.
            setOnClick((ShareActivity.ShareonClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable ShareActivity.ShareonClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; clicks read mOnClick when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the onClick property are told it changed before the rebind is requested.
        notifyPropertyChanged(BR.onClick);
        // With only 0x1 set, the rebind clears the flags without touching the button, which is
        // enough because clicks read mOnClick when they fire.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareActivity.ShareonClick onClick = mOnClick;

        // Only a full invalidation attaches the listener. For example, after the first pass
        // setOnClick leaves the flags at 0x1; 0x1 & 0x2 is 0, and the button keeps the listener it
        // already has.
        if ((dirtyFlags & 0x2L) != 0) {

            this.shareRefreshBt.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        ShareActivity.ShareonClick onClick = mOnClick;

        // The handler is read once, so the null check and the call use the same reference even if
        // setOnClick runs in between. A tap before any handler is set does nothing.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {

            onClick.refreshShareCode();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
