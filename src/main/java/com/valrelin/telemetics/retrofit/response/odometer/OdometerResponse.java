package com.valrelin.telemetics.retrofit.response.odometer;

import com.d.a.a.c_2;

/**
 * getDataObject returns null if dataObject was never set; check before reading the value.
 */
public class OdometerResponse {
    @c_2(a = "dataObject")
    private OdometerValue dataObject;

    public OdometerValue getDataObject() {
        return dataObject;
    }
}
