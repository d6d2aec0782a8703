/*
 * Stand-in for BarChartRenderer of the chart library com.github.mikephil.charting (no registry
 * serves it). Draws a BarChart's bars in their data set's colours or gradients, growing from the
 * zero line with the chart's animation, and the value labels its formatter writes. A subclass
 * changes the shape of the bars by overriding drawBar.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mShadowPaint = new Paint();
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setColor(Color.rgb(215, 215, 215));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(c, data.getDataSetByIndex(i), i);
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        float base = Math.max(mViewPortHandler.contentTop(), Math.min(mViewPortHandler.contentBottom(), mChart.getPixelForY(0f)));
        float phase = mAnimator.getPhaseY();
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            mChart.getBarBounds(e, mBarRect);
            if (mChart.isDrawBarShadowEnabled()) {
                c.drawRect(mBarRect.left, mViewPortHandler.contentTop(), mBarRect.right, mViewPortHandler.contentBottom(), mShadowPaint);
            }
            mBarRect.top = base + (mBarRect.top - base) * phase;
            mBarRect.bottom = base + (mBarRect.bottom - base) * phase;
            GradientColor gradient = dataSet.getGradientColor(j);
            if (gradient != null) {
                mRenderPaint.setShader(new LinearGradient(0f, mBarRect.top, 0f, mBarRect.bottom,
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
            } else {
                mRenderPaint.setShader(null);
                mRenderPaint.setColor(dataSet.getColor(j));
            }
            drawBar(c, mBarRect, mRenderPaint);
            Drawable icon = e.getIcon();
            if (icon != null && dataSet.isDrawIconsEnabled()) {
                int size = (int) Math.min(mBarRect.width(), mChart.getResources().getDisplayMetrics().density * 16f);
                int left = (int) (mBarRect.centerX() - size / 2f);
                int top = (int) (mBarRect.top - size);
                icon.setBounds(left, top, left + size, top + size);
                icon.draw(c);
            }
        }
    }

    /** Draws one bar; the bar's rectangle is already scaled by the animation. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    /** The value labels, written by each data set's value formatter. */
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data.getEntryCount() >= mChart.getMaxVisibleCount()) return;
        float density = mChart.getResources().getDisplayMetrics().density;
        float phase = mAnimator.getPhaseY();
        float base = Math.max(mViewPortHandler.contentTop(), Math.min(mViewPortHandler.contentBottom(), mChart.getPixelForY(0f)));
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize() * density);
            mValuePaint.setTypeface(set.getValueTypeface());
            Paint.FontMetrics fm = mValuePaint.getFontMetrics();
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                mChart.getBarBounds(e, mBarRect);
                float top = base + (mBarRect.top - base) * phase;
                float bottom = base + (mBarRect.bottom - base) * phase;
                float y;
                if (e.getY() >= 0f) {
                    y = mChart.isDrawValueAboveBarEnabled() ? top - 2f * density - fm.descent : top + 2f * density - fm.ascent;
                } else {
                    y = mChart.isDrawValueAboveBarEnabled() ? bottom + 2f * density - fm.ascent : bottom - 2f * density - fm.descent;
                }
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), mBarRect.centerX(), y, mValuePaint);
            }
        }
    }
}
