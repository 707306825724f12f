/*
 * Retrofit description of three journey-report endpoints; each method returns a Call that the
 * caller must execute or enqueue. Paths are relative to the client's base URL. The ticket goes in
 * the path, and date bounds travel as startDate and endDate query strings already formatted by the
 * caller.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module;

import com.valrelin.telemetics.retrofit.journeyanalysis.response.SummaryResponse;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.SummaryWrapper;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.TripsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JourneyAnalysisApi {

    @GET("global-report/{ticketId}/{vehicleId}")
    Call<SummaryWrapper> getGlobalReport(@Path("ticketId") String ticketId,
                                         @Path("vehicleId") String vehicleId,
                                         @Query("startDate") String startDate,
                                         @Query("endDate") String endDate);

    /**
     * Trip details are keyed by trip id only, with no date range.
     */
    @GET("trip-details/{ticketId}/{tripId}")
    Call<SummaryResponse> getTripDetails(@Path("ticketId") String ticketId,
                                         @Path("tripId") String tripId);

    @GET("trip-report/{ticketId}/{vehicleId}")
    Call<TripsResponse> getTripReport(@Path("ticketId") String ticketId,
                                      @Path("vehicleId") String vehicleId,
                                      @Query("startDate") String startDate,
                                      @Query("endDate") String endDate);
}
