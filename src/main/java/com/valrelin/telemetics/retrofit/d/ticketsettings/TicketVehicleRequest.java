package com.valrelin.telemetics.retrofit.d.ticketsettings;

import com.google.gson.annotations.SerializedName;

/**
 * Request carrying a ticket id and a vehicle id.
 */
public class TicketVehicleRequest {

    /** The Ticket id. */
    @SerializedName("ticketId")
    public String ticketId;


    /** The Vehicle id. */
    @SerializedName("vehicleId")
    public String vehicleId;
}
