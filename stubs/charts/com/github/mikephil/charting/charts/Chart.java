/*
 * Stand-in for Chart of the chart library com.github.mikephil.charting (no registry serves it).
 * The base of BarChart and PieChart: a View that keeps the chart's data, legend, marker and
 * selection listener. A tap on an entry selects it and calls the listener's onValueSelected with
 * that entry; a tap beside every entry clears the selection and calls onNothingSelected.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    protected ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mHighlightPerTapEnabled = true;
    private MarkerView mMarker;
    private float mDownX;
    private float mDownY;
    private final Paint mLegendTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        mLegendTextPaint.setColor(Color.DKGRAY);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Lays the chart out again for its current data. */
    public void notifyDataSetChanged() {
        calculateOffsets();
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Grows the bars or slices from nothing to their values over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    /** Lays out where the data is drawn (the view port) for the current size and data. */
    protected abstract void calculateOffsets();

    /** The entry under the point (x, y) in pixels, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    public abstract Entry getEntryForHighlight(Highlight highlight);

    /** The point, in pixels, the marker of a selected entry points at. */
    protected abstract MPPointF getMarkerPosition(Entry e, Highlight highlight);

    protected abstract void drawChart(Canvas canvas);

    /** The coloured squares and labels of the legend. */
    protected abstract void collectLegendEntries(List<Integer> colors, List<String> labels);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (mData == null || !mHighlightPerTapEnabled) return;
        Highlight highlight = getHighlightByTouchPoint(x, y);
        if (highlight == null) {
            mHighlight = null;
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mHighlight = highlight;
            Entry e = getEntryForHighlight(highlight);
            if (mMarker != null) mMarker.refreshContent(e, highlight);
            if (mSelectionListener != null) mSelectionListener.onValueSelected(e, highlight);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        if (mMarker != null && mHighlight != null) {
            Entry e = getEntryForHighlight(mHighlight);
            if (e != null) {
                MPPointF position = getMarkerPosition(e, mHighlight);
                mMarker.draw(canvas, position.x, position.y);
            }
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Height the legend takes above or below the chart; 0 when it is off, inside or empty. */
    protected float getLegendHeight() {
        if (mData == null || !mLegend.isEnabled() || mLegend.isDrawInsideEnabled()) return 0f;
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        collectLegendEntries(colors, labels);
        if (labels.isEmpty()) return 0f;
        mLegendTextPaint.setTextSize(dp(mLegend.getTextSize()));
        return Math.max(mLegendTextPaint.getFontSpacing(), dp(mLegend.getFormSize())) + dp(mLegend.getYOffset());
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        collectLegendEntries(colors, labels);
        if (labels.isEmpty()) return;
        mLegendTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mLegendTextPaint.setTypeface(mLegend.getTypeface());
        float formSize = dp(mLegend.getFormSize());
        float gap = dp(4f);
        float width = 0f;
        for (int i = 0; i < labels.size(); i++) {
            if (i > 0) width += dp(mLegend.getXEntrySpace());
            width += formSize + gap + mLegendTextPaint.measureText(labels.get(i));
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - width) / 2f;
                break;
            case RIGHT:
                x = getWidth() - width - gap;
                break;
            default:
                x = gap;
                break;
        }
        Paint.FontMetrics fm = mLegendTextPaint.getFontMetrics();
        float lineHeight = Math.max(fm.descent - fm.ascent, formSize);
        float top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(mLegend.getYOffset()) / 2f
                : getHeight() - lineHeight - dp(mLegend.getYOffset()) / 2f;
        float centerY = top + lineHeight / 2f;
        for (int i = 0; i < labels.size(); i++) {
            mLegendFormPaint.setColor(colors.get(i));
            canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mLegendFormPaint);
            x += formSize + gap;
            canvas.drawText(labels.get(i), x, centerY - (fm.ascent + fm.descent) / 2f, mLegendTextPaint);
            x += mLegendTextPaint.measureText(labels.get(i)) + dp(mLegend.getXEntrySpace());
        }
    }
}
