/*
 * Draws a walking route on an AMap 2D map. Every line uses the walk colour and a width of 18. The
 * constructor keeps the path, the map, and start and end points converted to LatLng. addToMap then
 * draws each step's polyline and a node marker at each step's start. It adds connector lines
 * across gaps and finally the start and end markers. The start and end icons can be replaced by
 * resource ids set before addToMap runs.
 */
package com.valrelin.telemetics.retrofit.map;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Walk route overlay that draws every step in the walk colour, with optional custom start and end icons.
 */
public class WalkRouteDrawer extends WalkRouteOverlay {

    private WalkPath mWalkPath;
    /**
     * A value of -1 or any other non-positive value keeps the parent's default icon. The getters
     * swap in a custom icon only for ids above zero.
     */
    private int startIconResId = -1;
    private int endIconResId = -1;

    public WalkRouteDrawer(Context context, AMap amap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(context, amap, walkPath, start, end);

        this.mWalkPath = walkPath;
        this.mAMap = amap;
        // Fills the inherited start and end points that addToMap uses for the first and last
        // connectors.
        startPoint = toLatLng(start);
        endPoint = toLatLng(end);
    }

    private LatLng toLatLng(LatLonPoint marker) {
        return new LatLng(marker.getLatitude(), marker.getLongitude());
    }

    private List<LatLng> toLatLngList(List<LatLonPoint> points) {
        // Returns null for a null list instead of an empty list.
        List<LatLng> result = null;
        if (points != null) {
            result = new ArrayList<>();
            for (LatLonPoint point : points) {
                result.add(toLatLng(point));
            }
        }
        return result;
    }

    @Override
    public void addToMap() {
        // With no steps, the loop is skipped and only the start and end markers are added. Every
        // step's polyline must hold at least one point, or get(0) throws.
        List<WalkStep> walkPaths = mWalkPath.getSteps();
        for (int i = 0; i < walkPaths.size(); i++) {
            WalkStep walkStep = walkPaths.get(i);
            LatLng stepStartLatLong = toLatLng(walkStep.getPolyline().get(0));

            // Connector rules: the first step gets a line from startPoint to its first point. Each
            // step except the last gets a line from its last point to the next step's first point
            // when the two differ. The last step gets a line to endPoint. For steps A, B and C
            // this gives start→A0, A-end→B0, B-end→C0 and C-end→end. With a single step, only the
            // line to endPoint is drawn.
            if (i < walkPaths.size() - 1) {
                if (i == 0) {
                    Polyline polyLineInit = mAMap.addPolyline(new PolylineOptions().add(startPoint, stepStartLatLong).color(getWalkColor()).width(getBuslineWidth()));
                    allPolyLines.add(polyLineInit);
                }
                LatLng additionalStartPointLL = toLatLng((walkStep.getPolyline().get(walkStep.getPolyline().size() - 1)));
                LatLng additionalEndPointLL = toLatLng((walkPaths.get(i + 1).getPolyline().get(0)));

                if (!additionalStartPointLL.equals(additionalEndPointLL)) {
                    Polyline polyLineAdditional = mAMap.addPolyline(new PolylineOptions().add(additionalStartPointLL, additionalEndPointLL).color(getWalkColor()).width(getBuslineWidth()));
                    allPolyLines.add(polyLineAdditional);
                }
            } else {
                LatLng additionalStartPointLL = toLatLng((walkStep.getPolyline().get(walkStep.getPolyline().size() - 1)));
                Polyline polyLineEnd = mAMap.addPolyline(new PolylineOptions().add(additionalStartPointLL, endPoint).color(getWalkColor()).width(getBuslineWidth()));
                allPolyLines.add(polyLineEnd);
            }

            // Marks the step's first point. The title combines the step's action and road, and the
            // snippet carries the instruction. Visibility follows mNodeIconVisible.
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .position(stepStartLatLong)
                    .title("方向:" + walkStep.getAction()
                            + "\n道路:" + walkStep.getRoad())
                    .snippet(walkStep.getInstruction()).anchor(0.5f, 0.5f)
                    .visible(mNodeIconVisible)
                    .icon(getWalkBitmapDescriptor()));
            stationMarkers.add(marker);
            Polyline polyLine = mAMap.addPolyline(new PolylineOptions()
                    .addAll(toLatLngList(walkStep.getPolyline()))
                    .color(getWalkColor()).width(getBuslineWidth()));
            allPolyLines.add(polyLine);
        }
        // Start and end markers are added after all step lines, using the icon getters below.
        addStartAndEndMarker();
    }

    public void setStartIconResId(int startIconResId) {
        this.startIconResId = startIconResId;
    }

    public void setEndIconResId(int endIconResId) {
        this.endIconResId = endIconResId;
    }

    @Override
    protected float getBuslineWidth() {
        return 18f;
    }

    @Override
    protected BitmapDescriptor getEndBitmapDescriptor() {
        return endIconResId > 0 ? BitmapDescriptorFactory.fromResource(endIconResId) : super.getEndBitmapDescriptor();
    }

    @Override
    protected BitmapDescriptor getStartBitmapDescriptor() {
        return startIconResId > 0 ? BitmapDescriptorFactory.fromResource(startIconResId) : super.getStartBitmapDescriptor();
    }
}
