/*
 * Stand-in for IBarDataSet of the chart library com.github.mikephil.charting (no registry serves it).
 * A data set of bars; a bar may be filled with a gradient instead of a plain colour.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

public interface IBarDataSet extends IDataSet<BarEntry> {

    /** The gradient of bar index (gradients repeat over the bars), or null when the set has none. */
    GradientColor getGradientColor(int index);
}
