package com.valrelin.telemetics.retrofit.request.ticketlang;

import com.d.a.a.c_2;

/**
 * Carries ticketId, vehicleId and languageCode as strings; each stays null until assigned.
 */
public class TicketLanguageRequest {
    @c_2(a = "ticketId")
    public String ticketId;
    @c_2(a = "vehicleId")
    public String vehicleId;
    @c_2(a = "languageCode")
    public String languageCode;

}
