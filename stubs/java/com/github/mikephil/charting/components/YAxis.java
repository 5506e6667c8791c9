// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): the y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
