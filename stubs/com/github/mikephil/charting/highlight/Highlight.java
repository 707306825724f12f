package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (not served here): a selected value. The app only
 * passes none (null) to clear the selection, so this stand-in carries nothing.
 */
public class Highlight {
}
