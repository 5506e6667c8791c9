/*
 * Concrete binding for the activity_login layout that forwards taps on loginNextBt to the bound
 * LoginOnclickEvents handler. mapBindings fills a 7-slot array from the ids in sViewsWithIds, and
 * the private constructor casts the slots into the parent's fields before registering mCallback25.
 * Pending work is kept as bits in mDirtyFlags, guarded by the instance lock: invalidateAll sets
 * 0x2 and setOnclick adds 0x1. When the rebind runs, executeBindings attaches the listener if 0x2
 * was set. Each tap then reaches _internalCallbackOnClick, which calls intentLogin on whatever
 * handler is set at that moment.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.login.LoginActivity;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.example.alexl.dvceicd.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots for views found by id; slot 0 is the root layout and slot 1 is loginNextBt, neither of
    // which is listed here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageView3, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.guideline3, 4);
    sViewsWithIds.put(R.id.login_phonenumber_et, 5);
    sViewsWithIds.put(R.id.guideline5, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback25;

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots, indexes 0 through 6, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[5]
        );
    // Tags on the button and the root are cleared once both are held in fields.
    this.loginNextBt.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback25 = new com.example.alexl.dvceicd.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x2 so the first executeBindings attaches mCallback25 to loginNextBt.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero flags mean a pass is still due; the constructor's invalidateAll keeps this true
        // until the first executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.onclick is handled; the return value tells a caller using a generic variable id
    // whether it was applied.
    if (BR.onclick == variableId) {
      setOnclick((com.example.alexl.dvceicd.ui.login.LoginActivity.LoginOnclickEvents) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * mOnclick is read at click time, so replacing the handler changes what the next tap calls
   * without waiting for a rebind.
   */
  public void setOnclick(@Nullable LoginActivity.LoginOnclickEvents Onclick) {
    this.mOnclick = Onclick;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onclick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and zeroed under the lock, so a concurrent setOnclick marks a bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.example.alexl.dvceicd.ui.login.LoginActivity.LoginOnclickEvents onclick = mOnclick;

    // Only the 0x2 bit attaches the listener: 0x2 after invalidateAll does, while 0x1 after
    // setOnclick alone does not.
    if ((dirtyFlags & 0x2L) != 0) {

      this.loginNextBt.setOnClickListener(mCallback25);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // onclick
    com.example.alexl.dvceicd.ui.login.LoginActivity.LoginOnclickEvents onclick = mOnclick;
    // onclick != null
    boolean onclickJavaLangObjectNull = false;



    onclickJavaLangObjectNull = (onclick) != (null);
    // With no handler set, a tap is ignored instead of throwing.
    if (onclickJavaLangObjectNull) {




      onclick.intentLogin();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onclick
      flag 1 (0x2L): null
    flag mapping end*/
}
