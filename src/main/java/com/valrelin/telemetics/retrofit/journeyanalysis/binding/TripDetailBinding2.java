/*
 * Gives calling code the trip detail layout's views as public fields. These are a content layout,
 * start and end location texts, distance and speed texts with their captions, and the same two
 * PieChart sections as the journey-type screen: day and night, and city, other and motorway. The
 * constructor takes 27 views by id from slots 1 to 27 and the root scroll view from slot 0. No
 * view is bound from data. The dirty word is set by invalidateAll and cleared by executeBindings,
 * so all content must be written by whoever holds the binding.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;

 public class TripDetailBinding2 extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 1 to 27 are assigned here in layout order. Slot 0 is absent because it is the root
     * scroll view.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.llTripContent, 1);
        viewIdMap.put(R.id.appCompatTextView, 2);
        viewIdMap.put(R.id.textViewStartLocation, 3);
        viewIdMap.put(R.id.textViewEndLocation, 4);
        viewIdMap.put(R.id.appCompatTextView3, 5);
        viewIdMap.put(R.id.textViewDistance, 6);
        viewIdMap.put(R.id.appCompatTextView4, 7);
        viewIdMap.put(R.id.textViewSpeed, 8);
        viewIdMap.put(R.id.textView4, 9);
        viewIdMap.put(R.id.chart1, 10);
        viewIdMap.put(R.id.tileDay, 11);
        viewIdMap.put(R.id.tileNight, 12);
        viewIdMap.put(R.id.labelDay, 13);
        viewIdMap.put(R.id.labelNight, 14);
        viewIdMap.put(R.id.textViewDay, 15);
        viewIdMap.put(R.id.textViewNight, 16);
        viewIdMap.put(R.id.textView5, 17);
        viewIdMap.put(R.id.chart2, 18);
        viewIdMap.put(R.id.tileCity, 19);
        viewIdMap.put(R.id.tileOther, 20);
        viewIdMap.put(R.id.tileMotor, 21);
        viewIdMap.put(R.id.labelCity, 22);
        viewIdMap.put(R.id.labelOther, 23);
        viewIdMap.put(R.id.labelMotorWay, 24);
        viewIdMap.put(R.id.textViewCity, 25);
        viewIdMap.put(R.id.textViewOther, 26);
        viewIdMap.put(R.id.textViewMotorWay, 27);
    }

    // views
    public final android.support.v7.widget.AppCompatTextView appCompatTextView;
    public final android.support.v7.widget.AppCompatTextView appCompatTextView3;
    public final android.support.v7.widget.AppCompatTextView appCompatTextView4;
    public final com.github.mikephil.charting.charts.PieChart chart1;
    public final com.github.mikephil.charting.charts.PieChart chart2;
    public final android.widget.TextView labelCity;
    public final android.widget.TextView labelDay;
    public final android.widget.TextView labelMotorWay;
    public final android.widget.TextView labelNight;
    public final android.widget.TextView labelOther;
    public final android.widget.LinearLayout llTripContent;
    /**
     * The only private view; it is the root and is reached through the binding's root view.
     */
    private final android.widget.ScrollView scrollRoot;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textViewCity;
    public final android.widget.TextView textViewDay;
    public final android.support.v7.widget.AppCompatTextView textViewDistance;
    public final android.support.v7.widget.AppCompatTextView textViewEndLocation;
    public final android.widget.TextView textViewMotorWay;
    public final android.widget.TextView textViewNight;
    public final android.widget.TextView textViewOther;
    public final android.support.v7.widget.AppCompatTextView textViewSpeed;
    public final android.support.v7.widget.AppCompatTextView textViewStartLocation;
    public final android.view.View tileCity;
    public final android.view.View tileDay;
    public final android.view.View tileMotor;
    public final android.view.View tileNight;
    public final android.view.View tileOther;

    // dirty flag
    private  long dirtyBits = -1;

    public TripDetailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 28 is the highest slot, 27, plus one; a new id past 27 needs this raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap);
        // Fields are assigned in name order, not slot order, so each cast must be checked against
        // its id's slot in the table above, not against the line before it.
        this.appCompatTextView = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.appCompatTextView3 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.appCompatTextView4 = (android.support.v7.widget.AppCompatTextView) bindings[7];
        // The charts sit in slots 10 and 18, with each chart's tiles, labels and value texts in
        // the slots that follow it.
        this.chart1 = (com.github.mikephil.charting.charts.PieChart) bindings[10];
        this.chart2 = (com.github.mikephil.charting.charts.PieChart) bindings[18];
        this.labelCity = (android.widget.TextView) bindings[22];
        this.labelDay = (android.widget.TextView) bindings[13];
        this.labelMotorWay = (android.widget.TextView) bindings[24];
        this.labelNight = (android.widget.TextView) bindings[14];
        this.labelOther = (android.widget.TextView) bindings[23];
        this.llTripContent = (android.widget.LinearLayout) bindings[1];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Only the root's lookup tag is cleared; the id-found views keep theirs.
        this.scrollRoot.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[9];
        this.textView5 = (android.widget.TextView) bindings[17];
        this.textViewCity = (android.widget.TextView) bindings[25];
        this.textViewDay = (android.widget.TextView) bindings[15];
        // Distance and speed are AppCompatTextView here, while the chart value texts are plain
        // TextView. Each cast has to match the widget declared in the layout for that slot.
        this.textViewDistance = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.textViewEndLocation = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.textViewMotorWay = (android.widget.TextView) bindings[27];
        this.textViewNight = (android.widget.TextView) bindings[16];
        this.textViewOther = (android.widget.TextView) bindings[26];
        this.textViewSpeed = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.textViewStartLocation = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.tileCity = (android.view.View) bindings[19];
        this.tileDay = (android.view.View) bindings[11];
        this.tileMotor = (android.view.View) bindings[21];
        this.tileNight = (android.view.View) bindings[12];
        this.tileOther = (android.view.View) bindings[20];
        // Records this binding on the root so it can be found from that view.
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled first pass sees a complete object.
        invalidateAll();
    }

    public static TripDetailBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with the trip detail layout marker is accepted; any other tag throws
        // and reports what it found.
        if (!"layout/fragment_trip_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TripDetailBinding2(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the word with one bit; any nonzero value is enough to mark a pass as
            // pending.
            dirtyBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the word.
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change reports never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; the snapshot goes unused, since no view is bound from
        // data.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
}
