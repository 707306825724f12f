/*
 * Drives a three-step sign-up against SignUpApi, using a shared SignUpForm that supplies both
 * validation and request values. Each public step method runs that step's validators and checks
 * for a network connection. It then shows progress, builds a request from trimmed form values and
 * enqueues it asynchronously. On a successful response the view moves forward; on a 400 the error
 * body is converted into a StatusResponse and its status string goes to the view. Other HTTP codes
 * show the response message, and any transport failure shows the timeout message. The steps are
 * meant to run in order: validateInput, then submitFirstStep, then submitSecondStep.
 */
package com.valrelin.telemetics.retrofit.profile.ui;

import android.content.Context;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.profile.form.SignUpForm;
import com.valrelin.telemetics.retrofit.profile.model.request.ConfirmationRequest;
import com.valrelin.telemetics.retrofit.profile.model.request.ContractDetails;
import com.valrelin.telemetics.retrofit.profile.model.request.ProfileRequest;
import com.valrelin.telemetics.retrofit.profile.model.response.StatusResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class SignUpPresenter2 implements ActivityContract.PresenterContract {

    private Context context;
    private ActivityContract.ActivityView view;
    /**
     * Form state that every step reads. The validators and getters for phone number, registration
     * code and IMEI feed all three requests.
     */
    private SignUpForm session;
    private SignUpApi api;

    public SignUpPresenter2(Context context, ActivityContract.ActivityView view, SignUpForm session, SignUpApi api) {
        this.context = context;
        this.view = view;
        this.session = session;
        this.api = api;
    }

    /**
     * Sets the activation code to null and then calls clear on the form. It runs only after
     * initializeSignUp succeeds.
     */
    private void clearSession() {
        session.setActivationCode(null);
        session.clear();
    }

    @Override
    public void validateInput() {
        if (areStep1Valid()) {
            // The network check comes before showProgress, so the progress indicator is never
            // shown for a request that was never sent.
            if (!DeviceHelper.isNetworkAvailable(context)) {
                view.showNoInternetMessage();
            } else {
                // submit request
                view.showProgress();

                ContractDetails details = new ContractDetails();
                details.mobilePhoneNumber = StringUtils.trimSafe(session.getPhoneNumber());
                details.contractRegistrationCode = StringUtils.trimSafe(session.getRegistrationCode());
                details.obuImei = StringUtils.trimSafe(session.getImei());

                api.initializeSignUp(details).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        view.hideProgress();
                        // Next is disabled on every response before branching. Only a success
                        // (through enableNext) or the SIGN_UP_CHECK_ALREADY_DONE status turns it
                        // back on.
                        view.setNextEnabled(false);
                        if (response.isSuccessful()) {
                            clearSession();
                            view.enableNext();
                            view.focusField();
                        } else if (response.code() == 400) {
                            // Retrofit does not parse error bodies, so a new Retrofit instance
                            // from ApiClient.createRetrofit supplies a converter that reads
                            // errorBody as a StatusResponse. An empty annotation array means no
                            // extra converter hints.
                            Converter<ResponseBody, StatusResponse> converter =
                                    ApiClient.createRetrofit().responseBodyConverter(StatusResponse.class, new Annotation[0]);
                            try {
                                StatusResponse statusResponse = converter.convert(response.errorBody());
                                String status = statusResponse.getStatus();

                                // An already-done check counts as recoverable: Next is re-enabled
                                // and a separate alert is shown. Any other 400 status goes to the
                                // generic server alert.
                                if ("SIGN_UP_CHECK_ALREADY_DONE".equals(status)) {
                                    view.setNextEnabled(true);
                                    view.showAlreadyConfirmedAlert(null, status);
                                }
                                else {
                                    view.showServerAlert(null, status);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                view.showServerErrorMessage();
                            }
                        } else {
                            // Non-400 failures, such as a 500, show the HTTP reason phrase from
                            // the response.
                            view.showAlert(null, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        view.hideProgress();
                        view.showTimeoutMessage();
                    }
                });
            }
        }
    }

    @Override
    public void submitFirstStep() {
        if (areStep2Valid()) {

            if (!DeviceHelper.isNetworkAvailable(context)) {
                view.showNoInternetMessage();
            } else {
                view.showProgress();

                ConfirmationRequest confirmationRequest = new ConfirmationRequest();
                confirmationRequest.mobilePhoneNumber = StringUtils.trimSafe(session.getPhoneNumber());
                confirmationRequest.contractRegistrationCode = StringUtils.trimSafe(session.getRegistrationCode());
                confirmationRequest.obuImei = StringUtils.trimSafe(session.getImei());
                confirmationRequest.confirmationCode = StringUtils.trimSafe(session.getActivationCode());

                api.checkConfirmationCode(confirmationRequest).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        view.hideProgress();
                        if (response.isSuccessful()) {
                            view.onSignUpSucceeded();
                        } else if (response.code() == 400) {
                            Converter<ResponseBody, StatusResponse> converter =
                                    ApiClient.createRetrofit().responseBodyConverter(StatusResponse.class, new Annotation[0]);
                            try {
                                StatusResponse errorResponse = converter.convert(response.errorBody());
                                String status = errorResponse.getStatus();

                                // Remaps one status before display. For example, a 400 carrying
                                // SIGN_UP_REGISTRATION_CODE_NOT_FOUND is shown as
                                // SIGN_UP_ACTIVATION_CODE_NOT_FOUND, and every other status passes
                                // through unchanged.
                                if ("SIGN_UP_REGISTRATION_CODE_NOT_FOUND".equals(status))
                                    status = "SIGN_UP_ACTIVATION_CODE_NOT_FOUND";

                                view.showServerAlert(null, status);
                            } catch (IOException e) {
                                e.printStackTrace();
                                view.showServerErrorMessage();
                            }
                        } else {
                            view.showAlert(null, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        view.hideProgress();
                        view.showTimeoutMessage();
                    }
                });
            }
        }
    }

    @Override
    public void submitSecondStep() {
        if (areStep3Valid()) {
            if (!DeviceHelper.isNetworkAvailable(context)) {
                view.showNoInternetMessage();
            } else {
                view.showProgress();

                ProfileRequest profileRequest = new ProfileRequest();
                profileRequest.mobilePhoneNumber = StringUtils.trimSafe(session.getPhoneNumber());
                profileRequest.contractRegistrationCode = StringUtils.trimSafe(session.getRegistrationCode());
                profileRequest.obuImei = StringUtils.trimSafe(session.getImei());

                // These lines write into the nested customer and vehicle objects, which must
                // already exist on a new ProfileRequest or they throw a NullPointerException.
                profileRequest.customer.name = StringUtils.trimSafe(session.getName());
                profileRequest.customer.password = StringUtils.trimSafe(session.getPassword());
                profileRequest.customer.email = StringUtils.trimSafe(session.getEmail());

                profileRequest.vehicle.plate = StringUtils.trimSafe(session.getPlateNumber());
                profileRequest.vehicle.vin = StringUtils.trimSafe(session.getVin());
                // The vehicle registration date comes from session.lastUpdated, converted with
                // toDate and formatted as a UTC string by ApiClient.formatUtcDate.
                profileRequest.vehicle.registrationDate = ApiClient.formatUtcDate(session.lastUpdated.toDate());

                api.completeSignUp(profileRequest).enqueue(new Callback<StatusResponse>() {
                    @Override
                    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                        view.hideProgress();
                        if (response.isSuccessful()) {
                            // A successful completion closes the screen. The response body is not
                            // inspected.
                            view.exitScreen();
                        } else if (response.code() == 400) {
                            Converter<ResponseBody, StatusResponse> converter =
                                    ApiClient.createRetrofit().responseBodyConverter(StatusResponse.class, new Annotation[0]);
                            try {
                                StatusResponse errorResponse = converter.convert(response.errorBody());
                                view.showServerAlert(null, errorResponse.getStatus());
                            } catch (IOException e) {
                                e.printStackTrace();
                                view.showServerErrorMessage();
                            }
                        } else {
                            view.showAlert(null, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponse> call, Throwable t) {
                        view.hideProgress();
                        view.showTimeoutMessage();
                    }
                });
            }
        }
    }

    /**
     * Runs validate on every validator without stopping at the first failure and counts the
     * failures. It returns true only for a count of zero; for example, one failure out of three
     * gives a count of 1 and returns false.
     */
    public boolean areStep1Valid() {
        List<Validator> validators = new ArrayList<>();

        validators.add(session.phoneNumber);
        validators.add(session.registrationCode);
        validators.add(session.imei);

        int invalid = 0;
        for (Validator v : validators)
            invalid = v.validate() ? invalid : ++invalid;

        return invalid == 0;
    }

    /**
     * Same counting as step one, with the activation code added as a fourth validator.
     */
    public boolean areStep2Valid() {
        List<Validator> validators = new ArrayList<>();

        validators.add(session.phoneNumber);
        validators.add(session.registrationCode);
        validators.add(session.imei);
        validators.add(session.activationCode);

        int invalid = 0;
        for (Validator v : validators)
            invalid = v.validate() ? invalid : ++invalid;

        return invalid == 0;
    }

    /**
     * Checks the seven profile validators, including confirmPassword and registrationDate, none of
     * which appear directly in the request.
     */
    public boolean areStep3Valid() {
        List<Validator> validators = new ArrayList<>();

        validators.add(session.name);
        validators.add(session.password);
        validators.add(session.confirmPassword);
        validators.add(session.email);
        validators.add(session.vin);
        validators.add(session.plateNumber);
        validators.add(session.registrationDate);

        int invalid = 0;
        for (Validator v : validators)
            invalid = v.validate() ? invalid : ++invalid;

        return invalid == 0;
    }
}
