/*
 * Stand-in for AMap's search SDK class com.amap.api.services.route.RouteSearch (the served search SDK's route
 * search asks AMap's web service, which these machines cannot reach). Walking routes only: the path is worked out
 * from the two coordinates, first along the meridian to the target's latitude, then along the parallel to the
 * target, each leg with its heading, length and walking time; the result is posted to the listener on the main
 * looper.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RouteSearch {

    private static final double METRES_PER_DEGREE = 6371000 * Math.PI / 180;
    /** 5 km/h */
    private static final double WALK_METRES_PER_MINUTE = 5000.0 / 60;

    private final Handler handler;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from;
        LatLonPoint to = query.fromAndTo.to;
        LatLonPoint corner = new LatLonPoint(to.getLatitude(), from.getLongitude());
        List<WalkStep> steps = new ArrayList<>();
        addStep(steps, from, corner, to.getLatitude() >= from.getLatitude() ? "north" : "south",
                Math.abs(to.getLatitude() - from.getLatitude()) * METRES_PER_DEGREE);
        addStep(steps, corner, to, to.getLongitude() >= from.getLongitude() ? "east" : "west",
                Math.abs(to.getLongitude() - from.getLongitude()) * METRES_PER_DEGREE
                        * Math.cos(Math.toRadians(to.getLatitude())));
        WalkPath path = new WalkPath();
        path.setSteps(steps);
        final WalkRouteResult result = new WalkRouteResult(from, to, Collections.singletonList(path));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static void addStep(List<WalkStep> steps, LatLonPoint start, LatLonPoint end, String heading, double metres) {
        if (metres < 1) {
            return;
        }
        WalkStep step = new WalkStep();
        step.setPolyline(Arrays.asList(start, end));
        step.describe(heading, String.format(Locale.ENGLISH, "Walk %s %d m, about %d min", heading,
                Math.round(metres), Math.max(1, Math.round(metres / WALK_METRES_PER_MINUTE))));
        steps.add(step);
    }

    public static class FromAndTo {

        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {

        final FromAndTo fromAndTo;

        /** There is one way to walk here, so the mode is not used. */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    public interface OnRouteSearchListener {

        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }
}
