/*
 * Couples the trip detail activity with a presenter that keeps a list of trips and a selected
 * index, loads one trip at a time and reports loading, errors and results back through the view.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyAnalysis;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.Trip;

import java.util.List;

public interface MainContract {

    interface View2 {
        void showEmptyState();

        void showProgress();

        void hideProgress();

        void showNoInternetMessage();

        void showServerErrorMessage();

        void showTripDetail(JourneyAnalysis tripDetail);

        /**
         * The view re-reads the presenter's list and index here to enable or disable each paging
         * button.
         */
        void updatePagerButtons();

        void showTimeoutMessage2();

    }

    interface Presenter {
        void loadTrip();

        void showNextTrip();

        void showPreviousTrip();

        void setTrips(List<Trip> trips);

        List<Trip> getTrips();

        int getSelectedIndex();

        void setSelectedIndex(int index);
    }
}
