// Stand-in for MPAndroidChart 3.1's LineChart (com.github.mikephil.charting, not served by Maven Central): a View
// that draws its data sets on a Canvas as lines (straight or cubic), optionally filled below, with circles and
// value labels, over a dashed grid, with x labels from the x axis's formatter and y labels on the left.
// Touch, drag, scale and pinch-zoom settings are kept (getter and setter, as Kotlin's property syntax needs) but
// this stand-in does no gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Every data set is scaled against one shared x and y range and labelled only on the left,
 * whatever its axis dependency, whereas the library plots sets that depend on the right axis
 * against a separate right axis.
 */
public class LineChart extends View {
    private static final int LABELS = 4;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean drawBorders, touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (maxX == minX) { float d = Math.max(1f, Math.abs(minX) / 1000); minX -= d; maxX += d; }
        if (maxY == minY) { float d = Math.max(1f, Math.abs(minY) / 1000); minY -= d; maxY += d; }
        float left = 40 * density, right = getWidth() - 16 * density;
        boolean bottomLabels = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = (bottomLabels ? 12 : 24) * density, bottom = getHeight() - (bottomLabels ? 24 : 12) * density;
        final float x0 = minX, y0 = minY, sx = (right - left) / (maxX - minX), sy = (bottom - top) / (maxY - minY);

        // grid and labels
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i <= LABELS; i++) {
            float gx = left + (right - left) * i / LABELS, gy = top + (bottom - top) * i / LABELS;
            dashed(xAxis);
            canvas.drawLine(gx, top, gx, bottom, paint);
            dashed(axisLeft);
            canvas.drawLine(left, gy, right, gy, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        // Granularity always caps the label count here, even if it was never set; in the library,
        // granularity takes effect only once setGranularity has been called.
        int count = (int) Math.max(1, Math.min(LABELS, (maxX - minX) / xAxis.getGranularity()));
        boolean centered = xAxis.isCenterAxisLabelsEnabled();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= (centered ? count - 1 : count); i++) {
            float x = minX + (maxX - minX) * (i + (centered ? 0.5f : 0f)) / count;
            float px = left + (x - x0) * sx;
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px,
                    bottomLabels ? bottom + 14 * density : top - 6 * density, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= LABELS; i++) {
            float y = minY + (maxY - minY) * i / LABELS;
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(y), left - 4 * density,
                    bottom - (y - y0) * sy + 4 * density, paint);
        }
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // data sets
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            Path line = new Path();
            float px = 0, py = 0;
            for (int i = 0; i < entries.size(); i++) {
                float x = left + (entries.get(i).getX() - x0) * sx, y = bottom - (entries.get(i).getY() - y0) * sy;
                if (i == 0) line.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) line.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
                else line.lineTo(x, y);
                px = x;
                py = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px, bottom);
                fill.lineTo(left + (entries.get(0).getX() - x0) * sx, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            int color = set.getColors().length > 0 ? set.getColors()[0] : Color.BLACK;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(color);
            canvas.drawPath(line, paint);
            paint.setStrokeWidth(1);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(data.getValueTextSize() * density);
            for (Entry e : entries) {
                float x = left + (e.getX() - x0) * sx, y = bottom - (e.getY() - y0) * sy;
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color);
                    // Circles are fixed at 4 dp with a 2 dp hole here; the library's defaults are
                    // 8 dp and 4 dp, and a data set can change them.
                    canvas.drawCircle(x, y, 4 * density, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, 2 * density, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(data.getValueTextColor());
                    // Values are printed raw with String.valueOf, so 12 shows as 12.0; the library
                    // formats them through the data set's value formatter instead.
                    canvas.drawText(String.valueOf(e.getY()), x, y - 6 * density, paint);
                }
            }
        }
    }

    private void dashed(AxisBase axis) {
        float[] dash = axis.getGridDash();
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }
}
