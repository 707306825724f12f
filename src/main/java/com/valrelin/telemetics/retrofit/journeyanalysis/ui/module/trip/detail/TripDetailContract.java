/*
 * Pairs a presenter that renders one trip with a view that draws a walk path and shows start and
 * end place text.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import com.amap.api.services.route.WalkPath;

public interface TripDetailContract {

    interface Presenter {
        void render();
    }

    interface View2 {
        void drawRoute(WalkPath path);

        void showTo(String to);

        void showFrom(String from);
    }
}
