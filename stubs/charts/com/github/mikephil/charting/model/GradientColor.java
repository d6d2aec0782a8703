/*
 * Stand-in for GradientColor of the chart library com.github.mikephil.charting (no registry serves it).
 * A bar fill running from a start colour at the top of the bar to an end colour at its foot.
 */
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
