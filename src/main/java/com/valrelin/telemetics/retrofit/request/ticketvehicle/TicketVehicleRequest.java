package com.valrelin.telemetics.retrofit.request.ticketvehicle;

import com.d.a.a.c_2;

/**
 * vehicleId is an int here, so it stays 0 if setVehicleId is never called.
 */
public class TicketVehicleRequest {
    @c_2(a = "ticketId")
    private String ticketId;
    @c_2(a = "vehicleId")
    private int vehicleId;

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
