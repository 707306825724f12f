/*
 * Submits the confirmation code and new phone number from a ConfirmPhoneNumberModel, then logs in
 * again with the new number. submitCode validates, checks connectivity and enqueues
 * changePhoneNumber; on success a second login call is chained, with password and token taken from
 * the SessionStore, and its outcome reaches showLoggedIn or onNewNumberLoginFailed. A 400 reply
 * goes to the LoginPresenter together with a BasePresenter.View2 from createErrorCallback, which
 * maps its outcomes back onto the view or runs submitCode again.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.d.ticketcontacts.ConfirmationRequest;
import com.valrelin.telemetics.retrofit.response.empty.ResponseVoid;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class ConfirmPhoneNumberPresenter implements ConfirmPhoneNumberContract.Presenter {

    private Context context;
    private ConfirmPhoneNumberContract.View2 view;
    private ConfirmPhoneNumberModel model;
    private ChangePhoneNumberApi phoneApi;
    private LoginPresenter errorHandler;
    private AuthApi authApi;
    private SessionStore sessionManager;

    public ConfirmPhoneNumberPresenter(Context context, ConfirmPhoneNumberContract.View2 view, ConfirmPhoneNumberModel model, ChangePhoneNumberApi phoneApi, LoginPresenter errorHandler, AuthApi authApi, SessionStore sessionManager) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.phoneApi = phoneApi;
        this.errorHandler = errorHandler;
        this.authApi = authApi;
        this.sessionManager = sessionManager;
    }

    /**
     * Requires a stored session: password and token come from SessionStore, and a null session
     * throws NullPointerException at getPassword.
     */
    private LoginRequest buildLoginRequest(String phone) {
        SessionRecord session = sessionManager.getSession();
        LoginRequest request = new LoginRequest();
        request.username = phone;
        request.password = session.getPassword();
        request.setApnToken(session.getToken());
        return request;
    }

    /**
     * The ticketId parameter receives submitCode's first argument, while phone and code come from
     * the model rather than from parameters.
     */
    private ConfirmationRequest buildChangeRequest(String ticketId, int vehicleId) {
        ConfirmationRequest request = new ConfirmationRequest();
        request.setPhoneNumber(model.getPhoneNumber());
        request.setConfirmationCode(model.getOtp());
        request.setTicketId(ticketId);
        request.setVehicleId(vehicleId);
        return request;
    }

    /**
     * The returned callback captures vehicleId, so a retry through retryWithTicket keeps the same
     * vehicle while the string passed in becomes the next first argument.
     */
    public BasePresenter.View2 createErrorCallback(final String otp, final int vehicleId) {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showTimeoutMessage();
            }

            @Override
            public void handleResponse(ResponseBody errorBody) {
                view.hideProgress();
                // A fresh Retrofit from ApiClient supplies the converter that turns the error body
                // into a ResponseVoid; a parse failure is caught as IOException and shown as a
                // server error.
                Converter<ResponseBody, ResponseVoid> converter = ApiClient.createRetrofit().<ResponseVoid>responseBodyConverter(ResponseVoid.class, new Annotation[0]);
                try {
                    ResponseVoid response = converter.convert(errorBody);
                    // The parsed status string is handed to the view's setPhoneNumber.
                    view.setPhoneNumber(response.getStatus());
                } catch (IOException e) {
                    e.printStackTrace();
                    view.showServerErrorMessage();
                }
            }

            @Override
            public void retryWithTicket(String password) {
                // Starts a whole new submission, so validation, the connectivity check and
                // showProgress run again.
                submitCode(password, vehicleId);
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }

    @Override
    public void submitCode(final String otp, final int vehicleId) {
        // Invalid fields end the call here with no feedback from this method; a missing network
        // shows the no-internet message without any request.
        if (isValid()) {
            if (!DeviceHelper.isNetworkAvailable(context)) {
                view.showNoInternetMessage();
            } else {
                view.showProgress();
                ConfirmationRequest request = buildChangeRequest(otp, vehicleId);
                phoneApi.changePhoneNumber(request).enqueue(new Callback<ResponseVoid>() {
                    @Override
                    public void onFailure(Call<ResponseVoid> call, Throwable t) {
                        view.hideProgress();
                        view.showTimeoutMessage();
                    }

                    @Override
                    public void onResponse(Call<ResponseVoid> call, Response<ResponseVoid> response) {
                        // Progress stays visible on success because the chained login still runs
                        // and its callbacks hide it; for example, 200 here followed by a failed
                        // login gives onNewNumberLoginFailed, not a timeout message.
                        if (response.isSuccessful()) {
                            authApi.login(buildLoginRequest(model.getPhoneNumber())).enqueue(new Callback<LoginEntity>() {
                                @Override
                                public void onFailure(Call<LoginEntity> call, Throwable t) {
                                    view.hideProgress();
                                    view.onNewNumberLoginFailed();
                                }

                                @Override
                                public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                                    view.hideProgress();
                                    if (response.isSuccessful()) {
                                        view.showLoggedIn(response.body());
                                    } else {
                                        view.onNewNumberLoginFailed();
                                    }
                                }
                            });
                        } else if (response.code() == 400) {
                            // the error handler parses the body and answers through the callback
                            errorHandler.setView(createErrorCallback(otp, vehicleId));
                            // setView comes first so the handler answers this attempt's callback;
                            // progress stays on until one of that callback's methods hides it or
                            // retries.
                            errorHandler.handleResponse(response.errorBody());
                        } else {
                            // Any non-2xx code other than 400, for example 500, ends here.
                            view.hideProgress();
                            view.showServerErrorMessage();
                        }
                    }
                });
            }
        }
    }

    /**
     * Phone and code are both validated on every call, so an empty code alone makes invalid = 1
     * and blocks the request.
     */
    public boolean isValid() {
        List<Validator> validators = new ArrayList<>();
        validators.add(model.phoneField);
        validators.add(model.otpField);

        int invalid = 0;
        for (Validator field : validators) {
            if (!field.validate()) {
                invalid ++;
            }
        }

        return invalid == 0;
    }
}
