/*
 * Splits the summary tab into a requester that fetches a journey summary for a date range and
 * vehicle, and a view that shows the result, the progress and each kind of failure.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.summary;

import com.valrelin.telemetics.retrofit.journeyanalysis.response.JourneySummary;

import org.joda.time.DateTime;

public interface SummaryContract {

    interface SummaryRequester {
        void loadSummaries(DateTime startDate, DateTime endDate, int vehicleId);
    }

    interface SummaryView {
        void showProgress();

        void showSummary(JourneySummary summary);

        void hideProgress();

        void showNoInternet();

        void showServerError();

        void showTimeout();

        void requestRetry();
    }
}
