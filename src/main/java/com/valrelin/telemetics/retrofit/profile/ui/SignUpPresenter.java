/*
 * Sends a driver profile update. validateAndRequest runs six form validators, asks the view to
 * build the request, and sendUpdate posts it through CustomerApi asynchronously. A success hides
 * progress and calls saveProfile, a transport failure shows a timeout message, and non-400 errors
 * show a server error. A 400 response goes to the LoginPresenter with a callback from
 * createErrorCallback, which either reports through the view or repeats the whole
 * validate-and-send path. The last built request is kept in a field so sendUpdate can send it.
 */
package com.valrelin.telemetics.retrofit.profile.ui;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.profile.model.request.ProfileUpdate;
import com.valrelin.telemetics.retrofit.profile.form.DriverProfileForm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpPresenter {

    private CustomerApi api;
    private DriverProfileForm formFields;
    private Context context;
    private SignUpContract.SignUpView view;
    private LoginPresenter errorHandler;
    /**
     * Holds the last request built by validateAndRequest; sendUpdate reads it.
     */
    private ProfileUpdate request;
    public SignUpPresenter(
            Context context,
            SignUpContract.SignUpView view,
            DriverProfileForm formFields,
            CustomerApi api,
            LoginPresenter errorHandler  ) {
        this.context = context;
        this.view  = view;
        this.formFields = formFields;
        this.api = api;
        this.errorHandler  = errorHandler;

    }
    public boolean isFormValid() {
        boolean isValid = false;
        // Every validator is run even after one fails, so invalidCount counts all failures; the
        // form is valid only when that count is zero.
        List<Validator> pool = new ArrayList<>();
        pool.add(formFields.nameField);
        pool.add(formFields.emailField);
        pool.add(formFields.addressField);
        pool.add(formFields.cityField);
        pool.add(formFields.provinceField);
        pool.add(formFields.zipCodeField);
        // Check all fields valid
        int invalidCount = 0;
        for (Validator each : pool)
        {if (!each.validate()) { invalidCount++; }}
        if (invalidCount == 0) { isValid = true; }
        return isValid;
    }

    public void validateAndRequest() {
        if (isFormValid()) {
            // The request is rebuilt on each valid call; an invalid form sends nothing and leaves
            // the previous request in place.
            request = view.buildUpdateRequest();
            sendUpdate();
        }
    }

    /** Checks connectivity and makes the actual request. */
    public void sendUpdate(){
        // Without a network, only a message is shown; progress was never shown, so nothing needs
        // hiding.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            view.showProgress();
            Call<Object> upd = api.updateCustomer(request);
            upd.enqueue(new Callback<Object>() {
                @Override public void onFailure(Call<Object> call, Throwable t) {
                    view.hideProgress();
                    view.showTimeoutMessage();
                }
                @Override public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful())
                    {
                        view.hideProgress();
                        view.saveProfile();
                    }
                    else if (response.code() == 400){
                        // Bad request: let the error handler parse the error body
                        errorHandler.setView(
                            createErrorCallback());
                        errorHandler.handleResponse(response.errorBody());
                    }
                    else
                    {
                        view.hideProgress();
                        view.showServerErrorMessage();
                    }
                }
            });
        }
    }

    /** Callback used by the error handler when the update request was rejected. */
    public BasePresenter.View2 createErrorCallback() {
        // Every method here except retryWithTicket hides progress and then shows a message.
        return new BasePresenter.View2() {
            @Override public void reloginFailed() {
                view.hideProgress();
                view.showTimeoutMessage();
            }
            @Override public void handleResponse(ResponseBody apiError) {
                view.hideProgress();
                view.showServerErrorMessage();
            }
            @Override public void retryWithTicket(String errorMessage) {
                // Try the request again
                validateAndRequest();
            }
            @Override public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }
}
