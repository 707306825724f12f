package com.valrelin.telemetics.retrofit.d.requests;

import com.valrelin.telemetics.retrofit.api.model.TicketRequest;
import com.google.gson.annotations.SerializedName;

/**
 * PhoneLocationRequest extends the basic TicketRequest with details in the form
 * of MobilePhone, Position Lat, and Position Lon location details.
 */


public class PhoneLocationRequest extends TicketRequest {

    @SerializedName("mobilePhone")
    public String mobilePhone;

    /**
     * Coordinates are Strings, so any number formatting happens wherever they are assigned.
     */
    @SerializedName("positionLat")
    public String positionLat;

    @SerializedName("positionLon")
    public String positionLon;

    public PhoneLocationRequest() {
        super();
    }



}
