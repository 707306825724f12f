package com.valrelin.telemetics.retrofit.d.ticketmessages;

import com.d.a.a.c_2;

/**
 * Request carrying a ticket id and a list of message ids.
 */
public class TicketMessageIdsRequest {

    @c_2(a ="ticketId")
    public String ticketId;

    /**
     * The array is held by reference, so later changes to it show in this request.
     */
    @c_2(a="messageIds")
    public String[] messageIds;
}
