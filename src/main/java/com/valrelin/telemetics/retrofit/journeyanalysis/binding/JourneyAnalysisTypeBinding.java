/*
 * Gives calling code the journey-type layout's views as public fields. These are a content layout,
 * a no-data panel, and two chart sections, each with a PieChart, coloured tiles, labels and value
 * texts. The first section is day and night, the second is city, other and motorway. The
 * constructor takes 23 views by id from slots 1 to 23 and the root scroll view from slot 0.
 * Nothing is bound from data: the dirty word is only set by invalidateAll and cleared by
 * executeBindings, so charts and texts must be filled by whoever holds this binding.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;

public class JourneyAnalysisTypeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each id to its array slot. Slot 0 is left for the root scroll view, which the
     * constructor reads directly.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.layoutContent, 1);
        viewIdMap.put(R.id.typeNoDataLayout, 2);
        viewIdMap.put(R.id.typeDayNightLayout, 3);
        viewIdMap.put(R.id.textView4, 4);
        viewIdMap.put(R.id.chart1, 5);
        viewIdMap.put(R.id.tileDay, 6);
        viewIdMap.put(R.id.tileNight, 7);
        viewIdMap.put(R.id.labelDay, 8);
        viewIdMap.put(R.id.labelNight, 9);
        viewIdMap.put(R.id.textViewDay, 10);
        viewIdMap.put(R.id.textViewNight, 11);
        viewIdMap.put(R.id.typeTypeOfTripsLayout, 12);
        viewIdMap.put(R.id.textView5, 13);
        viewIdMap.put(R.id.chart2, 14);
        viewIdMap.put(R.id.tileCity, 15);
        viewIdMap.put(R.id.tileOther, 16);
        viewIdMap.put(R.id.tileMotor, 17);
        viewIdMap.put(R.id.labelCity, 18);
        viewIdMap.put(R.id.labelOther, 19);
        viewIdMap.put(R.id.labelMotorWay, 20);
        viewIdMap.put(R.id.textViewCity, 21);
        viewIdMap.put(R.id.textViewOther, 22);
        viewIdMap.put(R.id.textViewMotorWay, 23);
    }
    
    // views
    public final com.github.mikephil.charting.charts.PieChart chart1;
    public final com.github.mikephil.charting.charts.PieChart chart2;
    public final android.widget.TextView labelCity;
    public final android.widget.TextView labelDay;
    public final android.widget.TextView labelMotorWay;
    public final android.widget.TextView labelNight;
    public final android.widget.TextView labelOther;
    public final android.widget.LinearLayout layoutContent;
    /**
     * Private, unlike the other views, because it is the root and is reached through the binding's
     * root view.
     */
    private final android.widget.ScrollView scrollRoot;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textViewCity;
    public final android.widget.TextView textViewDay;
    public final android.widget.TextView textViewMotorWay;
    public final android.widget.TextView textViewNight;
    public final android.widget.TextView textViewOther;
    public final android.view.View tileCity;
    public final android.view.View tileDay;
    public final android.view.View tileMotor;
    public final android.view.View tileNight;
    public final android.view.View tileOther;
    public final android.widget.LinearLayout typeDayNightLayout;
    public final android.widget.LinearLayout typeNoDataLayout;
    public final android.widget.LinearLayout typeTypeOfTripsLayout;
    
    // dirty flag
    private  long dirtyBits = -1;
    
    public JourneyAnalysisTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 24 is the highest slot, 23, plus one. Adding an id at slot 24 requires raising
        // this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap);
        // Each cast must match the widget type declared in the layout for that id, or construction
        // fails with a ClassCastException.
        this.chart1 = (com.github.mikephil.charting.charts.PieChart) bindings[5];
        this.chart2 = (com.github.mikephil.charting.charts.PieChart) bindings[14];
        this.labelCity = (android.widget.TextView) bindings[18];
        this.labelDay = (android.widget.TextView) bindings[8];
        this.labelMotorWay = (android.widget.TextView) bindings[20];
        this.labelNight = (android.widget.TextView) bindings[9];
        this.labelOther = (android.widget.TextView) bindings[19];
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Only the root's lookup tag is cleared; views found by id keep their tags.
        this.scrollRoot.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView5 = (android.widget.TextView) bindings[13];
        this.textViewCity = (android.widget.TextView) bindings[21];
        this.textViewDay = (android.widget.TextView) bindings[10];
        this.textViewMotorWay = (android.widget.TextView) bindings[23];
        this.textViewNight = (android.widget.TextView) bindings[11];
        this.textViewOther = (android.widget.TextView) bindings[22];
        this.tileCity = (android.view.View) bindings[15];
        this.tileDay = (android.view.View) bindings[6];
        this.tileMotor = (android.view.View) bindings[17];
        this.tileNight = (android.view.View) bindings[7];
        this.tileOther = (android.view.View) bindings[16];
        this.typeDayNightLayout = (android.widget.LinearLayout) bindings[3];
        this.typeNoDataLayout = (android.widget.LinearLayout) bindings[2];
        this.typeTypeOfTripsLayout = (android.widget.LinearLayout) bindings[12];
        setRootTag(root);
        // Schedules the first pass after every field is assigned.
        invalidateAll();
    }

    public static JourneyAnalysisTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with the journey-type layout marker is accepted; any other tag throws
        // and names the tag found.
        if (!"layout/fragment_journey_analysis_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JourneyAnalysisTypeBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with the one bit; it only needs to be nonzero for
                // hasPendingBindings to report a pass.
                dirtyBits = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change report triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; the snapshot is not used, because no view is bound
        // from data.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
}
