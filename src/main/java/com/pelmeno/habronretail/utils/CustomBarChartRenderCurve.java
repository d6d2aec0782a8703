package com.pelmeno.habronretail.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer whose bars have rounded (curved) top corners of mRadius pixels; the bottom corners,
 * on the zero line, stay square. A radius larger than half the bar is cut down to fit.
 */
public class CustomBarChartRenderCurve extends BarChartRenderer {

    private int mRadius;
    private final Path mBarPath = new Path();

    public CustomBarChartRenderCurve(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setRadius(int mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        float radius = Math.min(mRadius, Math.min(bar.width() / 2f, Math.abs(bar.height()) / 2f));
        if (radius <= 0f) {
            super.drawBar(c, bar, paint);
            return;
        }
        mBarPath.reset();
        mBarPath.addRoundRect(bar, new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f}, Path.Direction.CW);
        c.drawPath(mBarPath, paint);
    }
}
