/*
 * Stand-in for PieChart of the chart library com.github.mikephil.charting (no registry serves it).
 * A View that draws the entries of its PieData as slices, each taking its share of maxAngle
 * degrees (360 by default, 180 for a half pie) from rotationAngle on, in its data set's colours,
 * with entry labels, value texts from the data set's formatter, a hole and a centre text.
 * The stand-in does not turn the chart by dragging; spin turns it.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mDrawEntryLabels = true;
    private float mEntryLabelTextSize = 13f;
    private int mEntryLabelColor = Color.WHITE;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mCenterTextOffsetX = 0f;
    private float mCenterTextOffsetY = 0f;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mUsePercentValues = false;
    private float mMaxAngle = 360f;
    private float mRotationAngle = 270f;
    private final RectF mCircleBox = new RectF();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(Color.BLACK);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
        invalidate();
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text != null ? text : "";
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
        invalidate();
    }

    /** Moves the centre text by (x, y) dp. */
    public void setCenterTextOffset(float x, float y) {
        mCenterTextOffsetX = x;
        mCenterTextOffsetY = y;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
        invalidate();
    }

    /** 0 to 255. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    /** Values are handed to the formatter as each slice's percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    /** The stand-in has no drag rotation, so there is nothing to switch. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Degrees all the slices share: 360 for a full pie, 180 for a half. */
    public void setMaxAngle(float maxAngle) {
        mMaxAngle = Math.max(90f, Math.min(360f, maxAngle));
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    /** Turns the chart from fromAngle to toAngle over durationMillis; a null easing turns it evenly. */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingFunction easing) {
        setRotationAngle(fromAngle);
        ValueAnimator animator = ValueAnimator.ofFloat(fromAngle, toAngle);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setRotationAngle((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void calculateOffsets() {
        float pad = dp(6f);
        float top = pad;
        float bottom = pad;
        if (getLegend().getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += getLegendHeight();
        else bottom += getLegendHeight();
        mViewPortHandler.setContentRect(pad, top, getWidth() - pad, getHeight() - bottom);
    }

    private float getRadius() {
        RectF content = mViewPortHandler.getContentRect();
        float shift = mData != null ? dp(mData.getDataSet().getSelectionShift()) : 0f;
        return Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
    }

    /** Sweep of slice index at full size, in degrees. */
    private float getSliceAngle(int index) {
        float sum = mData.getYValueSum();
        if (sum == 0f) return 0f;
        return Math.abs(mData.getDataSet().getEntryForIndex(index).getValue()) / sum * mMaxAngle;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        RectF content = mViewPortHandler.getContentRect();
        float cx = content.centerX();
        float cy = content.centerY();
        float radius = getRadius();
        float phase = mAnimator.getPhaseY();
        float sliceSpaceAngle = radius > 0f ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = getSliceAngle(i) * phase;
            float r = radius;
            if (mHighlight != null && (int) mHighlight.getX() == i) r += dp(set.getSelectionShift());
            mCircleBox.set(cx - r, cy - r, cx + r, cy + r);
            mSlicePaint.setColor(set.getColor(i));
            if (sweep > sliceSpaceAngle) {
                canvas.drawArc(mCircleBox, angle + sliceSpaceAngle / 2f, sweep - sliceSpaceAngle, true, mSlicePaint);
            }
            angle += sweep;
        }

        float holeRadius = radius * mHoleRadiusPercent / 100f;
        if (mDrawHole) {
            mHolePaint.setColor(mTransparentCircleColor);
            mHolePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mHolePaint);
            mHolePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
        }

        drawEntryTexts(canvas, set, cx, cy, radius, holeRadius, phase);

        if (mDrawCenterText && mCenterText.length() > 0) {
            mCenterTextPaint.setTextSize(dp(12f));
            int width = (int) Math.max(1f, (mDrawHole ? holeRadius : radius) * 1.6f);
            StaticLayout layout = new StaticLayout(mCenterText, mCenterTextPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f + dp(mCenterTextOffsetX), cy - layout.getHeight() / 2f + dp(mCenterTextOffsetY));
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawEntryTexts(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float holeRadius, float phase) {
        float textRadius = mDrawHole ? (radius + holeRadius) / 2f : radius * 0.7f;
        float sum = mData.getYValueSum();
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = getSliceAngle(i) * phase;
            double middle = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) continue;
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            boolean label = mDrawEntryLabels && e.getLabel() != null;
            if (label) {
                mLabelPaint.setColor(mEntryLabelColor);
                mLabelPaint.setTypeface(null);
                mLabelPaint.setTextSize(dp(mEntryLabelTextSize));
                canvas.drawText(e.getLabel(), x, y, mLabelPaint);
            }
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues && sum != 0f ? Math.abs(e.getValue()) / sum * 100f : e.getValue();
                mLabelPaint.setColor(set.getValueTextColor());
                mLabelPaint.setTypeface(set.getValueTypeface());
                mLabelPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(set.getValueFormatter().getFormattedValue(value), x, label ? y + mLabelPaint.getFontSpacing() : y, mLabelPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        float dx = x - content.centerX();
        float dy = y - content.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = getRadius();
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += getSliceAngle(i);
            if (fromStart < end) return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
        }
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        int index = (int) highlight.getX();
        PieDataSet set = mData.getDataSet();
        return index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected MPPointF getMarkerPosition(Entry e, Highlight highlight) {
        RectF content = mViewPortHandler.getContentRect();
        float angle = mRotationAngle;
        int index = (int) highlight.getX();
        for (int i = 0; i < index; i++) angle += getSliceAngle(i);
        double middle = Math.toRadians(angle + getSliceAngle(index) / 2f);
        float r = getRadius() * 0.8f;
        return MPPointF.getInstance(content.centerX() + (float) (r * Math.cos(middle)), content.centerY() + (float) (r * Math.sin(middle)));
    }

    @Override
    protected void collectLegendEntries(List<Integer> colors, List<String> labels) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null || label.isEmpty()) continue;
            colors.add(set.getColor(i));
            labels.add(label);
        }
    }
}
