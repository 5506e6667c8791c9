/*
 * Connects the login-way screen's views to a click-handler object. The constructor sorts the
 * inflated view tree into an 18-slot array and passes the typed views to the superclass. It also
 * builds seven numbered click listeners, and every one of them routes back into
 * _internalCallbackOnClick. invalidateAll sets the 0x4 flag, so the first executeBindings pass
 * attaches those listeners to seven views. Each click reads mOnclick at the moment it fires, so a
 * handler set later through setOnclick is used without rewiring the views. The dirty flags are
 * read and cleared while holding the lock on this binding.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.generated.callback.OnClickListener;
import com.example.alexl.dvceicd.ui.loginway.LoginWayActivity;
import com.example.alexl.dvceicd.ui.loginway.LoginWayViewModel;

public class ActivityLoginwayBindingImpl extends ActivityLoginwayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 8 to 17 are listed here; the
        // root (slot 0) and the seven clickable views (slots 1 to 7) are not in this table.
        sViewsWithIds.put(R.id.login_title_tb, 8);
        sViewsWithIds.put(R.id.start_activity_slogan_text2, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.loginway_phonenumber_et, 11);
        sViewsWithIds.put(R.id.constraintLayout2, 12);
        sViewsWithIds.put(R.id.loginway_phonenumber, 13);
        sViewsWithIds.put(R.id.loginway_phonenumber_Vercode, 14);
        sViewsWithIds.put(R.id.constraintLayout4, 15);
        sViewsWithIds.put(R.id.login_username_et, 16);
        sViewsWithIds.put(R.id.login_password_et, 17);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // listeners
    private OnClickListener mCallback6;
    /**
     * Each mCallbackN carries source id N, and _internalCallbackOnClick switches on that id to
     * choose the handler method.
     */
    private OnClickListener mCallback4;
    private OnClickListener mCallback2;
    private OnClickListener mCallback7;
    private OnClickListener mCallback5;
    private OnClickListener mCallback3;
    private OnClickListener mCallback1;
    // runtime flag for identifying dirty bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginwayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 is the highest slot index plus one: slot 17 holds
        // login_password_et.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLoginwayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which observes nothing. Each cast must
        // match the slot chosen in the table above; for example, slot 10 is the ImageView listed
        // under imageView2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (TextView) bindings[1]
            , (EditText) bindings[17]
            , (Toolbar) bindings[8]
            , (Button) bindings[4]
            , (EditText) bindings[16]
            , (TextView) bindings[6]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[5]
            , (EditText) bindings[13]
            , (EditText) bindings[11]
            , (EditText) bindings[14]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[9]
            );
        // Clears the tags on the seven clickable views and on the root (slot 0), which are not in
        // the id table.
        this.loginGetvercodeTv.setTag(null);
        this.loginUserloginBt.setTag(null);
        this.loginwayForgetTv.setTag(null);
        this.loginwayLoginBt.setTag(null);
        this.loginwayPassloginTv.setTag(null);
        this.loginwayPhoneloginTv.setTag(null);
        this.loginwayPrivacyTv.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to the root view, so a later lookup on the same view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Called after all seven listeners exist, so the pass it schedules has non-null listeners
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value rather than ORing into it. After
                // construction the flags equal 0x4, and hasPendingBindings reports true until
                // executeBindings resets them to 0.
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
        if (BR.onclick == variableId) {
            setOnclick((LoginWayActivity.LoginWayOnClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((LoginWayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable LoginWayActivity.LoginWayOnClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings has no branch for that bit alone. With flags 0x1
            // the rebind only clears them, and clicks still reach the new handler because each
            // callback reads mOnclick when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable LoginWayViewModel Viewmodel) {
        // Stores the view model only; no flag is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under one lock, so a setter that runs during this
            // pass sets its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginWayActivity.LoginWayOnClick onclick = mOnclick;

        // Listeners are attached only when the 0x4 bit is present. Flags 0x5 (after invalidateAll
        // plus setOnclick) attach them; flags 0x1 skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.loginGetvercodeTv.setOnClickListener(mCallback1);
            this.loginUserloginBt.setOnClickListener(mCallback4);
            this.loginwayForgetTv.setOnClickListener(mCallback6);
            this.loginwayLoginBt.setOnClickListener(mCallback2);
            this.loginwayPassloginTv.setOnClickListener(mCallback3);
            this.loginwayPhoneloginTv.setOnClickListener(mCallback5);
            this.loginwayPrivacyTv.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mOnclick into a local once, so a concurrent setOnclick(null) cannot
        // clear it between the null check and the call. With no handler the click is ignored, and
        // ids outside 1 to 7 match no case.
        switch(sourceId) {
            // Id 6 comes from loginwayForgetTv.
            case 6: {
                // localize variables for thread safety
                // onclick != null
                boolean onclickJavaLangObjectNull_1 = false;
                // onclick
                LoginWayActivity.LoginWayOnClick onclick_1 = mOnclick;


                onclickJavaLangObjectNull_1 = (onclick_1) != (null);
                if (onclickJavaLangObjectNull_1) {



                    onclick_1.forget();
                }
                break;
            }
            // Id 4 comes from loginUserloginBt.
            case 4: {
                // localize variables for thread safety
                // onclick != null
                boolean onclickJavaLangObjectNull_1 = false;
                // onclick
                LoginWayActivity.LoginWayOnClick onclick_1 = mOnclick;


                onclickJavaLangObjectNull_1 = (onclick_1) != (null);
                if (onclickJavaLangObjectNull_1) {



                    onclick_1.pwdLogin();
                }
                break;
            }
            // Id 2 comes from loginwayLoginBt.
            case 2: {
                // localize variables for thread safety
                // onclick != null
                boolean onclickJavaLangObjectNull_1 = false;
                // onclick
                LoginWayActivity.LoginWayOnClick onclick_1 = mOnclick;


                onclickJavaLangObjectNull_1 = (onclick_1) != (null);
                if (onclickJavaLangObjectNull_1) {



                    onclick_1.phoneLogin();
                }
                break;
            }
            // Id 7 comes from loginwayPrivacyTv.
            case 7: {
                // localize variables for thread safety
                // onclick != null
                boolean onclickJavaLangObjectNull_1 = false;
                // onclick
                LoginWayActivity.LoginWayOnClick onclick_1 = mOnclick;


                onclickJavaLangObjectNull_1 = (onclick_1) != (null);
                if (onclickJavaLangObjectNull_1) {



                    onclick_1.privacyPolicy();
                }
                break;
            }
            // Id 5 comes from loginwayPhoneloginTv.
            case 5: {
                // localize variables for thread safety
                // onclick != null
                boolean onclickJavaLangObjectNull_1 = false;
                // onclick
                LoginWayActivity.LoginWayOnClick onclick_1 = mOnclick;


                onclickJavaLangObjectNull_1 = (onclick_1) != (null);
                if (onclickJavaLangObjectNull_1) {



                    onclick_1.switchPass();
                }
                break;
            }
            // Id 3 comes from loginwayPassloginTv.
            case 3: {
                // localize variables for thread safety
                // onclick != null
                boolean onclickJavaLangObjectNull_1 = false;
                // onclick
                LoginWayActivity.LoginWayOnClick onclick_1 = mOnclick;


                onclickJavaLangObjectNull_1 = (onclick_1) != (null);
                if (onclickJavaLangObjectNull_1) {



                    onclick_1.switchPhone();
                }
                break;
            }
            // Id 1 comes from loginGetvercodeTv.
            case 1: {
                // localize variables for thread safety
                // onclick != null
                boolean onclickJavaLangObjectNull_1 = false;
                // onclick
                LoginWayActivity.LoginWayOnClick onclick_1 = mOnclick;


                onclickJavaLangObjectNull_1 = (onclick_1) != (null);
                if (onclickJavaLangObjectNull_1) {



                    onclick_1.getCode();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
