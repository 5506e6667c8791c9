// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): an axis: dashed grid lines, label step (granularity) and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    float[] gridDash;
    private float granularity = 1f;
    private boolean centerAxisLabels;
    /**
     * The default formatter prints the raw float, so 1 shows as 1.0; the library's axes default to
     * a formatter that rounds to a computed number of decimals.
     */
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getGridDash() {
        return gridDash;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
