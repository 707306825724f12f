/*
 * Retrofit interface for the single endpoint that requests an accident report.
 */
package com.valrelin.telemetics.retrofit.accidentreport.ui;

import com.valrelin.telemetics.retrofit.accidentreport.request.AccidentReportRequest;
import com.valrelin.telemetics.retrofit.accidentreport.response.AccidentReportResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccidentReportApi {

    /**
     * Posts the request as the body to a path relative to the client's base URL.
     */
    @POST("request-accident-report")
    Call<AccidentReportResponse> postAccidentReport(@Body AccidentReportRequest request);
}
