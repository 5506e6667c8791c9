// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): preset colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
