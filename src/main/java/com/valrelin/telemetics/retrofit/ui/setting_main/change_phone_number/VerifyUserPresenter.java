/*
 * Verifies the user by logging in with the current phone and password from a VerifyUserModel.
 * loadSession copies the stored username into the phone field; submitVerify validates both fields,
 * checks connectivity, enqueues the login and reports either showVerified with the LoginEntity or
 * onUserNotFound. Nothing is saved here; the result is only handed to the view.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyUserPresenter implements VerifyUserContract.Presenter{

    private Context context;
    private VerifyUserContract.View2 view;
    private VerifyUserModel verifyUserModel;
    private AuthApi authApi;
    private SessionStore sessionManager;

    public VerifyUserPresenter(Context context, VerifyUserContract.View2 view, VerifyUserModel verifyUserModel, AuthApi authApi, SessionStore sessionManager) {
        this.context = context;
        this.view = view;
        this.verifyUserModel = verifyUserModel;
        this.authApi = authApi;
        this.sessionManager = sessionManager;
    }

    /**
     * Every validator runs before the decision, so both fields are checked even when the first
     * fails; one failure is enough to return false.
     */
    private boolean isValid() {
        List<Validator> validators = new ArrayList<>();
        validators.add(verifyUserModel.currentPhoneField);
        validators.add(verifyUserModel.passwordField);

        int invalid = 0;
        for (Validator field : validators) {
            if (!field.validate()) {
                invalid++;
            }
        }

        return invalid == 0;
    }

    @Override
    public void loadSession() {
        // With no session the phone field keeps its value; notifyChange is needed because the
        // field is written directly, which alone raises no change event.
        SessionRecord session = sessionManager.getSession();
        if (session != null) {
            verifyUserModel.currentPhoneField.value = session.getUsername();
            verifyUserModel.notifyChange();
        }
    }

    @Override
    public void submitVerify() {
        if (isValid()) {
            if (!DeviceHelper.isNetworkAvailable(context)) {
                view.showNoInternetMessage();
            } else {
                // The request is built inline from the model, taking the token set through
                // setSessionToken.
                LoginRequest request = new LoginRequest();
                request.username = verifyUserModel.currentPhoneField.value;
                request.password = verifyUserModel.passwordField.value;
                request.setApnToken(verifyUserModel.getSessionToken());

                view.showProgress();
                authApi.login(request).enqueue(new Callback<LoginEntity>() {
                    @Override
                    public void onFailure(Call<LoginEntity> call, Throwable t) {
                        view.hideProgress();
                        view.showTimeoutMessage();
                    }

                    @Override
                    public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                        // Any non-2xx status, for example 401 or 500, is reported as
                        // onUserNotFound; only a call failure reaching onFailure gives the timeout
                        // message.
                        if (response.isSuccessful()) {
                            view.hideProgress();
                            view.showVerified(response.body());
                        } else {
                            view.hideProgress();
                            view.onUserNotFound();
                        }
                    }
                });
            }
        }
    }
}
