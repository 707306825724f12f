// Stand-in for MPAndroidChart's Highlight (not served here): a selected value; the app only passes none (null) to clear the selection, so it carries nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
