/*
 * Implements ItemDeviceBinding by mapping the item_device tree into eight slots, watching the
 * bound DeviceModel and writing its name, state and id into three views. A new device or a
 * reported property change ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * reads only the model properties whose bits are set and updates only the matching views. The bits
 * are 0x1 for a new device, 0x2 for deviceState, 0x4 for deviceName, 0x8 for deviceid and 0x10 for
 * a full invalidation.
 */
package com.example.alexl.dvceicd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 are views found by id. Slots 0 to 3 (the root, the state text, the name
        // text and textView3) are found by their tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.adapter_device_imageView, 5);
        sViewsWithIds.put(R.id.item_devset_iv, 6);
        sViewsWithIds.put(R.id.item_linechart_iv, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not the slot order. For example,
        // bindings[5] is the device image, bindings[2] the name and bindings[1] the state.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.adapterDeviceName.setTag(null);
        this.adapterDeviceState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside each mask tested later (0x15, 0x13 and 0x19), so a full
                // invalidation refreshes all three bound views.
                mDirtyFlags = 0x10L;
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
        // 11 is the binding id of the device variable
        if (BR.device == variableId) {
            setDevice((com.example.alexl.dvceicd.data.DeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.example.alexl.dvceicd.data.DeviceModel Device) {
        // Moves listener slot 0 to the new device, so the old device's property changes no longer
        // trigger rebinds.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((com.example.alexl.dvceicd.data.DeviceModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property has its own bit, so a single change rewrites only its own view. Unknown
     * fieldIds return false and cause no rebind.
     */
    private boolean onChangeDevice(com.example.alexl.dvceicd.data.DeviceModel Device, int fieldId) {
        // 0 means all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.deviceState) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.deviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.deviceid) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps bits set during the update for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.alexl.dvceicd.data.DeviceModel device = mDevice;
        java.lang.String javaLangStringValueOfDeviceDeviceid = null;
        com.example.alexl.dvceicd.data.DeviceStatus deviceDeviceState = null;
        java.lang.String deviceDeviceName = null;

        // 0x1f covers all five bits; the model is read only if at least one of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x1 | 0x4 | 0x10. A deviceState change alone (0x2) gives 0x2 & 0x15 = 0, so
            // the name is neither read nor rewritten.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (device != null) {
                        // read device.deviceName
                        deviceDeviceName = device.getDeviceName();
                    }
            }
            // 0x19 is 0x1 | 0x8 | 0x10. safeUnbox turns a null id, including the case where device
            // is null, into 0, so textView3 then shows "0" instead of failing.
            if ((dirtyFlags & 0x19L) != 0) {

                        // read String.valueOf(device.deviceid)
                        javaLangStringValueOfDeviceDeviceid = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(device != null ? device.getDeviceid() : null));
            }
            // 0x13 is 0x1 | 0x2 | 0x10. For a deviceName change (0x4), 0x4 & 0x13 = 0, so the
            // state is left as it was.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (device != null) {
                        // read device.deviceState
                        deviceDeviceState = device.getDeviceState();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adapterDeviceName, deviceDeviceName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The state is a DeviceStatus rather than a string, so it goes through the static
            // DeviceModel.setDevState instead of setText. A null device passes a null state to it.
            com.example.alexl.dvceicd.data.DeviceModel.setDevState(this.adapterDeviceState, deviceDeviceState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, javaLangStringValueOfDeviceDeviceid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
