package com.pelmeno.habronretail.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * MyValueFormatter on a bar chart, as DashBoardFragment sets it on the value axes: the chart
 * writes its bar values and axis labels through it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyValueFormatterTest {

    private Locale defaultLocale;

    /** Keeps the texts the chart draws. */
    static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    @Before
    public void setUp() {
        defaultLocale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void suffixOnEveryBarValueAndOnPositiveValueAxisLabelsOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BarChart barChart = new BarChart(activity);
        MyValueFormatter custom = new MyValueFormatter("$");

        ArrayList<BarEntry> values = new ArrayList<>();
        values.add(new BarEntry(1, 0f));
        values.add(new BarEntry(2, 1234.56f));
        values.add(new BarEntry(3, 2000f));
        BarData data = new BarData(new BarDataSet(values, ""));
        data.setValueFormatter(custom);
        barChart.setData(data);
        barChart.getXAxis().setValueFormatter(custom);
        barChart.getAxisLeft().setValueFormatter(custom);
        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);

        barChart.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        barChart.layout(0, 0, 480, 320);
        TextCanvas canvas = new TextCanvas();
        barChart.draw(canvas);

        // Bar values: always the suffix, zero included, with grouping and one decimal.
        assertTrue(canvas.texts.toString(), canvas.texts.contains("0.0$"));
        assertTrue(canvas.texts.toString(), canvas.texts.contains("1,234.6$"));
        assertTrue(canvas.texts.toString(), canvas.texts.contains("2,000.0$"));
        // Left axis: the suffix on positive labels, none on the zero at the axis minimum.
        assertTrue(canvas.texts.toString(), canvas.texts.contains("2,200.0$"));
        assertTrue(canvas.texts.toString(), canvas.texts.contains("0.0"));
        // X axis: positive labels, but never the suffix.
        assertTrue(canvas.texts.toString(), canvas.texts.contains("2.0"));
        assertFalse(canvas.texts.toString(), canvas.texts.contains("2.0$"));
    }
}
