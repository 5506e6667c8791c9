/*
 * Concrete binding for the activity_line_chart layout: it locates the views, wires the flush
 * button's click to the bound LineChartActivity, and tracks pending work in the mDirtyFlags bit
 * word. The public constructor calls mapBindings to collect 12 views into an array indexed by the
 * numbers in sViewsWithIds, and the private constructor casts them into the parent's fields.
 * setLineChart and invalidateAll set bits under the instance lock and request a rebind.
 * executeBindings later takes and zeroes the flags and attaches the click listener when bit 0x2 is
 * set. Clicks arrive through _internalCallbackOnClick, which calls flushData on the current
 * activity if one is set.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.BR;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.linechart.LineChartActivity;

public class ActivityLineChartBindingImpl extends ActivityLineChartBinding implements com.example.alexl.dvceicd.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to their slot in the bindings array; slot 0 (the root layout) and slot 1 (the
    // flush button) are not listed here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.lineChart_toolbar, 2);
    sViewsWithIds.put(R.id.message_LC, 3);
    sViewsWithIds.put(R.id.setLayout, 4);
    sViewsWithIds.put(R.id.dateStart, 5);
    sViewsWithIds.put(R.id.timeSpinner, 6);
    sViewsWithIds.put(R.id.text_reg, 7);
    sViewsWithIds.put(R.id.lineChart_regChose_Sp, 8);
    sViewsWithIds.put(R.id.text_time, 9);
    sViewsWithIds.put(R.id.intervalSpinner, 10);
    sViewsWithIds.put(R.id.guideline2, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback8;

  public ActivityLineChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size, covering slots 0 through 11 that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityLineChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because no observable object is watched, which is why onFieldChange
    // has no cases.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
        , (android.widget.Button) bindings[1]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.github.mikephil.charting.charts.LineChart) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.Spinner) bindings[6]
        );
    // Clears the tags of the two views not listed in sViewsWithIds now that both are held in
    // fields.
    this.linchartFlushBt.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback8 = new com.example.alexl.dvceicd.generated.callback.OnClickListener(this, 1);
    // Schedules the first binding pass, which attaches the click listener to the flush button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only bit 0x2, the bit executeBindings checks before
        // attaching the listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts; because the constructor leaves 0x2 set, this returns true until the
    // first executeBindings runs.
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
    // Only BR.lineChart is accepted; any other id leaves the binding unchanged and returns false.
    if (BR.lineChart == variableId) {
      setLineChart((com.example.alexl.dvceicd.ui.linechart.LineChartActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The click callback reads mLineChart at click time, so a new activity is used by the next click
   * even before a rebind runs.
   */
  public void setLineChart(@Nullable LineChartActivity LineChart) {
    this.mLineChart = LineChart;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.lineChart);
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
    // Reading and zeroing the flags in one locked step means a bit a setter marks during this pass
    // is kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.example.alexl.dvceicd.ui.linechart.LineChartActivity lineChart = mLineChart;

    // For example, flags 0x3 (setLineChart followed by invalidateAll) pass this test and attach
    // mCallback8, while 0x1 from setLineChart alone does not.
    if ((dirtyFlags & 0x2L) != 0) {

      this.linchartFlushBt.setOnClickListener(mCallback8);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // lineChart != null
    boolean lineChartJavaLangObjectNull = false;
    // lineChart
    com.example.alexl.dvceicd.ui.linechart.LineChartActivity lineChart = mLineChart;



    lineChartJavaLangObjectNull = (lineChart) != (null);
    // A click before setLineChart, or after setLineChart(null), does nothing.
    if (lineChartJavaLangObjectNull) {


      lineChart.flushData();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lineChart
      flag 1 (0x2L): null
    flag mapping end*/
}
