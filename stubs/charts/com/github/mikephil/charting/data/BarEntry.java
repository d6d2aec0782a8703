/*
 * Stand-in for BarEntry of the chart library com.github.mikephil.charting (no registry serves it).
 * One bar: its x position and its height.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }
}
