/*
 * Declares the Retrofit endpoint that posts a ProfileUpdate body to "update-customer" and returns
 * an untyped Call.
 */
package com.valrelin.telemetics.retrofit.profile.ui;

import com.valrelin.telemetics.retrofit.profile.model.request.ProfileUpdate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerApi {
    @POST("update-customer")
    Call<Object> updateCustomer(
            @Body ProfileUpdate request);
}
