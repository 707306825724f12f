/*
 * Envelope mapping the dataObject key to an OdometerValue, read through getDataObject.
 */
package com.valrelin.telemetics.retrofit.response.odometer;

import com.google.gson.annotations.SerializedName;

public class OdometerResponse {
    @SerializedName("dataObject")
    private OdometerValue dataObject;

    public OdometerValue getDataObject() {
        return dataObject;
    }
}
