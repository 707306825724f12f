package com.valrelin.telemetics.retrofit.journeyanalysis.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope whose "dataObject" carries the trip list; getData returns null if the key is absent.
 */
public class TripsResponse implements Serializable {
    @SerializedName("dataObject")
    private TripListData data;

    public TripListData getData() {
        return data;
    }
}
