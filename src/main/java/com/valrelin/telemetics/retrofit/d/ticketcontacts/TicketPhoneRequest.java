package com.valrelin.telemetics.retrofit.d.ticketcontacts;

import com.d.a.a.c_2;

/**
 * Request model carrying ticket id, vehicle id and phone number.
 */

public class TicketPhoneRequest {

    /**
     * An int here but a String in TicketVehicleRequest; an unset vehicleId is 0, not null.
     */
    @c_2(a = "vehicleId")
    private int vehicleId;

    @c_2(a = "phoneNumber")
    private String phoneNumber;

    @c_2(a = "ticketId")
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
