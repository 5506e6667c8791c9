/*
 * Concrete binding for fragment_about: it finds the seven rows by id, gives six of them one click
 * listener each on the first binding pass, and forwards each click to the current AboutIntent
 * handler. Construction maps ids to slots, fills the base fields from those slots and ends with
 * invalidateAll, which schedules that pass. executeBindings takes and clears the dirty bits under
 * the instance lock and sets listeners only when bit 0x2 is present. Because every click reads
 * mAboutintent when it fires, swapping the handler needs no new listeners.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.generated.callback.OnClickListener;
import com.example.alexl.dvceicd.ui.about.FragmentAbout;

/**
 * Binds fragment_about and sends its six clickable rows to the AboutIntent handler.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, in slots 1-7. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frag_about_ST_person, 1);
        sViewsWithIds.put(R.id.frag_about_ST_recharge, 2);
        sViewsWithIds.put(R.id.frag_about_ST_video, 3);
        sViewsWithIds.put(R.id.frag_about_ST_feedback, 4);
        sViewsWithIds.put(R.id.frag_about_ST_update, 5);
        sViewsWithIds.put(R.id.frag_about_ST_setting, 6);
        sViewsWithIds.put(R.id.frag_about_ST_version, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListener mCallback9;
    private OnClickListener mCallback10;
    private OnClickListener mCallback11;
    private OnClickListener mCallback12;
    private OnClickListener mCallback13;
    private OnClickListener mCallback14;
    // runtime flag for identifying dirty bindings
    private long mDirtyFlags = -1L;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots, the root in slot 0 plus one per view in the id table,
        // filled by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match the id table and the base parameter order: feedback 4, person 1,
        // recharge 2, setting 6, update 5, version 7, video 3; a view of another class throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (SuperTextView) bindings[4]
            , (SuperTextView) bindings[1]
            , (SuperTextView) bindings[2]
            , (SuperTextView) bindings[6]
            , (SuperTextView) bindings[5]
            , (SuperTextView) bindings[7]
            , (SuperTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 5);
        mCallback14 = new OnClickListener(this, 6);
        // Replaces the -1 start flags with 0x2 and requests the first pass, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending 0x1 is overwritten; executeBindings
                // tests only 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setAboutintent even though that
            // bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the aboutintent variable id; any other id returns false.
        if (BR.aboutintent == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and clears
            // the handler.
            setAboutintent((FragmentAbout.AboutIntent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAboutintent(@Nullable FragmentAbout.AboutIntent Aboutintent) {
        this.mAboutintent = Aboutintent;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; clicks read mAboutintent when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that aboutintent changed, then asks for a rebind.
        notifyPropertyChanged(BR.aboutintent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change ever
        // marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter racing with this pass is
        // either seen now or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentAbout.AboutIntent aboutintent = mAboutintent;

        // Set on the first pass and after any invalidateAll; a pass caused only by setAboutintent
        // carries just 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // fragAboutSTVersion gets no listener, so it is the one row that does not respond to
            // clicks.
            this.fragAboutSTFeedback.setOnClickListener(mCallback12);
            this.fragAboutSTPerson.setOnClickListener(mCallback9);
            this.fragAboutSTRecharge.setOnClickListener(mCallback10);
            this.fragAboutSTSetting.setOnClickListener(mCallback14);
            this.fragAboutSTUpdate.setOnClickListener(mCallback13);
            this.fragAboutSTVideo.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids map to calls: 1 person row to startUserIntent, 2 recharge to startRechargeIntent, 3
        // video to video, 4 feedback to startFeedback, 5 update to update, 6 setting to
        // startSettingIntent.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // aboutintent != null
                boolean aboutintentJavaLangObjectNull_1 = false;
                // aboutintent
                FragmentAbout.AboutIntent aboutintent_1 = mAboutintent;

                aboutintentJavaLangObjectNull_1 = (aboutintent_1) != (null);
                // With no handler set the click is dropped instead of failing.
                if (aboutintentJavaLangObjectNull_1) {

                    aboutintent_1.startUserIntent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // aboutintent != null
                boolean aboutintentJavaLangObjectNull_1 = false;
                // aboutintent
                FragmentAbout.AboutIntent aboutintent_1 = mAboutintent;

                aboutintentJavaLangObjectNull_1 = (aboutintent_1) != (null);
                if (aboutintentJavaLangObjectNull_1) {

                    // Reached from the recharge row through mCallback10.
                    aboutintent_1.startRechargeIntent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // aboutintent != null
                boolean aboutintentJavaLangObjectNull_1 = false;
                // aboutintent
                FragmentAbout.AboutIntent aboutintent_1 = mAboutintent;

                aboutintentJavaLangObjectNull_1 = (aboutintent_1) != (null);
                if (aboutintentJavaLangObjectNull_1) {

                    aboutintent_1.video();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // aboutintent != null
                boolean aboutintentJavaLangObjectNull_1 = false;
                // aboutintent
                FragmentAbout.AboutIntent aboutintent_1 = mAboutintent;

                aboutintentJavaLangObjectNull_1 = (aboutintent_1) != (null);
                if (aboutintentJavaLangObjectNull_1) {

                    // Reached from the feedback row through mCallback12.
                    aboutintent_1.startFeedback();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // aboutintent != null
                boolean aboutintentJavaLangObjectNull_1 = false;
                // aboutintent
                FragmentAbout.AboutIntent aboutintent_1 = mAboutintent;

                aboutintentJavaLangObjectNull_1 = (aboutintent_1) != (null);
                if (aboutintentJavaLangObjectNull_1) {

                    aboutintent_1.update();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // aboutintent != null
                boolean aboutintentJavaLangObjectNull_1 = false;
                // aboutintent
                FragmentAbout.AboutIntent aboutintent_1 = mAboutintent;

                aboutintentJavaLangObjectNull_1 = (aboutintent_1) != (null);
                if (aboutintentJavaLangObjectNull_1) {

                    // Reached from the setting row through mCallback14; an id outside 1-6 matches
                    // no case and the click does nothing.
                    aboutintent_1.startSettingIntent();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): aboutintent
        flag 1 (0x2L): null
    flag mapping end*/
}
