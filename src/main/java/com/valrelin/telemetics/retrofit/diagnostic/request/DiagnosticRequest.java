package com.valrelin.telemetics.retrofit.diagnostic.request;

import com.d.a.a.c_2;

/**
 * Both ids are strings; DiagnosticPresenter puts them into the report URL path.
 */
public class DiagnosticRequest {
    @c_2(a = "ticketId")
    public String ticketId;
    @c_2(a = "vehicleId")
    public String vehicleId;
}
