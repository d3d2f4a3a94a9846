// Stand-in for MPAndroidChart 2.x (served by no registry here): a plain view that draws a line
// chart with the framework's Canvas: the left axis with its evenly spread labels and grid, the x
// labels at the bottom, the axis lines and the data line. It handles no touch (the app turns
// touch, drag and scale off anyway); legend and description are kept but not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * This axis is never drawn and never sets the y range, which always comes from the left axis,
     * whereas MPAndroidChart draws a right axis by default.
     */
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private LineData data;
    private String description = "Description";
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.getYValCount() <= 0;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /**
     * The description is kept and returned but never drawn, unlike MPAndroidChart, which draws it
     * in a corner of the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * This flag is only stored: onDraw never reads it and the view has no touch handling, whereas
     * in MPAndroidChart it gates highlighting, dragging and scaling.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /** The left axis' label values: labelCount values evenly spread from its min to its max. */
    public float[] getLeftAxisLabelValues() {
        float[] range = yRange();
        int count = axisLeft.getLabelCount();
        float[] values = new float[count];
        float step = (range[1] - range[0]) / (count - 1);
        for (int i = 0; i < count; i++) {
            values[i] = range[0] + step * i;
        }
        return values;
    }

    private float[] yRange() {
        float min = axisLeft.getAxisMinValue(data.getYMin(YAxis.AxisDependency.LEFT));
        float max = axisLeft.getAxisMaxValue(data.getYMax(YAxis.AxisDependency.LEFT));
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, width / 2f, height / 2f, paint);
            return;
        }
        float pad = 8f * density;
        float[] range = yRange();
        float[] yValues = getLeftAxisLabelValues();
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();

        // Content area: room for the widest y label on the left and one text line at the bottom.
        paint.setTextSize(axisLeft.getTextSize());
        float labelWidth = 0f;
        if (leftLabels) {
            for (float v : yValues) {
                labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getFormattedLabel(v)));
            }
        }
        paint.setTextSize(xAxis.getTextSize());
        float xLabelHeight = xLabels ? paint.getFontSpacing() : 0f;
        float left = getPaddingLeft() + pad + labelWidth + (leftLabels ? pad : 0f);
        float right = width - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        float bottom = height - getPaddingBottom() - pad - xLabelHeight;
        if (right <= left || bottom <= top) {
            return;
        }
        viewPortHandler.restrainViewPort(left, top, right, bottom);

        // Left axis: grid lines and labels at each label value.
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(axisLeft.getTextSize());
        for (float v : yValues) {
            float y = yPixel(v, range, top, bottom);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            if (leftLabels) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getFormattedLabel(v), left - pad, y + paint.getTextSize() / 3f, paint);
            }
        }

        // X axis: vertical grid and labels, every n-th so that labels do not overlap.
        List<String> xVals = data.getXVals();
        int count = Math.max(1, xVals.size());
        float xStep = count > 1 ? (right - left) / (count - 1) : 0f;
        paint.setTextSize(xAxis.getTextSize());
        float widest = 0f;
        for (int i = 0; i < xVals.size(); i++) {
            widest = Math.max(widest, paint.measureText(xAxis.getFormattedLabel(xVals.get(i), i, viewPortHandler)));
        }
        int stride = xStep > 0 ? Math.max(1, (int) Math.ceil((widest + pad) / xStep)) : 1;
        for (int i = 0; i < xVals.size(); i += stride) {
            float x = left + xStep * i;
            if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xLabels) {
                String label = xAxis.getFormattedLabel(xVals.get(i), i, viewPortHandler);
                float half = paint.measureText(label) / 2f;
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(left + half, Math.min(right - half, x));
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, x, bottom + xLabelHeight, paint);
            }
        }

        // Axis lines.
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(axisLeft.getAxisLineWidth());
            canvas.drawLine(left, top, left, bottom, paint);
        }

        // The lines.
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getYVals()) {
                float x = left + xStep * e.getXIndex();
                float y = yPixel(e.getVal(), range, top, bottom);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            // Every set gets a fixed one dp stroke, whereas MPAndroidChart strokes each set with
            // that set's own line width.
            paint.setStrokeWidth(density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (Entry e : set.getYVals()) {
                float x = left + xStep * e.getXIndex();
                float y = yPixel(e.getVal(), range, top, bottom);
                paint.setStyle(Paint.Style.FILL);
                if (set.isDrawCirclesEnabled()) {
                    // Circles use the line colour set above and a fixed four dp radius, not the
                    // set's own circle colours and radius as in MPAndroidChart.
                    canvas.drawCircle(x, y, 4f * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Values are printed with String.valueOf in the line colour, not through
                    // MPAndroidChart's value formatter, so an entry of 3 shows as "3.0".
                    canvas.drawText(String.valueOf(e.getVal()), x, y - pad, paint);
                }
            }
        }
    }

    private static float yPixel(float value, float[] range, float top, float bottom) {
        return bottom - (value - range[0]) / (range[1] - range[0]) * (bottom - top);
    }
}
