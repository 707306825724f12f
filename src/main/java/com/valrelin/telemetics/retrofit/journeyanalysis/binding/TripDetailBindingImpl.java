/*
 * Locates the trip detail layout's views and hands them to TripDetailBinding. It uses 20 slots:
 * the root and content layouts in slots 0 and 1, found by tag, and the other views in slots 2 to
 * 19, found by id. No expressions or observed fields exist, so each binding pass only clears the
 * dirty flags.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;

public class TripDetailBindingImpl extends TripDetailBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, from the app bar at 2 to the disabled next button at 19.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.txt_journey_analysis_summary_vehicle_plate, 5);
        sViewsWithIds.put(R.id.txt_journey_analysis_summary_vehicle_brand, 6);
        sViewsWithIds.put(R.id.txt_journey_analysis_summary_period, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.txt_journey_analysis_trip_detail_date, 9);
        sViewsWithIds.put(R.id.txt_journey_analysis_trip_detail_time, 10);
        sViewsWithIds.put(R.id.layout_content, 11);
        sViewsWithIds.put(R.id.ll_find_my_car_address, 12);
        sViewsWithIds.put(R.id.btn_trip_detail_previous, 13);
        sViewsWithIds.put(R.id.btn_trip_detail_prev_disable, 14);
        sViewsWithIds.put(R.id.btn_trip_detail_switch_page, 15);
        sViewsWithIds.put(R.id.btn_trip_detail_switch_page_icon, 16);
        sViewsWithIds.put(R.id.txt_trip_detail_switch_page, 17);
        sViewsWithIds.put(R.id.btn_trip_detail_next, 18);
        sViewsWithIds.put(R.id.btn_trip_detail_next_disable, 19);
    }
    /**
     * Stays nonzero (all bits, then 0x1 after invalidateAll) until executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    // views
    private final CoordinatorLayout rootLayout;
    private final LinearLayout contentLayout;

    public TripDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 20 must exceed the highest slot index, 19. A smaller count would leave
        // the higher views unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TripDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor order, not the slot order. For example,
        // nextButton is slot 18 and nextDisabledButton is 19, while previousDisabledButton is 14
        // and previousButton is 13. The page-switch button, icon and label are slots 15 to 17, the
        // content frame is 11 and the find-my-car layout is 12.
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
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tags used to find slots 0 and 1 once those views are mapped.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1 and schedules a rebind. That pass only resets the flags.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no local fields registered, no notification matches and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only snapshots and clears the flags under the lock, after which hasPendingBindings
        // returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
