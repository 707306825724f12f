/*
 * Sends a password-reset request for an email address and maps the server's reply to view
 * callbacks. requestReset checks network availability, stores the email in a field, then
 * sendResetRequest posts it as the username of a LoginRequest through the service. The stored
 * email is read again when a success opens the phone confirmation dialog. Progress is shown before
 * the call and hidden first in both callbacks. A 400 reply has its error body converted to a
 * ResponseObject whose status picks the message, and any other failed reply reports a login
 * failure.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.d.login.LoginRequest;
import com.valrelin.telemetics.retrofit.response.simple.ResponseObject;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class ForgotPasswordPresenter implements ForgotPasswordContract.ForgotPasswordPresenterContract {

    private Context context;
    private ForgotPasswordContract.ForgotPasswordView view;
    private ForgotPasswordService service;
    private RealmDao database;
    /**
     * Shared between requestReset and the success callback; a second request made before the first
     * reply arrives overwrites it, so the dialog shows the latest email.
     */
    private String email;

    public ForgotPasswordPresenter(Context context, ForgotPasswordContract.ForgotPasswordView view, ForgotPasswordService service, RealmDao database) {
        this.context = context;
        this.view = view;
        this.service = service;
        this.database = database;
    }

    private void sendResetRequest() {
        view.showProgress();
        LoginRequest request = new LoginRequest();
        request.username = email;
        service.postForgotPassword(request).enqueue(new Callback<ResponseObject>() {
            @Override
            public void onFailure(Call<ResponseObject> call, Throwable t) {
                view.hideProgress();
                view.onNetworkError();
            }

            @Override
            public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                view.hideProgress();
                if (response.isSuccessful()) {
                    ResponseObject result = response.body();
                    view.showPhoneConfirmDialog(email);
                } else if (response.code() == 400) {
                    // Map the server's error code to a message on the view
                    Converter<ResponseBody, ResponseObject> converter = ApiClient.createRetrofit()
                        .responseBodyConverter(ResponseObject.class, new Annotation[0]);
                    // The converter comes from a Retrofit instance built by ApiClient, so the 400
                    // body is parsed with that instance's converters rather than through the
                    // service's call.
                    String errorCode;
                    try {
                        errorCode = (converter.convert(response.errorBody())).getStatus();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A body that cannot be read or converted is treated as the generic
                        // FORGOT_PASSWORD_KO status.
                        errorCode = "FORGOT_PASSWORD_KO";
                    }
                    // A parsed body without a status also falls back to FORGOT_PASSWORD_KO, which
                    // keeps the trim and switch below from meeting null.
                    if (errorCode == null) {
                        errorCode = "FORGOT_PASSWORD_KO";
                    }
                    // Trimming lets a status with surrounding spaces still match. Only the
                    // not-found and not-active codes get their own callbacks; the update, SMS, KO
                    // and any unknown codes all reach onLoginFailed.
                    switch (errorCode.trim()) {
                        case "FORGOT_PASSWORD_USER_NOT_FOUND":
                            view.onUserNotFound();
                            break;
                        case "FORGOT_PASSWORD_USER_NOT_ACTIVE":
                            view.onUserInactive();
                            break;
                        case "FORGOT_PASSWORD_UPDATE_ERROR":
                            view.onLoginFailed();
                            break;
                        case "FORGOT_PASSWORD_SEND_SMS_ERROR":
                            view.onLoginFailed();
                            break;
                        case "FORGOT_PASSWORD_KO":
                            view.onLoginFailed();
                            break;
                        default:
                            view.onLoginFailed();
                    }
                } else {
                    view.onLoginFailed();
                }
            }
        });
    }

    @Override
    public void requestReset(String email) {
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            // The email is stored only after the network check passes, so an offline attempt
            // leaves the previous value in place.
            this.email = email;
            sendResetRequest();
        }
    }
}
