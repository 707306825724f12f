package com.valrelin.telemetics.retrofit.journeyanalysis.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson payload with the trip list; trips stays null when the JSON has no "trips" key.
 */
public class TripListData implements Serializable {
    @SerializedName("trips")
    private List<Trip> trips;

    public List<Trip> getTrips() {
        return trips;
    }
}
