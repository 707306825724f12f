// Stand-in for MPAndroidChart's PieDataSet (not served here): a pie's slices with their colours, the gap between them and the room kept for a selected slice.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace = 0f;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setSliceSpace(float spaceDp) {
        this.sliceSpace = spaceDp;
    }

    public void setSelectionShift(float shiftDp) {
        this.selectionShift = shiftDp;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The entries here carry no icons, so there is nothing to draw either way. */
    public void setDrawIcons(boolean enabled) {
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /**
     * Colours repeat when there are more slices than colours.
     */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
