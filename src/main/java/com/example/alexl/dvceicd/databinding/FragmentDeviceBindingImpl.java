/*
 * Concrete binding for fragment_device: it finds fifteen views by id and, on the first binding
 * pass, gives six of them click listeners that forward to the current ClickEvents handler.
 * Construction maps ids to slots, fills the base fields from those slots in parameter order and
 * ends with invalidateAll, which schedules that pass. executeBindings takes and clears the dirty
 * bits under the instance lock and sets listeners only when bit 0x2 is present. Because every
 * click reads mClick when it fires, swapping the handler with setClick needs no new listeners.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.generated.callback.OnClickListener;
import com.example.alexl.dvceicd.ui.device.FragmentDevice;

/**
 * Binds fragment_device and sends its six clickable views to the ClickEvents handler.
 */
public class FragmentDeviceBindingImpl extends FragmentDeviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null as the layout has no included layouts to bind.
        sIncludes = null;
        // Every view except the root is found by id, in slots 1-15. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Menu, 1);
        sViewsWithIds.put(R.id.bt1, 2);
        sViewsWithIds.put(R.id.frag_videoCount_tv, 3);
        sViewsWithIds.put(R.id.fragDev_show_iv, 4);
        sViewsWithIds.put(R.id.fragDev_videoList, 5);
        sViewsWithIds.put(R.id.fragDev_SRL, 6);
        sViewsWithIds.put(R.id.fragDev_RV_dev, 7);
        sViewsWithIds.put(R.id.mcontent, 8);
        sViewsWithIds.put(R.id.fragDev_back_iv, 9);
        sViewsWithIds.put(R.id.devReg_name_tv, 10);
        sViewsWithIds.put(R.id.fragDev_flush_bt, 11);
        sViewsWithIds.put(R.id.fragDev_allOpen_bt, 12);
        sViewsWithIds.put(R.id.fragDev_allOff_bt, 13);
        sViewsWithIds.put(R.id.fragDev_RV_reg, 14);
        sViewsWithIds.put(R.id.diyfloatbt, 15);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    private OnClickListener mCallback15;
    private OnClickListener mCallback16;
    private OnClickListener mCallback17;
    private OnClickListener mCallback18;
    private OnClickListener mCallback19;
    private OnClickListener mCallback20;
    // runtime flag for identifying dirty bindings
    private long mDirtyFlags = -1L;

    public FragmentDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in slot 0 and the fifteen views from the id table in slots 1-15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the id table: Menu 1, bt1 2, devRegNameTv 10, diyfloatbt 15,
        // allOff 13, allOpen 12, back 9, flush 11, RVDev 7, RVReg 14, SRL 6, showIv 4, videoList
        // 5, videoCountTv 3, mcontent 8; a view of another class throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[15]
            , (Button) bindings[13]
            , (Button) bindings[12]
            , (Button) bindings[9]
            , (Button) bindings[11]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[14]
            , (SwipeRefreshLayout) bindings[6]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            );
        // The FrameLayout root sits in slot 0 and has no public field in the base class.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 4);
        mCallback19 = new OnClickListener(this, 5);
        mCallback20 = new OnClickListener(this, 6);
        // Replaces the -1 start flags with 0x2 and requests the first pass, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 from setClick is overwritten, which changes
                // nothing since executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 after setClick.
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
            // Throws ClassCastException if variable is not a ClickEvents; null clears the handler.
            setClick((FragmentDevice.ClickEvents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable FragmentDevice.ClickEvents Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; clicks read mClick when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers that click changed, then asks for a rebind.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so field changes never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under the lock: a setClick racing with this pass is either seen now or
        // leaves bit 0x1 for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentDevice.ClickEvents click = mClick;

        // Set on the first pass and after invalidateAll; a pass triggered only by setClick skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only six views get listeners; Menu, the text views, diyfloatbt, the RecyclerViews,
            // the refresh layout and mcontent get none here.
            this.bt1.setOnClickListener(mCallback15);
            this.fragDevAllOffBt.setOnClickListener(mCallback20);
            this.fragDevAllOpenBt.setOnClickListener(mCallback19);
            this.fragDevBackIv.setOnClickListener(mCallback17);
            this.fragDevFlushBt.setOnClickListener(mCallback18);
            this.fragDevShowIv.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids map to calls: 1 bt1 to showContent, 2 fragDevShowIv to showVideoView, 3
        // fragDevBackIv to showMenu, 4 flush to flushDev, 5 all-open to devAllOpen, 6 all-off to
        // devAllOff.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                FragmentDevice.ClickEvents click_1 = mClick;

                clickJavaLangObjectNull_1 = (click_1) != (null);
                // No handler means the click is ignored instead of failing.
                if (clickJavaLangObjectNull_1) {

                    click_1.showContent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                FragmentDevice.ClickEvents click_1 = mClick;

                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {

                    click_1.showVideoView();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                FragmentDevice.ClickEvents click_1 = mClick;

                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {

                    click_1.showMenu();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                FragmentDevice.ClickEvents click_1 = mClick;

                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {

                    // Reached from fragDevFlushBt through mCallback18.
                    click_1.flushDev();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                FragmentDevice.ClickEvents click_1 = mClick;

                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {

                    click_1.devAllOpen();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                FragmentDevice.ClickEvents click_1 = mClick;

                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {

                    // Last case; a sourceId outside 1-6 matches nothing and the click does
                    // nothing.
                    click_1.devAllOff();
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
