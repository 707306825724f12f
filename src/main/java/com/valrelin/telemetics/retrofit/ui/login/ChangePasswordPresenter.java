/*
 * Runs the change-password flow: it validates the three password fields held by the view model,
 * checks network availability, then sends the current and new passwords with the caller's ticket
 * to the auth API asynchronously and reports the outcome to the view. Progress is shown just
 * before the request and hidden first in each callback. A reply whose error detail is
 * new_password_error gets its own message, and other failed replies show a server error.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.api.model.ApiResponse;
import com.valrelin.telemetics.retrofit.feature.request.account.PasswordChangeRequest;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordPresenter implements ChangePasswordContract.ChangePasswordPresenterContract {
    private Context context;
    private ChangePasswordContract.ChangePasswordViewContract view;
    private ChangePasswordViewModel viewModel;
    private AuthApi apiService;

    public ChangePasswordPresenter(Context context, ChangePasswordContract.ChangePasswordViewContract view, ChangePasswordViewModel viewModel, AuthApi apiService) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.apiService = apiService;
    }

    @Override
    public void changePassword(String ticket) {
        // Validation runs before the network check, so field checks happen even when the device is
        // offline.
        if (arePasswordFieldsValid()) {
            if (!DeviceHelper.isNetworkAvailable(context)) {
                view.showNoInternetMessage();
            } else {
                view.showProgress();
                PasswordChangeRequest request = new PasswordChangeRequest();
                request.setTicketId(ticket);
                // The current-password field is sent as the password and the new-password field as
                // the new password; the confirm field is only validated, never sent.
                request.setPassword(viewModel.currentPasswordField.value);
                request.setNewPassword(viewModel.newPasswordField.value);
                apiService.updatePassword(request).enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        view.hideProgress();
                        // Any transport failure, not only a timeout, is reported through the
                        // timeout message.
                        view.showTimeoutError();
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        view.hideProgress();
                        if (response.isSuccessful()) {
                            view.onPasswordChanged();
                        } else {
                            try {
                                // The detail is read from the errorObject member of the JSON error
                                // body; a missing key, bad JSON or a read failure throws and lands
                                // in the catch below.
                                JSONObject object = new JSONObject(response.errorBody().string());
                                String errorDetail = object.getJSONObject("errorObject").getString("detail");
                                // The match ignores case, so NEW_PASSWORD_ERROR also selects the
                                // wrong-new-password message.
                                if (errorDetail.equalsIgnoreCase("new_password_error")) {
                                    view.showWrongNewPassword();
                                } else {
                                    view.showServerErrorMessage();
                                }
                            } catch (Exception e) {
                                view.showServerErrorMessage();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts failures instead of returning at the first one, so validate() runs on all three
     * fields; for example two invalid fields give a count of 2 and a result of false.
     */
    private boolean arePasswordFieldsValid() {
        int validationFailures = 0;
        List<Validator> fields = new ArrayList<>();
        fields.add(viewModel.currentPasswordField);
        fields.add(viewModel.newPasswordField);
        fields.add(viewModel.confirmPasswordField);
        for (Validator field : fields) {
            if (!field.validate()) validationFailures++;
        }
        return validationFailures == 0;
    }
}
