package com.valrelin.telemetics.retrofit.d.ticketsettings;

import com.d.a.a.c_2;

/**
 * Request carrying a ticket id and a vehicle id.
 */
public class TicketVehicleRequest {

    /** The Ticket id. */
    @c_2(a = "ticketId")
    public String ticketId;


    /** The Vehicle id. */
    @c_2(a ="vehicleId")
    public String vehicleId;
}
