// Stand-in for MPAndroidChart's Description (not served here): a chart's description text; the app passes none (null), so it carries nothing and none is drawn.
package com.github.mikephil.charting.components;

public class Description {
}
