/*
 * Holds one journey's analysis as read from JSON. Gson fills each private field from the key named
 * in its @SerializedName annotation, and callers read the values back through getters only, since
 * there are no setters or constructor logic. Besides total distance, travel time, average speed,
 * the two locations and the two timestamps, distance is also kept in separate fields by road type
 * (city, country, highway) and by time of day, along with the list of route points.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class JourneyAnalysis implements Serializable {
    @SerializedName("avgSpeed")
    private double avgSpeed;
    @SerializedName("cityDistance")
    private double cityDistance;
    @SerializedName("countryDistance")
    private double countryDistance;
    @SerializedName("dayTimeDistance")
    private double dayTimeDistance;
    @SerializedName("distance")
    private double distance;
    @SerializedName("endLocation")
    private String endLocation;
    /**
     * Parsed into a Date by the Gson instance doing the reading, and left null when the key is
     * missing.
     */
    @SerializedName("endTimestamp")
    private Date endTimestamp;
    @SerializedName("highwayDistance")
    private double highwayDistance;
    @SerializedName("nightTimeDistance")
    private double nightTimeDistance;
    @SerializedName("startLocation")
    private String startLocation;
    @SerializedName("startTimestamp")
    private Date startTimestamp;
    @SerializedName("travelTime")
    private double travelTime;
    /**
     * Route points are kept in the order the JSON array gives them. This field stays null, not
     * empty, when the key is absent, because no default list is assigned.
     */
    @SerializedName("tripPoints")
    private List<TripPoint> tripPoints;

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public double getCityDistance() {
        return cityDistance;
    }

    public double getCountryDistance() {
        return countryDistance;
    }

    public double getDayTimeDistance() {
        return dayTimeDistance;
    }

    public double getDistance() {
        return distance;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public Date getEndTimestamp() {
        return endTimestamp;
    }

    public double getHighwayDistance() {
        return highwayDistance;
    }

    public double getNightTimeDistance() {
        return nightTimeDistance;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public Date getStartTimestamp() {
        return startTimestamp;
    }

    public double getTravelTime() {
        return travelTime;
    }

    public List<TripPoint> getTripPoints() {
        return tripPoints;
    }
}
