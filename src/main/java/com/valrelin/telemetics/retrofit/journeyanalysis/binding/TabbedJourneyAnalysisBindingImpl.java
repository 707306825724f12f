/*
 * Locates the views of the tabbed journey analysis layout and passes them to
 * TabbedJourneyAnalysisBinding. Ten slots are filled: two found by tag and eight by id. With no
 * observed fields or bound expressions, each binding pass only clears the pending flags.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;

public class TabbedJourneyAnalysisBindingImpl extends TabbedJourneyAnalysisBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 9. Slots 0 and 1 hold the root and content layouts, which are found by
     * their tags.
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
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    /**
     * Left nonzero until the first executeBindings, so the binding reports pending work until
     * then.
     */
    private long dirtyFlags = -1L;
    // views
    private final CoordinatorLayout rootLayout;
    private final LinearLayout contentLayout;

    public TabbedJourneyAnalysisBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings runs first, in this delegating call, because super needs the located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TabbedJourneyAnalysisBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the base constructor's parameters. For example, the brand
        // text is slot 6 and the toolbar title is slot 4.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.design.widget.TabLayout) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[9]
            );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tags used to find slots 0 and 1 after mapping.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only flag bit, 0x1, and schedules a rebind.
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
     * No local fields are registered (count 0), so no case applies and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and resets the flags under the lock; no views are updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
