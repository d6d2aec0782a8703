/*
 * Stand-in for BarChart of the chart library com.github.mikephil.charting (no registry serves it).
 * A View that draws the entries of its BarData as bars, each as high as its value, between an x
 * axis and a left and right value axis whose labels come from the axes' value formatters. The
 * bars themselves are drawn by its BarChartRenderer, which the app may replace. There is no
 * zooming or scrolling: all of the data is always in view.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private BarChartRenderer mRenderer;
    private boolean mFitBars = false;
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawGridBackground = false;
    private int mMaxVisibleCount = 100;
    // The x and y values at the edges of the view port.
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mGridBackgroundPaint = new Paint();

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mAxisLabelPaint.setColor(Color.DKGRAY);
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(1f);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public BarData getBarData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    /** Widens the x range by half a bar on each side, so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        notifyDataSetChanged();
    }

    /** The stand-in draws no border, so the colour is not used. */
    public void setBorderColor(int color) {
    }

    /** A grey column behind each bar, the full height of the chart. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /** Value labels above the bars, or inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    /** Value labels are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /** The stand-in does not zoom, so there is nothing to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in does not scale, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public float getLowestVisibleX() {
        return mXMin;
    }

    public float getHighestVisibleX() {
        return mXMax;
    }

    public float getPixelForX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mXMin) / (mXMax - mXMin) * content.width();
    }

    public float getPixelForY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mYMin) / (mYMax - mYMin) * content.height();
    }

    /** The bar of entry e in pixels, from the zero line (or the axis minimum) to its value. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        RectF content = mViewPortHandler.getContentRect();
        float halfWidth = mData.getBarWidth() / 2f;
        float top = Math.max(content.top, Math.min(content.bottom, getPixelForY(Math.max(e.getY(), 0f))));
        float bottom = Math.max(content.top, Math.min(content.bottom, getPixelForY(Math.min(e.getY(), 0f))));
        outputRect.set(getPixelForX(e.getX() - halfWidth), top, getPixelForX(e.getX() + halfWidth), bottom);
    }

    /** The pixel point of entry e's value; the stand-in gives both axes the same range. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        return MPPointF.getInstance(getPixelForX(e.getX()), getPixelForY(e.getY()));
    }

    private void calculateRange() {
        float halfWidth = mFitBars ? mData.getBarWidth() / 2f : 0f;
        mXMin = mData.getXMin() - halfWidth;
        mXMax = mData.getXMax() + halfWidth;
        if (mXMax - mXMin <= 0f) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        mYMin = Float.isNaN(mAxisLeft.getAxisMinimum()) ? Math.min(0f, mData.getYMin()) : mAxisLeft.getAxisMinimum();
        float top = Math.max(mData.getYMax(), mYMin);
        mYMax = top + (top - mYMin) * mAxisLeft.getSpaceTop() / 100f;
        if (mYMax <= mYMin) mYMax = mYMin + 1f;
    }

    private float[] yAxisValues(YAxis axis) {
        int count = axis.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = mYMin + (mYMax - mYMin) * i / (count - 1);
        return values;
    }

    private List<Float> xAxisValues() {
        List<Float> values = new ArrayList<>();
        float interval = (mXMax - mXMin) / mXAxis.getLabelCount();
        float granularity = mXAxis.getGranularity();
        if (granularity > 0f) interval = (float) Math.ceil(interval / granularity) * granularity;
        if (interval <= 0f) return values;
        for (float x = (float) Math.ceil(mXMin / interval) * interval; x <= mXMax + interval / 1000f; x += interval) {
            values.add(x);
        }
        return values;
    }

    private float axisLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0f;
        setAxisPaint(axis);
        float width = 0f;
        for (float value : yAxisValues(axis)) width = Math.max(width, mAxisLabelPaint.measureText(axis.getFormattedLabel(value)));
        return width + dp(4f);
    }

    private void setAxisPaint(AxisBase axis) {
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        mAxisLabelPaint.setTypeface(axis.getTypeface());
    }

    @Override
    protected void calculateOffsets() {
        if (mData == null) return;
        calculateRange();
        float pad = dp(6f);
        float left = pad + axisLabelWidth(mAxisLeft);
        float right = pad + axisLabelWidth(mAxisRight);
        float top = pad;
        float bottom = pad;
        float valueTextSize = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            if (set.isDrawValuesEnabled()) valueTextSize = Math.max(valueTextSize, dp(set.getValueTextSize()));
        }
        top += valueTextSize;
        if (mXAxis.isEnabled()) {
            setAxisPaint(mXAxis);
            float labelHeight = mAxisLabelPaint.getFontSpacing() + dp(2f);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) top += labelHeight;
            else bottom += labelHeight;
        }
        if (getLegend().getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += getLegendHeight();
        else bottom += getLegendHeight();
        mViewPortHandler.setContentRect(left, top, getWidth() - right, getHeight() - bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) canvas.drawRect(content, mGridBackgroundPaint);
        List<Float> xValues = mXAxis.isEnabled() ? xAxisValues() : new ArrayList<Float>();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float x : xValues) canvas.drawLine(getPixelForX(x), content.top, getPixelForX(x), content.bottom, mGridPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float y : yAxisValues(mAxisLeft)) canvas.drawLine(content.left, getPixelForY(y), content.right, getPixelForY(y), mGridPaint);
        }
        canvas.drawLine(content.left, getPixelForY(Math.max(mYMin, 0f)), content.right, getPixelForY(Math.max(mYMin, 0f)), mGridPaint);

        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawValues(canvas);
        }

        if (mXAxis.isEnabled()) {
            setAxisPaint(mXAxis);
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                    ? content.top - dp(2f) - fm.descent : content.bottom + dp(2f) - fm.ascent;
            for (float x : xValues) canvas.drawText(mXAxis.getFormattedLabel(x), getPixelForX(x), y, mAxisLabelPaint);
        }
        drawYAxisLabels(canvas, mAxisLeft, content);
        drawYAxisLabels(canvas, mAxisRight, content);
    }

    private void drawYAxisLabels(Canvas canvas, YAxis axis, RectF content) {
        if (!axis.isEnabled()) return;
        setAxisPaint(axis);
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left) {
            x = outside ? content.left - dp(2f) : content.left + dp(2f);
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        } else {
            x = outside ? content.right + dp(2f) : content.right - dp(2f);
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        }
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        for (float value : yAxisValues(axis)) {
            canvas.drawText(axis.getFormattedLabel(value), x, getPixelForY(value) - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        if (y < content.top || y > content.bottom) return null;
        RectF bar = new RectF();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                getBarBounds(e, bar);
                if (x >= bar.left && x <= bar.right) return new Highlight(e.getX(), e.getY(), i);
            }
        }
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() >= mData.getDataSetCount()) return null;
        IBarDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        for (int j = 0; j < set.getEntryCount(); j++) {
            BarEntry e = set.getEntryForIndex(j);
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) return e;
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Entry e, Highlight highlight) {
        return getPosition(e, YAxis.AxisDependency.LEFT);
    }

    @Override
    protected void collectLegendEntries(List<Integer> colors, List<String> labels) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            GradientColor gradient = set.getGradientColor(0);
            colors.add(gradient != null ? gradient.getStartColor() : set.getColor(0));
            labels.add(set.getLabel());
        }
    }
}
