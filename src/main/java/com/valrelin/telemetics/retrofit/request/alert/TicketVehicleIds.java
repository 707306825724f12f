package com.valrelin.telemetics.retrofit.request.alert;

import com.d.a.a.c_2;

/**
 * Holds the same two string ids as DiagnosticRequest; both are null until assigned.
 */
public class TicketVehicleIds {
    @c_2(a = "ticketId")
    public String ticketId;
    @c_2(a = "vehicleId")
    public String vehicleId;
}
