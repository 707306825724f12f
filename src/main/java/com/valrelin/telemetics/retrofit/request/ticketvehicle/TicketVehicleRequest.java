/*
 * Ticket id and integer vehicle id, set through setters; Gson serializes the private fields, so no
 * getters are needed.
 */
package com.valrelin.telemetics.retrofit.request.ticketvehicle;

import com.google.gson.annotations.SerializedName;

public class TicketVehicleRequest {
    @SerializedName("ticketId")
    private String ticketId;
    @SerializedName("vehicleId")
    private int vehicleId;

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }
}
