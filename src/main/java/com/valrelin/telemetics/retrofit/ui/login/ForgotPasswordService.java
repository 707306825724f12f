/*
 * Retrofit interface that POSTs a LoginRequest body to the relative path forgot-password and
 * returns an unexecuted call for the presenter to enqueue.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import com.valrelin.telemetics.retrofit.d.login.LoginRequest;
import com.valrelin.telemetics.retrofit.response.simple.ResponseObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ForgotPasswordService {

    @POST("forgot-password")
    Call<ResponseObject> postForgotPassword(
            @Body LoginRequest request);
}
