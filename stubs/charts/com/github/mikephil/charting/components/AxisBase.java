/*
 * Stand-in for AxisBase of the chart library com.github.mikephil.charting (no registry serves it).
 * An axis: how many labels, their spacing, how they are written, grid lines and the axis minimum.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean mDrawGridLines = true;
    private float mGranularity = 0f;
    private int mLabelCount = 6;
    private ValueFormatter mValueFormatter;
    private float mAxisMinimum = Float.NaN;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /** Smallest step between two labels; 0 leaves the step to the label count. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, count);
    }

    /** The stand-in always spaces the labels evenly, so both forms place the same labels. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) mValueFormatter = new ValueFormatter() {
        };
        return mValueFormatter;
    }

    /** The text of the label at value, as the axis' formatter writes it. */
    public String getFormattedLabel(float value) {
        return getValueFormatter().getAxisLabel(value, this);
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /** NaN while no minimum is set. */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }
}
