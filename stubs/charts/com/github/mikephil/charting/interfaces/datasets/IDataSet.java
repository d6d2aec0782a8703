/*
 * Stand-in for IDataSet of the chart library com.github.mikephil.charting (no registry serves it).
 * What a chart reads from a data set: its entries, colours, label and how its values are written.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    /** Colours repeat over the entries: entry i gets colour i modulo the number of colours. */
    int getColor(int index);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    void setValueFormatter(ValueFormatter formatter);

    ValueFormatter getValueFormatter();

    void setValueTextColor(int color);

    int getValueTextColor();

    /** In dp. */
    void setValueTextSize(float size);

    float getValueTextSize();

    void setValueTypeface(Typeface typeface);

    Typeface getValueTypeface();
}
