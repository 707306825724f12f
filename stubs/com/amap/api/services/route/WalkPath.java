/*
 * Stand-in for AMap's search SDK class com.amap.api.services.route.WalkPath (the search SDK is not served
 * here): a walking path as a list of steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {

    private List<WalkStep> steps;

    public List<WalkStep> getSteps() {
        return steps;
    }

    public void setSteps(List<WalkStep> steps) {
        this.steps = steps;
    }
}
