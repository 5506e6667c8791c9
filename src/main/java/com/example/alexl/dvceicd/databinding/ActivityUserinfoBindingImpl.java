/*
 * Binds activity_userinfo and routes taps on two views to the current UserOnClick handler. The
 * constructor maps the root and four id'd views, creates two click listeners with source ids 1 and
 * 2, and calls invalidateAll. The first executeBindings then sees flag 0x2 and attaches the
 * listeners to the phone row and the logout button. setClick stores the handler, sets 0x1,
 * notifies BR.click and requests a rebind, but it does not reattach anything.
 * _internalCallbackOnClick picks the handler method from the source id and skips the call while no
 * handler is set.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.generated.callback.OnClickListener;
import com.example.alexl.dvceicd.ui.user.ActivityUserInfo;

/**
 * Binds activity_userinfo and sends the name row and the logout button to the UserOnClick handler.
 */
public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, in slots 1-4. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userinfo_activity_toolbar_back, 1);
        sViewsWithIds.put(R.id.setting_activity_STV_phone, 2);
        sViewsWithIds.put(R.id.setting_activity_STV_about, 3);
        sViewsWithIds.put(R.id.userinfo_logout_bt, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListener mCallback23;
    private OnClickListener mCallback24;
    // runtime flag for identifying dirty bindings
    private long mDirtyFlags = -1L;

    public ActivityUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four ids in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the about row, is passed first to match the superclass parameter order. Slot 2
        // (the phone row) and slot 4 (the logout button) land in the fields that later get
        // listeners.
        super(bindingComponent, root, 0
            , (SuperTextView) bindings[3]
            , (SuperTextView) bindings[2]
            , (Toolbar) bindings[1]
            , (Button) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, so that the rebind it requests can
        // attach them. Their source ids 1 and 2 are the values _internalCallbackOnClick switches
        // on.
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone, the only bit that makes executeBindings
                // attach the listeners.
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
        // 7 is the click variable id; any other id returns false.
        if (BR.click == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and leaves
            // no handler.
            setClick((ActivityUserInfo.UserOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable ActivityUserInfo.UserOnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; clicks read mClick when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the click property hear of the change before the rebind request. After the
        // first pass the flags are just 0x1, so that rebind clears them without touching any view.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityUserInfo.UserOnClick click = mClick;

        // Example: on the first pass after construction the flags are 0x2, or 0x3 if setClick ran
        // first, so both listeners are attached. Later passes with only 0x1 skip this block, and
        // the existing listeners stay.
        if ((dirtyFlags & 0x2L) != 0) {

            this.settingActivitySTVPhone.setOnClickListener(mCallback23);
            this.userinfoLogoutBt.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 comes from mCallback23 on the phone row and 2 from mCallback24 on the logout
        // button. Any other id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                ActivityUserInfo.UserOnClick click_1 = mClick;

                // mClick is read once, so the check and the call use one reference even if
                // setClick runs meanwhile. With no handler set, the tap does nothing.
                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {

                    click_1.setUserName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                ActivityUserInfo.UserOnClick click_1 = mClick;

                // Same single read as case 1: logout is called only when a handler is present at
                // the moment of the tap.
                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {

                    click_1.logout();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
