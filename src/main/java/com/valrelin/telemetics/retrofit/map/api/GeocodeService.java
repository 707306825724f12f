/*
 * Declares the Retrofit endpoint for AMap reverse geocoding. It sends a key and a location, and
 * Gson turns the reply into RegeoResponse.
 */
package com.valrelin.telemetics.retrofit.map.api;

import com.valrelin.telemetics.retrofit.map.model.geocode.RegeoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GeocodeService {

    /**
     * Both values are sent as the "key" and "location" query parameters of a GET request.
     */
    @GET("v3/geocode/regeo")
    Call<RegeoResponse> regeocode(
        @Query("key") String appKey,
        @Query("location") String location
    );
}
