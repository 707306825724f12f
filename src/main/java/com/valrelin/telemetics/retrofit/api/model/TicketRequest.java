/*
 * Request body that pairs a ticket id with a vehicle id, both sent as strings.
 */
package com.valrelin.telemetics.retrofit.api.model;

import com.google.gson.annotations.SerializedName;

public class TicketRequest {
    @SerializedName("ticketId")
    public String ticketId;
    @SerializedName("vehicleId")
    public String vehicleId;
}
