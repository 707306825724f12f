/*
 * Stand-in for com.amap.api.maps2d.overlay.WalkRouteOverlay, the 2D map SDK's walking-route overlay helper,
 * which the map2d 6.0.0 jar served here does not ship. On the jar's real AMap it adds the start and end markers,
 * removes what was added, shows or hides the step markers and moves the camera to the route; drawing the steps
 * (addToMap, with its line width) is left to the app's subclass, map/WalkRouteDrawer.
 */
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

public abstract class WalkRouteOverlay {

    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected List<Polyline> allPolyLines = new ArrayList<>();
    protected List<Marker> stationMarkers = new ArrayList<>();
    protected boolean mNodeIconVisible = true;
    private WalkPath walkPath;
    private Marker startMarker;
    private Marker endMarker;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        this.mAMap = amap;
        this.walkPath = walkPath;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public abstract void addToMap();

    protected void addStartAndEndMarker() {
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).icon(getStartBitmapDescriptor()));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint).icon(getEndBitmapDescriptor()));
    }

    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        stationMarkers.clear();
        allPolyLines.clear();
    }

    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    /** Moves the camera so that the start, the end and every point of the path are in view. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder().include(startPoint).include(endPoint);
        for (WalkStep step : walkPath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                bounds.include(toLatLng(point));
            }
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }

    protected int getWalkColor() {
        return Color.rgb(0x21, 0x96, 0xF3);
    }

    protected abstract float getBuslineWidth();

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
    }

    protected BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
    }

    protected BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
    }
}
