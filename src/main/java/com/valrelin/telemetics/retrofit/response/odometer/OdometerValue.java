/*
 * Holds the odometer reading as an int; Gson leaves it at 0 when the key is absent.
 */
package com.valrelin.telemetics.retrofit.response.odometer;

import com.google.gson.annotations.SerializedName;

public class OdometerValue {
    @SerializedName("odometerReading")
    private int odometerReading;

    public int getOdometerReading() {
        return odometerReading;
    }
}
