/*
 * Carries the ticket and vehicle ids that the presenter places into the report URL.
 */
package com.valrelin.telemetics.retrofit.diagnostic.request;

import com.google.gson.annotations.SerializedName;

public class DiagnosticRequest {
    @SerializedName("ticketId")
    public String ticketId;
    @SerializedName("vehicleId")
    public String vehicleId;
}
