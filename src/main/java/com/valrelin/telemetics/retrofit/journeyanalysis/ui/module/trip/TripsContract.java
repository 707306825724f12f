/*
 * Pairs a trips presenter, which loads one vehicle's trips between two dates, with a view. The
 * view shows progress, the result list, and network, server or timeout errors; it can also open a
 * trip's detail and ask its host to refresh.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip;

import com.valrelin.telemetics.retrofit.journeyanalysis.model.ViewMode;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.Trip;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.TripListData;

import java.util.List;

import org.joda.time.DateTime;

public interface TripsContract {

    interface Presenter {

        void loadTrips(DateTime startDate, DateTime endDate, int id);

    }

    interface View2 {

        void showProgress();

        void showTrips(TripListData data);

        void openTripDetail(List<Trip> trips, int position, ViewMode mode);

        void hideProgress();

        void showNoInternet();

        void showServerError();

        void showTimeout();

        void requestRefresh();

    }

}
