/*
 * Pairs the journey-type presenter, which holds the stats and formats them, with a view that
 * receives one ready percent string for each of the day, night, city, highway and country shares.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.journeytype;

import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyTypeStats;

public interface JourneyTypeContract {

    interface Presenter {

        void updateView();

        void setData(JourneyTypeStats data);

    }

    interface View2 {

        void setDayPercent(String percent);

        void setNightPercent(String percent);

        void setCityPercent(String percent);

        void setHighwayPercent(String percent);

        void setCountryPercent(String percent);

    }
}
