/*
 * Request body for mileage alert settings; Gson writes each field under its serialized key, mostly
 * as strings, with startDate as a Date.
 */
package com.valrelin.telemetics.retrofit.request.alert;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MileageAlertRequest {
    @SerializedName("ticketId")
    public String ticketId;

    @SerializedName("vehicleId")
    public String vehicleId;

    @SerializedName("alertEnabled")
    public boolean alertEnabled;

    @SerializedName("startingMileage")
    public String startingMileage;

    /**
     * Gson uses the annotation's key, not the field name, so renaming the field leaves the JSON
     * unchanged.
     */
    @SerializedName("mileageInteval")
    public String mileageInterval;

    @SerializedName("advMileage")
    public String advMileage;

    @SerializedName("startDate")
    public Date startDate;

    @SerializedName("periodinMonths")
    public String periodInMonths;

    @SerializedName("advNotificationDays")
    public String advNotificationDays;
}
