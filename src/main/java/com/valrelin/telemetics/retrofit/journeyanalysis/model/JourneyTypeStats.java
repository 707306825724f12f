/*
 * A plain holder of five distance shares, each with a getter and a setter. Nothing here checks the
 * range, or that day and night, or city, country and highway, add up to 100.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.model;

/**
 * Distance shares of one period, in percent: day and night, and city, country and highway.
 */
public class JourneyTypeStats {
    /**
     * Each field starts at 0.0 until it is set, so an object that was never filled reports 0 for
     * every share.
     */
    private double dayPercent;
    private double nightPercent;
    private double cityPercent;
    private double countryPercent;
    private double highwayPercent;

    public double getDayPercent() {
        return dayPercent;
    }

    public void setDayPercent(double dayPercent) {
        this.dayPercent = dayPercent;
    }

    public double getNightPercent() {
        return nightPercent;
    }

    public void setNightPercent(double nightPercent) {
        this.nightPercent = nightPercent;
    }

    public double getCityPercent() {
        return cityPercent;
    }

    public void setCityPercent(double cityPercent) {
        this.cityPercent = cityPercent;
    }

    public double getCountryPercent() {
        return countryPercent;
    }

    public void setCountryPercent(double countryPercent) {
        this.countryPercent = countryPercent;
    }

    public double getHighwayPercent() {
        return highwayPercent;
    }

    public void setHighwayPercent(double highwayPercent) {
        this.highwayPercent = highwayPercent;
    }
}
