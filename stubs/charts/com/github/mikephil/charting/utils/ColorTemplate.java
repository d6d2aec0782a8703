/*
 * Stand-in for ColorTemplate of the chart library com.github.mikephil.charting (no registry serves it).
 * Ready colour lists for data sets, and the holo blue used in the app's centre texts.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** Four colours that tell slices apart: green, amber, red, blue. */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(46, 160, 90), Color.rgb(240, 180, 20), Color.rgb(220, 70, 60), Color.rgb(50, 120, 210)
    };

    /** Android's holo blue (#33B5E5). */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
