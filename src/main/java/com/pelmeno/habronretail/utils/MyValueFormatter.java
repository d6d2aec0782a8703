/*
 * Formats chart values with thousands grouping and one decimal place, adding a caller-given suffix
 * to data values and to positive labels on axes other than the x-axis.
 */
package com.pelmeno.habronretail.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyValueFormatter extends ValueFormatter {
    private final DecimalFormat mFormat;
    private String suffix;

    public MyValueFormatter(String s) {
        // At least one integer digit and exactly one decimal: 1234.56 becomes 1,234.6 and 0
        // becomes 0.0.
        mFormat = new DecimalFormat("###,###,###,##0.0"); // use one decimal
        suffix = s;
    }

    // data charts
    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + suffix;
    }

    // axis labels; the suffix is only added to positive values off the x-axis
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (axis instanceof XAxis) {
            return mFormat.format(value);
        } else if (value > 0) {
            return mFormat.format(value) + suffix;
        } else
            return mFormat.format(value);
    }
}
