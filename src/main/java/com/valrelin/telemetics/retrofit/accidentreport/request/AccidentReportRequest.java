/*
 * Plain request body for the accident report POST; Gson writes each field under the JSON key named
 * in its annotation.
 */
package com.valrelin.telemetics.retrofit.accidentreport.request;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AccidentReportRequest {

    @SerializedName(value = "ticketId")
    public String ticketId;

    @SerializedName(value = "vehicleId")
    public String vehicleId;

    @SerializedName(value = "date")
    public Date date;

    @SerializedName(value = "email")
    public String email;
}
