package com.valrelin.telemetics.retrofit.d.requests;

import com.valrelin.telemetics.retrofit.api.model.TicketRequest;
import com.d.a.a.c_2;

/**
 * PhoneLocationRequest extends the basic TicketRequest with details in the form
 * of MobilePhone, Position Lat, and Position Lon location details.
 */


public class PhoneLocationRequest extends TicketRequest {

    @c_2(a="mobilePhone")
    public String mobilePhone;

    /**
     * Coordinates are Strings, so any number formatting happens wherever they are assigned.
     */
    @c_2(a="positionLat")
    public String positionLat;

    @c_2(a="positionLon")
    public String positionLon;

    public PhoneLocationRequest() {
        super();
    }



}
