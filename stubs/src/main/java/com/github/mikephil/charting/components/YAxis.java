// Stand-in for MPAndroidChart 2.x (served by no registry here): a y axis, with its label count,
// its optional fixed bounds and its value formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    private int labelCount = 6;
    private boolean forceLabels;
    private float customMax = Float.NaN;
    private float customMin = Float.NaN;
    private YAxisValueFormatter valueFormatter;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** Between 2 and 25 labels, as in the library; force spreads them evenly from min to max. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setAxisMaxValue(float max) {
        customMax = max;
    }

    public void setAxisMinValue(float min) {
        customMin = min;
    }

    public float getAxisMaxValue(float dataMax) {
        return Float.isNaN(customMax) ? dataMax : customMax;
    }

    public float getAxisMinValue(float dataMin) {
        return Float.isNaN(customMin) ? dataMin : customMin;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter == null ? String.valueOf(value) : valueFormatter.getFormattedValue(value, this);
    }
}
