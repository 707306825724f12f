/*
 * Retrofit interface with one GET request that puts the ticket id and the vehicle id into the path
 * and returns the car's location list.
 */
package com.valrelin.telemetics.retrofit.findmycar.ui;

import com.valrelin.telemetics.retrofit.findmycar.response.LocationListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LastKnownPositionApi {

    @GET("last-known-position/{ticketId}/{vehicleId}")
    Call<LocationListResponse> getLastKnownPosition(@Path("ticketId") String ticketId, @Path("vehicleId") String vehicleId);
}
