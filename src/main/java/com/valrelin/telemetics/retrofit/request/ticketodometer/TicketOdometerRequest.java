/*
 * Request body for an odometer value with ticket and vehicle ids; the fields are set only through
 * setters, and Gson reads the private fields directly.
 */
package com.valrelin.telemetics.retrofit.request.ticketodometer;

import com.google.gson.annotations.SerializedName;

public class TicketOdometerRequest {
    @SerializedName("ticketId")
    private String ticketId;
    /**
     * An int, not a string, so it is 0 until it is set.
     */
    @SerializedName("vehicleId")
    private int vehicleId;
    @SerializedName("odometer")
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
