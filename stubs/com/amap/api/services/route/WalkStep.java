/*
 * Stand-in for AMap's search SDK class com.amap.api.services.route.WalkStep (the served search SDK's route search
 * asks AMap's web service, which these machines cannot reach): one leg of a walking path, its points and the
 * instruction for it.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {

    private List<LatLonPoint> polyline;
    private String action;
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

    /** The worked-out path follows no named road. */
    public String getRoad() {
        return "";
    }

    public String getInstruction() {
        return instruction;
    }

    void describe(String action, String instruction) {
        this.action = action;
        this.instruction = instruction;
    }
}
