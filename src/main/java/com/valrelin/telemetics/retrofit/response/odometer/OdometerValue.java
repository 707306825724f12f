package com.valrelin.telemetics.retrofit.response.odometer;

import com.d.a.a.c_2;

/**
 * odometerReading is an int, so a reading that was never set reads as 0.
 */
public class OdometerValue {
    @c_2(a = "odometerReading")
    private int odometerReading;

    public int getOdometerReading() {
        return odometerReading;
    }
}
