/*
 * Holds a Gson-parsed location response: the JSON dataObject becomes the list of LocationPoint
 * entries and errorObject becomes the error, with an empty list and null as defaults.
 */
package com.valrelin.telemetics.retrofit.findmycar.response;

import com.valrelin.telemetics.retrofit.api.model.ErrorObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LocationListResponse {

    @SerializedName("dataObject")
    private List<LocationPoint> locations = new ArrayList<>();

    @SerializedName("errorObject")
    private ErrorObject error = null;

    /**
     * Get the list of <code>LocationPoint</code>
     * @return the list of locations
     */
    public List<LocationPoint> getLocations() {
        return locations;
    }
}
