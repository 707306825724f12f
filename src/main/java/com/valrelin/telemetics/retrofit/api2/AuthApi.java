/*
 * Retrofit interface for account calls; both endpoints POST their request object as the serialized
 * body, relative to the Retrofit base URL.
 */
package com.valrelin.telemetics.retrofit.api2;

import com.valrelin.telemetics.retrofit.api.model.ApiResponse;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;
import com.valrelin.telemetics.retrofit.feature.request.account.PasswordChangeRequest;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @POST("login")
    Call<LoginEntity> login(@Body LoginRequest loginRequest);

    @POST("update-password")
    Call<ApiResponse> updatePassword(@Body PasswordChangeRequest changeRequest);
}
