/*
 * Stand-in for XAxis of the chart library com.github.mikephil.charting (no registry serves it).
 * The horizontal axis of a bar chart, with its labels above or below the bars.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public XAxis() {
        setGranularity(1f);
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
