/*
 * Declares the two Retrofit calls used when changing vehicles: a POST to change-vehicle that sends
 * a VehicleRequest as the body and returns a VehicleListResponse, and a GET on a fixed path that
 * returns the engine types.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle;

import com.valrelin.telemetics.retrofit.profile.model.response.EngineTypesResponse;
import com.valrelin.telemetics.retrofit.d.vehicles.VehicleRequest;
import com.valrelin.telemetics.retrofit.response.vehicle.VehicleListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ChangeVehicleApi {

    @POST("change-vehicle")
    Call<VehicleListResponse> changeVehicle(@Body VehicleRequest request);

    @GET("get-engine-types/cn")
    Call<EngineTypesResponse> getEngineTypes();
}
