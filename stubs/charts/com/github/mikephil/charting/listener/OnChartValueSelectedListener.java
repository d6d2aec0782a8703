/*
 * Stand-in for OnChartValueSelectedListener of the chart library com.github.mikephil.charting
 * (no registry serves it). A tap on an entry calls onValueSelected with it; a tap beside every
 * entry calls onNothingSelected.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
