/*
 * Ticket and vehicle ids plus a further id, all strings, serialized by Gson.
 */
package com.valrelin.telemetics.retrofit.request.ticketid;

import com.google.gson.annotations.SerializedName;

public class TicketIdRequest {
    @SerializedName("ticketId")
    public String ticketId;
    @SerializedName("vehicleId")
    public String vehicleId;
    @SerializedName("id")
    public String id;
}
