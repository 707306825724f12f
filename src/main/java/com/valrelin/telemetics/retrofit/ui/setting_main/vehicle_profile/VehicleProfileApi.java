/*
 * Declares the Retrofit endpoints for the vehicle profile screen. A GET returns the engine type
 * list, and a POST sends a VehicleRegistrationRequest body and returns a plain status response.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile;

import com.valrelin.telemetics.retrofit.request.vehicleregistration.VehicleRegistrationRequest;
import com.valrelin.telemetics.retrofit.response.plain.ResponsePlain;
import com.valrelin.telemetics.retrofit.profile.model.response.EngineTypesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VehicleProfileApi {

    @GET("get-engine-types/cn")
    Call<EngineTypesResponse> getEngineTypes();

    @POST("update-vehicle")
    Call<ResponsePlain> updateVehicle(@Body VehicleRegistrationRequest request);
}
