/*
 * Carries a vehicle id, a phone number and a ticket id for Gson to write as JSON. The fields are
 * set only through the setters, and the class has no getters.
 */
package com.valrelin.telemetics.retrofit.d.ticketcontacts;

import com.google.gson.annotations.SerializedName;

/**
 * Request model carrying ticket id, vehicle id and phone number.
 */

public class TicketPhoneRequest {

    /**
     * Primitive int, so a vehicle id that is never set is written as 0.
     */
    @SerializedName("vehicleId")
    private int vehicleId;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("ticketId")
    private String ticketId;


    public TicketPhoneRequest() {

    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
