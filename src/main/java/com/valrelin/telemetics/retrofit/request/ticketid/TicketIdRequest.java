package com.valrelin.telemetics.retrofit.request.ticketid;

import com.d.a.a.c_2;

/**
 * All three identifiers are strings here, unlike the requests that hold vehicleId as an int.
 */
public class TicketIdRequest {
    @c_2(a = "ticketId")
    public String ticketId;
    @c_2(a = "vehicleId")
    public String vehicleId;
    @c_2(a = "id")
    public String id;
}
