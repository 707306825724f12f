package com.valrelin.telemetics.retrofit.api.model;

import com.d.a.a.c_2;

/**
 * Both ids are plain strings and stay null until assigned.
 */
public class TicketRequest {
    @c_2(a = "ticketId")
    public String ticketId;
    @c_2(a = "vehicleId")
    public String vehicleId;
}
