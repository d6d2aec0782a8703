/*
 * Stand-in for PercentFormatter of the chart library com.github.mikephil.charting (no registry serves it).
 * Writes a value as a percentage with one decimal, e.g. 27 gives "27.0 %".
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
