/*
 * Gives calling code the vehicle selection screen's toolbar, its title text and a ListView, as
 * public fields; the list's contents come from elsewhere. The constructor takes three views by id
 * from slots 2 to 4, and the coordinator and linear root layouts from slots 0 and 1. The dirty
 * word is set by invalidateAll and cleared by executeBindings, and no view is written from data.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;

public class VehicleSelectionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 hold the two root layouts.
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.toolbar_title, 3);
        viewIdMap.put(R.id.listView, 4);
    }
    
    // views
    public final android.widget.ListView listView;
    private final android.support.design.widget.CoordinatorLayout coordinatorRoot;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarTitle;
    
    // dirty flag
    private  long dirtyBits = -1;
    
    public VehicleSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, 0 to 4; a new id at slot 5 needs this count raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.listView = (android.widget.ListView) bindings[4];
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The two root layouts have their lookup tags cleared; the id-found views keep theirs.
        this.coordinatorRoot.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.toolbarTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static VehicleSelectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the vehicle selection layout marker; otherwise it throws
        // and reports the tag found.
        if (!"layout/activity_journey_analysis_vehicle_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VehicleSelectionBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bits under the lock; no view is written.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
}
