/*
 * Retrofit service with two POST endpoints, generate-eCall and generate-bCall; each takes a
 * location request as the body and returns an untyped Call that the caller enqueues.
 */
package com.valrelin.telemetics.retrofit.ui.callrequest;

import com.valrelin.telemetics.retrofit.d.requests.DefaultPhoneLocationRequest;
import com.valrelin.telemetics.retrofit.d.requests.PhoneLocationRequest;

import retrofit2.Call;
import retrofit2.http.POST;

public interface CallApi {

    // POST E-Call
    @POST("generate-eCall")
    Call<Object> postECall(@retrofit2.http.Body PhoneLocationRequest body);

    // POST B-Call
    @POST("generate-bCall")
    Call<Object> postBCall(@retrofit2.http.Body DefaultPhoneLocationRequest body);
}
