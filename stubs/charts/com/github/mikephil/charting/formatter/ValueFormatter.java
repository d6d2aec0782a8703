/*
 * Stand-in for ValueFormatter of the chart library com.github.mikephil.charting (no registry serves it).
 * Writes the text of a value: the charts call getFormattedValue for the numbers on bars and slices,
 * and getAxisLabel for the labels along an axis. Subclasses override either.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.##");

    public String getFormattedValue(float value) {
        return mDefaultFormat.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
