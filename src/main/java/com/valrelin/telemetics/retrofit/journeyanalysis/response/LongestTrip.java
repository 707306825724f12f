package com.valrelin.telemetics.retrofit.journeyanalysis.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class LongestTrip implements Serializable {
    @SerializedName("distance")
    private double distance;
    @SerializedName("startTimestamp")
    private Date startTimestamp;
    @SerializedName("travelTime")
    private double travelTime;

    public double getDistance() {
        return distance;
    }

    public Date getStartTimestamp() {
        return startTimestamp;
    }

    public double getTravelTime() {
        return travelTime;
    }

    /**
     * Alias of getTravelTime: both methods return the same travelTime field.
     */
    public double getDuration() {
        return travelTime;
    }
}
