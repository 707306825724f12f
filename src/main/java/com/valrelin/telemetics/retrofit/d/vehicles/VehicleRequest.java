/*
 * Adds a vehicle object to the fields inherited from TicketRequest, for JSON serialization.
 */
package com.valrelin.telemetics.retrofit.d.vehicles;

import com.valrelin.telemetics.retrofit.api.model.TicketRequest;
import com.valrelin.telemetics.retrofit.api.model.VehicleInfo;
import com.google.gson.annotations.SerializedName;

/**
 * VehicleRequest is a codable ticket request carrying vehicle information.
 */
public class VehicleRequest extends TicketRequest {

    /**
     * Created with the request, so callers can fill in the vehicle's fields without a null check.
     */
    @SerializedName("vehicle")
    public VehicleInfo vehicle = new VehicleInfo();


    public VehicleRequest() {
        super();
    }

}
