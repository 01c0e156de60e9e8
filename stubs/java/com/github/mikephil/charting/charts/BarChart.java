// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.charts): a view that draws the bars of its data with axis labels and a legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    /**
     * Never drawn in this stub, while the library's chart draws an enabled description's text in a
     * corner of the chart.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarData data;
    /**
     * Stored and returned only. This stub handles no touch, so dragging and double-tap zoom never
     * happen, while the library's chart pans and zooms by touch.
     */
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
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

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean doubleTapToZoomEnabled) {
        this.doubleTapToZoomEnabled = doubleTapToZoomEnabled;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float bw = data.getBarWidth();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = 0, yMin = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX() - bw / 2);
                xMax = Math.max(xMax, e.getX() + bw / 2);
                yMax = Math.max(yMax, e.getY());
                yMin = Math.min(yMin, e.getY());
            }
        }
        if (xMin > xMax) xMin = xMax = 0;
        if (xAxis.getAxisMaximum() != null) xMax = xAxis.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1;
        yMax = yMax <= yMin ? yMin + 1 : yMax * 1.1f;
        paint.setTextSize(xAxis.getTextSize() * dp);
        // The right axis only widens the margin here and its labels are never drawn, while the
        // library draws them when that axis is enabled.
        float left = (axisLeft.isEnabled() ? 40 : 8) * dp, right = getWidth() - (axisRight.isEnabled() ? 40 : 8) * dp;
        float top = 8 * dp, bottom = getHeight() - 2.5f * paint.getTextSize() - 8 * dp;
        float sx = (right - left) / (xMax - xMin), sy = (bottom - top) / (yMax - yMin);
        float zeroY = bottom + yMin * sy;

        if (axisLeft.isEnabled()) {
            for (int i = 0; i <= 4; i++) {
                float value = yMin + (yMax - yMin) * i / 4, y = bottom - (value - yMin) * sy;
                paint.setColor(Color.LTGRAY);
                if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value), 2 * dp, y, paint);
            }
        }
        // No value text is drawn over the bars, unlike the library, whose data sets draw their
        // values by default.
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float x = left + (e.getX() - xMin) * sx, y = bottom - (e.getY() - yMin) * sy;
                canvas.drawRect(x - bw / 2 * sx, Math.min(y, zeroY), x + bw / 2 * sx, Math.max(y, zeroY), paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, zeroY, right, zeroY, paint);
        if (xAxis.isEnabled()) {
            float step = xAxis.isGranularityEnabled() ? Math.max(xAxis.getGranularity(), 1e-3f) : 1f;
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + paint.getTextSize() + 2 * dp : top + paint.getTextSize();
            float first = (float) Math.ceil(xMin / step) * step - (xAxis.isCenterAxisLabelsEnabled() ? step : 0);
            for (float v = first; v <= xMax; v += step) {
                float at = v + (xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0);
                if (at < xMin || at > xMax) continue;
                String label = xAxis.getValueFormatter().getFormattedValue(v);
                canvas.drawText(label, left + (at - xMin) * sx - paint.measureText(label) / 2, labelY, paint);
            }
        }
        float x = left;
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, getHeight() - 2 * dp - paint.getTextSize(), x + paint.getTextSize(), getHeight() - 2 * dp, paint);
            paint.setColor(Color.DKGRAY);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x + 1.5f * paint.getTextSize(), getHeight() - 3 * dp, paint);
            x += 2.5f * paint.getTextSize() + paint.measureText(label);
        }
    }
}
