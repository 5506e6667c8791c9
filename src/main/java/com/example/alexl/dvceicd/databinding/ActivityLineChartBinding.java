/*
 * Gives typed access to the views of the activity_line_chart layout and carries one bindable
 * LineChartActivity variable for them. Callers get an instance from the static inflate or bind
 * factories. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.activity_line_chart to ViewDataBinding
 * to build the concrete binding. That subclass finds the views, passes them into this constructor
 * to be kept in public final fields, and implements setLineChart.
 */
package com.example.alexl.dvceicd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.ui.linechart.LineChartActivity;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ActivityLineChartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateStart;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatSpinner intervalSpinner;

  @NonNull
  public final Button linchartFlushBt;

  @NonNull
  public final AppCompatSpinner lineChartRegChoseSp;

  @NonNull
  public final Toolbar lineChartToolbar;

  @NonNull
  public final LineChart messageLC;

  @NonNull
  public final ConstraintLayout setLayout;

  @NonNull
  public final AppCompatTextView textReg;

  @NonNull
  public final AppCompatTextView textTime;

  @NonNull
  public final Spinner timeSpinner;

  /**
   * Backing field for getLineChart; it stays null until setLineChart stores an activity, so
   * callers of the getter must handle null.
   */
  @Bindable
  protected LineChartActivity mLineChart;

  protected ActivityLineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateStart, Guideline guideline2, AppCompatSpinner intervalSpinner,
      Button linchartFlushBt, AppCompatSpinner lineChartRegChoseSp, Toolbar lineChartToolbar,
      LineChart messageLC, ConstraintLayout setLayout, AppCompatTextView textReg,
      AppCompatTextView textTime, Spinner timeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateStart = dateStart;
    this.guideline2 = guideline2;
    this.intervalSpinner = intervalSpinner;
    this.linchartFlushBt = linchartFlushBt;
    this.lineChartRegChoseSp = lineChartRegChoseSp;
    this.lineChartToolbar = lineChartToolbar;
    this.messageLC = messageLC;
    this.setLayout = setLayout;
    this.textReg = textReg;
    this.textTime = textTime;
    this.timeSpinner = timeSpinner;
  }

  /**
   * The concrete binding stores the activity and schedules a rebind; passing null stores null.
   */
  public abstract void setLineChart(@Nullable LineChartActivity lineChart);

  @Nullable
  public LineChartActivity getLineChart() {
    return mLineChart;
  }

  @NonNull
  public static ActivityLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLineChartBinding>inflateInternal(inflater, R.layout.activity_line_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated root comes back without being added
    // to any ViewGroup.
    return ViewDataBinding.<ActivityLineChartBinding>inflateInternal(inflater, R.layout.activity_line_chart, null, false, component);
  }

  @NonNull
  public static ActivityLineChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLineChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view, which is why the
    // result can be cast to this type.
    return (ActivityLineChartBinding)bind(component, view, R.layout.activity_line_chart);
  }
}
