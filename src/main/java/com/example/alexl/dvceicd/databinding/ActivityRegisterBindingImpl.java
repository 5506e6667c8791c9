/*
 * Concrete binding for the register screen that routes two clicks to a RegisterActivity.OnClick
 * handler. The constructor sorts the view tree into twelve slots, clears the tags on the button,
 * the SMS-code text and the root, and creates two numbered listeners. invalidateAll sets flag 0x2,
 * and the first executeBindings pass attaches the listeners. When a click arrives,
 * _internalCallbackOnClick calls the handler current at that moment. setOnClick stores the handler
 * under bit 0x1 and notifies observers.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.generated.callback.OnClickListener;
import com.example.alexl.dvceicd.ui.register.RegisterActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 11 come from ids. Slots 1 and 2 (registerSmsCode and button2) and the root in
        // slot 0 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.login_title_tb, 4);
        sViewsWithIds.put(R.id.textInputLayoutName_phone, 5);
        sViewsWithIds.put(R.id.register_et_phone, 6);
        sViewsWithIds.put(R.id.textInputLayoutName_nickName, 7);
        sViewsWithIds.put(R.id.register_et_nick, 8);
        sViewsWithIds.put(R.id.textInputLayoutName_pwd, 9);
        sViewsWithIds.put(R.id.register_et_pwd, 10);
        sViewsWithIds.put(R.id.register_et_VerificationCode, 11);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // listeners
    private OnClickListener mCallback21;
    /**
     * mCallback21 carries id 1 and mCallback22 carries id 2; these are the ids the callback switch
     * uses.
     */
    private OnClickListener mCallback22;
    // runtime flag for identifying dirty bindings
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the highest index, 11 for the verification-code field, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the table; for instance slot 1 is the TextView registerSmsCode and
        // slot 2 is button2.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (Button) bindings[2]
            , (Toolbar) bindings[4]
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (TextView) bindings[1]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[9]
            );
        // These three views are absent from the id table, and their tags are cleared here.
        this.button2.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerSmsCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Runs after both listeners are built, so the first pass attaches real listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1 starting value with just the listener bit.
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
        // Only BR.onClick is accepted; any other id returns false and changes nothing.
        if (BR.onClick == variableId) {
            setOnClick((RegisterActivity.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable RegisterActivity.OnClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the requested pass only clears it.
            // Clicks still reach the new handler because each one reads mOnClick when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a bit that a concurrent setter sets during
            // this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterActivity.OnClick onClick = mOnClick;

        // Listeners are attached only when the 0x2 bit is set, that is, after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button2.setOnClickListener(mCallback22);
            this.registerSmsCode.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The handler is read into a local once per click, so a concurrent set to null cannot come
        // between the null check and the call. With no handler, nothing happens.
        switch(sourceId) {
            // Id 2 comes from button2.
            case 2: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull_1 = false;
                // onClick
                RegisterActivity.OnClick onClick_1 = mOnClick;


                onClickJavaLangObjectNull_1 = (onClick_1) != (null);
                if (onClickJavaLangObjectNull_1) {



                    onClick_1.register();
                }
                break;
            }
            // Id 1 comes from registerSmsCode.
            case 1: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull_1 = false;
                // onClick
                RegisterActivity.OnClick onClick_1 = mOnClick;


                onClickJavaLangObjectNull_1 = (onClick_1) != (null);
                if (onClickJavaLangObjectNull_1) {



                    onClick_1.getRegisterSMS();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
