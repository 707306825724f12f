/*
 * Gives calling code the trip routing layout's map view, address container and start and end
 * location texts, as public fields. Nothing is bound from data. The constructor takes four views
 * from id slots 1 to 4 and the root linear layout from slot 0. The dirty-bit methods only complete
 * the base class rebind cycle.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;

public class JourneyAnalysisTripRoutingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Slot 0 is left out because it holds the root layout.
        viewIdMap.put(R.id.mapView, 1);
        viewIdMap.put(R.id.ll_find_my_car_address, 2);
        viewIdMap.put(R.id.txt_journey_analysis_trip_routing_start_location, 3);
        viewIdMap.put(R.id.txt_journey_analysis_trip_routing_end_location, 4);
    }
    
    // views
    public final android.widget.LinearLayout findCarAddressLayout;
    public final android.widget.LinearLayout rootLayout;
    public final com.amap.api.maps2d.MapView mapView;
    public final android.widget.TextView endLocationText;
    public final android.widget.TextView startLocationText;
    
    // dirty flag
    private  long dirtyBits = -1;
    
    public JourneyAnalysisTripRoutingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        // Views found by id are not tag-cleared; only the root, at 476, has its tag removed.
        this.findCarAddressLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mapView = (com.amap.api.maps2d.MapView) bindings[1];
        this.endLocationText = (android.widget.TextView) bindings[4];
        this.startLocationText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static JourneyAnalysisTripRoutingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the trip routing layout marker; any other tag throws and
        // reports the tag found.
        if (!"layout/fragment_journey_analysis_trip_routing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JourneyAnalysisTripRoutingBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; the bit chosen has no effect, because
                // executeBindings only clears it.
                dirtyBits = 0x2L;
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
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bits; no view is written.
        synchronized(this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
}
