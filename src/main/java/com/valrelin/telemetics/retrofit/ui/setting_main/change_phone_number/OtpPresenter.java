/*
 * Sends the new phone number from a NewPhoneNumberModel to the change-phone endpoint and, on
 * success, lets the view open the confirmation step. submitCode checks the phone field and
 * connectivity before enqueuing. A 400 reply goes to the LoginPresenter with a BasePresenter.View2
 * from createErrorCallback, whose methods show a timeout, pass a parsed status to setPhoneNumber,
 * show an empty state, or call submitCode again.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.d.ticketcontacts.TicketPhoneRequest;
import com.valrelin.telemetics.retrofit.response.empty.ResponseEmpty;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class OtpPresenter implements OtpContract.Presenter {

    private Context context;
    private OtpContract.View2 view;
    private NewPhoneNumberModel model;
    private ChangePhoneNumberApi phoneApi;
    private LoginPresenter errorHandler;

    public OtpPresenter(Context context, OtpContract.View2 view, NewPhoneNumberModel model, ChangePhoneNumberApi phoneApi, LoginPresenter errorHandler) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.phoneApi = phoneApi;
        this.errorHandler = errorHandler;
    }

    /**
     * Only the phone comes from the model; the ticket id is submitCode's first argument and the
     * vehicle id is passed through unchanged.
     */
    private TicketPhoneRequest buildOtpRequest(String ticketId, int vehicleId) {
        TicketPhoneRequest request = new TicketPhoneRequest();
        request.setPhoneNumber(model.getPhoneNumber());
        request.setTicketId(ticketId);
        request.setVehicleId(vehicleId);
        return request;
    }

    /**
     * vehicleId is captured so a retry keeps the same vehicle, while the string passed to
     * retryWithTicket becomes the next first argument.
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
                // Parses the error body as ResponseEmpty with a converter from a fresh Retrofit;
                // on IOException the stack trace is printed and a server error is shown instead.
                Converter<ResponseBody, ResponseEmpty> converter = ApiClient.createRetrofit().<ResponseEmpty>responseBodyConverter(ResponseEmpty.class, new Annotation[0]);
                try {
                    ResponseEmpty response = converter.convert(errorBody);
                    view.setPhoneNumber(response.getStatus());
                } catch (IOException e) {
                    e.printStackTrace();
                    view.showServerErrorMessage();
                }
            }

            @Override
            public void retryWithTicket(String password) {
                // Re-enters submitCode, so validation, connectivity and showProgress run again for
                // the retry.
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
        if (isValid()) {
            if (!DeviceHelper.isNetworkAvailable(context)) {
                view.showNoInternetMessage();
            } else {
                view.showProgress();
                TicketPhoneRequest request = buildOtpRequest(otp, vehicleId);
                phoneApi.changePhoneNumber(request).enqueue(new Callback<ResponseEmpty>() {
                    @Override
                    public void onFailure(Call<ResponseEmpty> call, Throwable t) {
                        view.hideProgress();
                        view.showTimeoutMessage();
                    }

                    @Override
                    public void onResponse(Call<ResponseEmpty> call, Response<ResponseEmpty> response) {
                        // Success needs no body: any 2xx code hides progress and opens
                        // confirmation.
                        if (response.isSuccessful()) {
                            view.hideProgress();
                            view.openConfirmation();
                        } else if (response.code() == 400) {
                            // the error handler parses the body and answers through the callback
                            errorHandler.setView(createErrorCallback(otp, vehicleId));
                            // setView precedes handleResponse so this attempt's callback receives
                            // the answer; progress stays on until one of its methods hides it or
                            // retries.
                            errorHandler.handleResponse(response.errorBody());
                        } else {
                            // Other failure codes, for example 500 or 401, end in the generic
                            // server error.
                            view.hideProgress();
                            view.showServerErrorMessage();
                        }
                    }
                });
            }
        }
    }

    /**
     * Exposed on OtpContract.Presenter; only the phone field is checked, so a blank required
     * number returns false and submitCode does nothing.
     */
    @Override
    public boolean isValid() {
        List<Validator> validators = new ArrayList<>();
        validators.add(model.phoneField);

        int invalid = 0;
        for (Validator field : validators) {
            if (!field.validate()) {
                invalid ++;
            }
        }

        return invalid == 0;
    }
}
