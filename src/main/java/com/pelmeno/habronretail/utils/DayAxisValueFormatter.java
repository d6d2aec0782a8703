package com.pelmeno.habronretail.utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * X-axis labels for a chart whose x values count days: x = 1 is the first of January of the
 * current year, x = 2 the second, and so on (past 365 the count runs on into the next year).
 * While the chart shows a few months or less, a label names the day and month ("5 Feb"); when
 * it shows more, only the month and year ("Feb 24").
 */
public class DayAxisValueFormatter extends ValueFormatter {
    private static final float DAYS_FOR_MONTH_LABELS = 30 * 6;

    private final BarChart chart;
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yy", Locale.getDefault());

    public DayAxisValueFormatter(BarChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        int day = (int) value;

        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        calendar.add(Calendar.DAY_OF_YEAR, day - 1);

        if (chart.getHighestVisibleX() - chart.getLowestVisibleX() > DAYS_FOR_MONTH_LABELS) {
            return monthFormat.format(calendar.getTime());
        }
        return dayFormat.format(calendar.getTime());
    }
}
