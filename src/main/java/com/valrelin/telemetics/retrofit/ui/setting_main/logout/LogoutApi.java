/*
 * Retrofit logout call that POSTs a TicketVehicleRequest to "logout" and returns no response body.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.logout;

import com.valrelin.telemetics.retrofit.request.ticketvehicle.TicketVehicleRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LogoutApi
{
    @POST("logout")
    Call<Void> logout(@Body TicketVehicleRequest request);
}
