// Stand-in for MPAndroidChart 2.x (served by no registry here): turns a y value into the text
// drawn beside the chart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
