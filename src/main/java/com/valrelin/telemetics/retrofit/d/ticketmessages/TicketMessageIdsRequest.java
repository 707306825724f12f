package com.valrelin.telemetics.retrofit.d.ticketmessages;

import com.google.gson.annotations.SerializedName;

/**
 * Request carrying a ticket id and a list of message ids.
 */
public class TicketMessageIdsRequest {

    @SerializedName("ticketId")
    public String ticketId;

    /**
     * The array is held by reference, so later changes to it show in this request.
     */
    @SerializedName("messageIds")
    public String[] messageIds;
}
