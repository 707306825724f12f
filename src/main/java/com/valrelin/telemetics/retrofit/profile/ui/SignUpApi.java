/*
 * Declares the Retrofit endpoints for a three-call sign-up sequence: start with contract details,
 * check a confirmation code, then complete with a profile. Each is an asynchronous POST to a path
 * relative to the Retrofit base URL.
 */
package com.valrelin.telemetics.retrofit.profile.ui;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.valrelin.telemetics.retrofit.profile.model.request.ConfirmationRequest;
import com.valrelin.telemetics.retrofit.profile.model.request.ContractDetails;
import com.valrelin.telemetics.retrofit.profile.model.request.ProfileRequest;
import com.valrelin.telemetics.retrofit.profile.model.response.StatusResponse;

/**
 * The first two calls read the success body as a plain Object, so callers use only the status
 * code. The final call's body is read as a StatusResponse.
 */
public interface SignUpApi {

    @POST("initialize-sign-up")
    Call<Object> initializeSignUp(@Body ContractDetails contractDetails);

    @POST("check-confirmation-code")
    Call<Object> checkConfirmationCode(@Body ConfirmationRequest confirmationRequest);

    @POST("complete-sign-up")
    Call<StatusResponse> completeSignUp(@Body ProfileRequest profileRequest);
}
