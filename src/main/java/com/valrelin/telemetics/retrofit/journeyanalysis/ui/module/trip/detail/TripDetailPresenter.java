/*
 * Formats one trip's figures as strings and pushes them into a view through nine setter calls.
 * setTripDetail must be called before render, or every setter gets null. Distance and average
 * speed get two decimals and a unit. The day/night and city/country/highway distance splits become
 * percentage strings, which two helper methods correct so they sum to 100.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import com.valrelin.telemetics.retrofit.journeyanalysis.ArrayStats;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyAnalysis;

import java.util.Locale;

public class TripDetailPresenter implements DetailFragmentContract.Presenter {
    private JourneyAnalysis tripDetail;
    private DetailFragmentContract.View2 view;

    public TripDetailPresenter(DetailFragmentContract.View2 view) {
        this.view = view;
    }

    @Override
    public void render() {
        // Without a trip, each of the nine setters receives null.
        if (tripDetail != null) {
            view.setTotalDuration(tripDetail.getStartLocation());
            view.setDrivingTime(tripDetail.getEndLocation());
            // Locale.ENGLISH keeps the decimal separator a dot, e.g. a distance of 12.3 becomes
            // "12.30 km".
            view.setStopTime(String.format(Locale.ENGLISH, "%.2f", tripDetail.getDistance()) + " km");
            view.setDistance(String.format(Locale.ENGLISH, "%.2f", tripDetail.getAvgSpeed()) + " km/h");
            // Each split comes back as an array in input order, and its elements are then passed
            // to separate setters by index.
            String[] dayAndNight = toTwoWayPercentages(tripDetail.getDayTimeDistance(), tripDetail.getNightTimeDistance());
            String[] cityCountryHighway = toThreeWayPercentages(tripDetail.getCityDistance(), tripDetail.getCountryDistance(), tripDetail.getHighwayDistance());
            view.setAverageSpeed(dayAndNight[0]);
            view.setMaxSpeed(dayAndNight[1]);
            view.setFuelUsed(cityCountryHighway[0]);
            view.setEcoScore(cityCountryHighway[1]);
            view.setScore(cityCountryHighway[2]);
        } else {
            view.setTotalDuration(null);
            view.setDrivingTime(null);
            view.setStopTime(null);
            view.setDistance(null);
            view.setAverageSpeed(null);
            view.setMaxSpeed(null);
            view.setFuelUsed(null);
            view.setScore(null);
            view.setEcoScore(null);
        }
    }

    /**
     * Must be called before render, because the constructor leaves the trip null.
     */
    @Override
    public void setTripDetail(JourneyAnalysis tripDetail) {
        this.tripDetail = tripDetail;
    }

    /**
     * Each share is rounded to two decimals by formatting and parsing it back. Any rounding gap is
     * then moved onto the entry picked by ArrayStats.indexOfMax. Example: 1 and 2 give 33.33 and
     * 66.67, which sum to 100, so nothing changes.
     */
    public String[] toTwoWayPercentages(double first, double second) {
        String[] ret = new String[2];
        double firstD = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", 100 * first / (first + second)));
        double secondD = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", 100 * second / (first + second)));
        double[] ds = new double[]{firstD, secondD};

        // Rounding may leave the sum off 100; correct it on one entry
        double sum = firstD + secondD;
        // An exact double comparison: any sum such as 99.99 or 100.01 triggers the correction,
        // which adds 100 minus the sum to one entry.
        if (sum != 100) {
            int index = ArrayStats.indexOfMax(ds);
            ds[index] = 100 - sum + ds[index];
        }
        // Formatting again hides floating-point noise left by the correction, so a value just
        // above 33.34 still prints as "33.34 %".
        ret[0] = String.format(Locale.ENGLISH, "%.2f", ds[0]) + " %";
        ret[1] = String.format(Locale.ENGLISH, "%.2f", ds[1]) + " %";
        return ret;
    }

    /**
     * Same method as the two-way split over three shares. Example: 1, 1 and 1 each give 33.33,
     * summing to 99.99, so the entry chosen by indexOfMax becomes 33.34.
     */
    public String[] toThreeWayPercentages(double first, double second, double third) {
        String[] ret = new String[3];
        double firstD = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f",
                100 * first / (first + third + second)));
        double secondD = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f",
                100 * second / (first + third + second)));
        double thirdD = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f",
                100 * third / (first + third + second)));
        double[] ds = new double[]{firstD, secondD, thirdD};

        double sum = firstD + secondD + thirdD;
        if (sum != 100) {
            int index = ArrayStats.indexOfMax(ds);
            ds[index] = 100 - sum + ds[index];
        }
        ret[0] = String.format(Locale.ENGLISH, "%.2f", ds[0]) + " %";
        ret[1] = String.format(Locale.ENGLISH, "%.2f", ds[1]) + " %";
        ret[2] = String.format(Locale.ENGLISH, "%.2f", ds[2]) + " %";
        return ret;
    }
}
