/*
 * Turns a trip's recorded points into a single-step walk path and hands it, with the start and end
 * place names, to the route view. render sends the names first. It then converts each TripPoint to
 * a LatLonPoint and wraps the list in one WalkStep inside a WalkPath, so the view's walk-route
 * drawing can show it without a route search. A null trip sends nothing.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyAnalysis;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.TripPoint;

import java.util.ArrayList;
import java.util.List;

public class TripRoutePresenter implements TripDetailContract.Presenter {
    TripDetailContract.View2 view;
    JourneyAnalysis tripDetail;

    public TripRoutePresenter(TripDetailContract.View2 view, JourneyAnalysis tripDetail) {
        this.view = view;
        this.tripDetail = tripDetail;
    }

    /**
     * Keeps the points in order; for null or empty input it returns null, not an empty list.
     */
    public List<LatLonPoint> toLatLonPoints(List<TripPoint> tripPoints) {
        List<LatLonPoint> latLonPointList = null;
        if (tripPoints != null && tripPoints.size() > 0) {
            latLonPointList = new ArrayList<>();
            for (TripPoint tripPoint : tripPoints) {
                latLonPointList.add(new LatLonPoint(tripPoint.getLatitude(), tripPoint.getLongitude()));
            }
        }

        return latLonPointList;
    }

    @Override
    public void render() {
        if (tripDetail != null) {
            view.showFrom(tripDetail.getStartLocation());
            view.showTo(tripDetail.getEndLocation());
            List<LatLonPoint> latLonPointList = toLatLonPoints(tripDetail.getTripPoints());
            // 画折线
            drawPolyline(latLonPointList);
        }

    }

    /**
     * The whole trip becomes one step, so drawRoute places the start and end markers at this
     * polyline's first and last points.
     */
    public void drawPolyline(List<LatLonPoint> polyline) { // 调用高德画出形状
        WalkPath path = new WalkPath();
        List<WalkStep> walkSteps = new ArrayList<>();
        WalkStep step = new WalkStep();
        step.setPolyline(polyline);
        walkSteps.add(step);
        path.setSteps(walkSteps);
        view.drawRoute(path);
    }
}
