package com.valrelin.telemetics.retrofit.request.alert;

import com.d.a.a.c_2;

import java.util.Date;

/**
 * Numeric settings travel as strings; only alertEnabled and startDate are typed. alertEnabled is
 * false when never set.
 */
public class MileageAlertRequest {
    @c_2(a = "ticketId")
    public String ticketId;

    @c_2(a = "vehicleId")
    public String vehicleId;

    @c_2(a = "alertEnabled")
    public boolean alertEnabled;

    @c_2(a = "startingMileage")
    public String startingMileage;

    @c_2(a = "mileageInteval")
    public String mileageInterval;

    @c_2(a = "advMileage")
    public String advMileage;

    @c_2(a = "startDate")
    public Date startDate;

    @c_2(a = "periodinMonths")
    public String periodInMonths;

    @c_2(a = "advNotificationDays")
    public String advNotificationDays;
}
