package com.valrelin.telemetics.retrofit.journeyanalysis.response;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the trip list, set only by Gson. It must stay Serializable because JourneyTripsHolder
 * and TripListData keep lists of Trip. Missing dates and locations read as null, and tripId reads
 * as 0.
 */
public class Trip extends BaseObservable implements Serializable {

    @SerializedName("distance")
    private double distance;
    @SerializedName("endLocation")
    private String endLocation;
    @SerializedName("endTimestamp")
    private Date endTimestamp;
    @SerializedName("startLocation")
    private String startLocation;
    @SerializedName("startTimestamp")
    private Date startTimestamp;
    @SerializedName("tripId")
    private int tripId;

    public double getDistance() {
        return distance;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public Date getEndTimestamp() {
        return endTimestamp;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public Date getStartTimestamp() {
        return startTimestamp;
    }

    public int getTripId() {
        return tripId;
    }
}
