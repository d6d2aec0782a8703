/*
 * Stand-in for MPPointF of the chart library com.github.mikephil.charting (no registry serves it).
 * A point in pixels. The stand-in keeps no pool: getInstance makes a new point and
 * recycleInstance leaves it to the garbage collector.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    private MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static void recycleInstance(MPPointF instance) {
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
