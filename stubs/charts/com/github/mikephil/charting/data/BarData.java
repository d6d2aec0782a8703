/*
 * Stand-in for BarData of the chart library com.github.mikephil.charting (no registry serves it).
 * The bar data sets of a BarChart and the width of a bar in x units.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(new ArrayList<IBarDataSet>(Arrays.asList(dataSets)));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** Width of each bar in x-axis units: 1 on a spacing of 1 leaves no gap. */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
