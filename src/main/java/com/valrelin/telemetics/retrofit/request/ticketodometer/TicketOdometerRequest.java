package com.valrelin.telemetics.retrofit.request.ticketodometer;

import com.d.a.a.c_2;

/**
 * vehicleId and odometer are ints and stay 0 when their setters are never called; ticketId stays
 * null.
 */
public class TicketOdometerRequest {
    @c_2(a = "ticketId")
    private String ticketId;
    @c_2(a = "vehicleId")
    private int vehicleId;
    @c_2(a = "odometer")
    private int odometer;

    public void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public void setTicketId(String ticketId) {

        this.ticketId = ticketId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
