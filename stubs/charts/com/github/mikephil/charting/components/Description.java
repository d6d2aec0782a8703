/*
 * Stand-in for Description of the chart library com.github.mikephil.charting (no registry serves it).
 * The app only switches it off; the stand-in has no description text to draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
