package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (not served here): a chart's description text. The
 * app only passes none (null), so this stand-in carries nothing and the chart draws none.
 */
public class Description {
}
