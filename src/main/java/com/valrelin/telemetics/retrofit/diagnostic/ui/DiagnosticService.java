/*
 * Retrofit interface for the diagnostic report: a GET whose ticketId and vehicleId fill the two
 * path segments, returning a Call that the presenter enqueues.
 */
package com.valrelin.telemetics.retrofit.diagnostic.ui;

import com.valrelin.telemetics.retrofit.diagnostic.request.DiagnosticResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DiagnosticService {

    @GET("diagnostic-report/{ticketId}/{vehicleId}")
    Call<DiagnosticResponse> getDiagnosticReport(@Path("ticketId") String ticketId,
                                                 @Path("vehicleId") String vehicleId);
}
