package com.valrelin.telemetics.retrofit.journeyanalysis.ui;

import com.valrelin.telemetics.retrofit.state.DataHolder;

import java.util.List;

/**
 * Contract between the criteria screen and its presenter. JourneyAnalysisActivity implements the
 * view.
 */
public interface JourneyAnalysisContract {

    interface JourneyAnalysisPresenter {
        void loadYears();

        /**
         * code is the year code of the selected entry.
         */
        void selectYear(int code);

        void loadSummary();

        void showDetails();
    }

    interface JourneyAnalysisView {
        void showMonths(List<DataHolder> monthItems);

        void showYears(List<DataHolder> yearItems);

        void openJourneyMain();
    }
}
