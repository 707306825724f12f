/*
 * Wires the journey analysis screen's view tree into its TripDetailBinding superclass. The static
 * table gives 18 view ids the slots 2 to 19 in the array that mapBindings fills. The private
 * constructor casts each of those slots to its widget type and passes them to the superclass, and
 * keeps slots 0 and 1 as the outer coordinator layout and the inner linear layout. The dirty word
 * starts at -1 and invalidateAll resets it to one bit and schedules a rebind. executeBindings only
 * clears that word and writes no view, so nothing on this screen is driven from data by this
 * class.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;

public class JourneyAnalysisActivityBinding extends com.valrelin.telemetics.retrofit.journeyanalysis.binding.TripDetailBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its index in the bindings array. Slots 0 and 1 are not listed, because
     * the constructor reads them as the two root layouts.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.appBarLayout, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.toolbar_title, 4);
        viewIdMap.put(R.id.txt_journey_analysis_summary_vehicle_plate, 5);
        viewIdMap.put(R.id.txt_journey_analysis_summary_vehicle_brand, 6);
        viewIdMap.put(R.id.txt_journey_analysis_summary_period, 7);
        viewIdMap.put(R.id.tabs, 8);
        viewIdMap.put(R.id.txt_journey_analysis_trip_detail_date, 9);
        viewIdMap.put(R.id.txt_journey_analysis_trip_detail_time, 10);
        viewIdMap.put(R.id.layout_content, 11);
        viewIdMap.put(R.id.ll_find_my_car_address, 12);
        viewIdMap.put(R.id.btn_trip_detail_previous, 13);
        viewIdMap.put(R.id.btn_trip_detail_prev_disable, 14);
        viewIdMap.put(R.id.btn_trip_detail_switch_page, 15);
        viewIdMap.put(R.id.btn_trip_detail_switch_page_icon, 16);
        viewIdMap.put(R.id.txt_trip_detail_switch_page, 17);
        viewIdMap.put(R.id.btn_trip_detail_next, 18);
        viewIdMap.put(R.id.btn_trip_detail_next_disable, 19);
    }
    
    // views
    private final android.support.design.widget.CoordinatorLayout coordinatorRoot;
    private final android.widget.LinearLayout rootLayout;
    
    // dirty flag
    private  long dirtyBits = -1;
    
    public JourneyAnalysisActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 20 is the highest index in the id table, 19, plus one. A new id given
        // index 20 needs this count raised, or the slot will not exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }
    private JourneyAnalysisActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked. The views are passed in the order the superclass
        // constructor declares them, not in slot order: slot 18 comes before slot 13, so each cast
        // must stay paired with its position in that list.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.v7.widget.AppCompatImageButton) bindings[18]
            , (android.support.v7.widget.AppCompatImageButton) bindings[19]
            , (android.support.v7.widget.AppCompatImageButton) bindings[14]
            , (android.support.v7.widget.AppCompatImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Both root views are cleared of their tag once they have been located, so the marker used
        // to find them does not stay on the view.
        this.coordinatorRoot.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, once every field has been assigned, so the first rebind it schedules sees a
        // fully built object.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and one bit is enough because nothing
                // reads which bit is set.
                dirtyBits = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is answered with false and never causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the lock, so a request that arrives during the pass
        // sets them again for a later pass. The snapshot is not read further.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
}
