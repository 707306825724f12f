package com.valrelin.telemetics.retrofit.request.vehicleregistration;

import com.d.a.a.c_2;

/**
 * Setters return this so a request can be built in one chained expression. vehicleId stays 0 if
 * never set.
 */
public class VehicleRegistrationRequest {
    @c_2(a = "ticketId")
    private String ticketId;
    @c_2(a = "vehicleId")
    private int vehicleId;
    @c_2(a = "vehicleInfoDto")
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
