package com.valrelin.telemetics.retrofit.journeyanalysis.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Aggregate statistics for a period, filled by Gson from the JSON keys below. A missing numeric
 * key reads as 0, so 0 cannot be told apart from absent data. The *Percent fields are shares,
 * unlike the absolute distances in JourneyAnalysis. longestTrip stays null when it is not sent.
 */
public class JourneySummary implements Serializable {
    @SerializedName("avgDistance")
    private double avgDistance;
    @SerializedName("avgDuration")
    private double avgDuration;
    @SerializedName("avgSpeed")
    private double avgSpeed;
    @SerializedName("cityDistancePercent")
    private double cityDistancePercent;
    @SerializedName("countryDistancePercent")
    private double countryDistancePercent;
    @SerializedName("dayTimeDistancePercent")
    private double dayTimeDistancePercent;
    @SerializedName("distance")
    private double distance;
    @SerializedName("highwayDistancePercent")
    private double highwayDistancePercent;
    @SerializedName("longestTrip")
    private LongestTrip longestTrip;
    @SerializedName("nightTimeDistancePercent")
    private double nightTimeDistancePercent;
    @SerializedName("tripNumber")
    private int tripNumber;

    public double getAvgDistance() {
        return avgDistance;
    }

    public double getAvgDuration() {
        return avgDuration;
    }

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public double getCityDistancePercent() {
        return cityDistancePercent;
    }

    public double getCountryDistancePercent() {
        return countryDistancePercent;
    }

    public double getDayTimeDistancePercent() {
        return dayTimeDistancePercent;
    }

    public double getDistance() {
        return distance;
    }

    public double getHighwayDistancePercent() {
        return highwayDistancePercent;
    }

    public LongestTrip getLongestTrip() {
        return longestTrip;
    }

    public double getNightTimeDistancePercent() {
        return nightTimeDistancePercent;
    }

    public int getTripNumber() {
        return tripNumber;
    }
}
