/*
 * Registration request combining the ticket id, an integer vehicle id and a nested VehicleInfo
 * written under the vehicleInfoDto key. Setters return this for chaining, for example
 * setTicketId(t).setVehicleId(5).setVehicleInfo(info).
 */
package com.valrelin.telemetics.retrofit.request.vehicleregistration;

import com.google.gson.annotations.SerializedName;

public class VehicleRegistrationRequest {
    @SerializedName("ticketId")
    private String ticketId;
    @SerializedName("vehicleId")
    private int vehicleId;
    @SerializedName("vehicleInfoDto")
    private VehicleInfo vehicleInfo;

    public VehicleRegistrationRequest setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    public VehicleRegistrationRequest setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
        return this;
    }

    public VehicleRegistrationRequest setTicketId(String ticketId) {
        this.ticketId = ticketId;
        return this;
    }
}
