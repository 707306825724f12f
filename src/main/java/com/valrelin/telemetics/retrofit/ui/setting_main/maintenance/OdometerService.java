/*
 * Declares the two Retrofit calls both presenters use, one posting a new reading and one fetching
 * the current reading. Each returns a Call that the presenters enqueue.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import com.valrelin.telemetics.retrofit.api.model.ApiResponse;
import com.valrelin.telemetics.retrofit.request.ticketodometer.TicketOdometerRequest;
import com.valrelin.telemetics.retrofit.response.odometer.OdometerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OdometerService {

    @POST("update-odometer")
    Call<ApiResponse> updateOdometer(@Body TicketOdometerRequest odometerReadingRequest);

    /**
     * Both ids go into the path, e.g. ticket "abc" and vehicle 7 give get-odometer-reading/abc/7.
     */
    @GET("get-odometer-reading/{ticketId}/{vehicleId}")
    Call<OdometerResponse> getOdometerReading(@Path("ticketId") String ticketId, @Path("vehicleId") int vehicleId);

}
