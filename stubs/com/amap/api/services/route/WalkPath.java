/*
 * Stand-in for AMap's search SDK class com.amap.api.services.route.WalkPath (the served search SDK's route search
 * asks AMap's web service, which these machines cannot reach): a walking path as a list of steps.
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
