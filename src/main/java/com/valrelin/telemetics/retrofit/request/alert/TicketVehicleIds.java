/*
 * Pair of ticket and vehicle ids as strings, serialized under ticketId and vehicleId.
 */
package com.valrelin.telemetics.retrofit.request.alert;

import com.google.gson.annotations.SerializedName;

public class TicketVehicleIds {
    @SerializedName("ticketId")
    public String ticketId;
    @SerializedName("vehicleId")
    public String vehicleId;
}
