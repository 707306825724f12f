/*
 * Declares the pair used by TripDetailFragment: a view whose setters each take a ready-formatted
 * string, and a presenter that TripDetailFragment gives a JourneyAnalysis through setTripDetail
 * before calling render to fill that view.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyAnalysis;

/**
 * Contract for TripDetailFragment.
 */
public interface DetailFragmentContract {

    interface View2 {

        void setTotalDuration(String duration);

        void setDrivingTime(String time);

        void setStopTime(String time);

        void setDistance(String distance);

        void setAverageSpeed(String speed);

        void setMaxSpeed(String speed);

        void setFuelUsed(String fuel);

        void setScore(String score);

        void setEcoScore(String score);

    }

    interface Presenter {

        void render();

        void setTripDetail(JourneyAnalysis tripDetail);

    }

}
