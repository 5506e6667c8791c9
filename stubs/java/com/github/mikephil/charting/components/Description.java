// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): the chart's
// description; this stand-in draws no description text, it only keeps the enabled flag.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
