/*
 * Stand-in for AMap's search SDK class com.amap.api.services.route.WalkStep (the search SDK is not served
 * here): one leg of a walking path, its points and the instruction for it.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {

    private List<LatLonPoint> polyline;
    private String action;
    private String road;
    private String instruction;

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public String getAction() {
        return action;
    }

    public String getRoad() {
        return road;
    }

    public String getInstruction() {
        return instruction;
    }

    void describe(String action, String road, String instruction) {
        this.action = action;
        this.road = road;
        this.instruction = instruction;
    }
}
