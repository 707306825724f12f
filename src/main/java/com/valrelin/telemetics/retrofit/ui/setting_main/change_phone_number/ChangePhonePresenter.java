/*
 * Logs in with the phone and password held in a NewUserModel and stores the returned LoginEntity
 * through the RealmDao. loadSession fills the model from the stored session, including the token
 * later sent as the APN token, so it should run before submitChangePhone. submitChangePhone
 * validates both fields, checks connectivity, then enqueues the login call and reports through the
 * view's progress, error and showPhoneChanged callbacks.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhonePresenter implements ChangePhoneContract.Presenter {

    private Context context;
    private ChangePhoneContract.View2 view;
    private NewUserModel newUserModel;
    private SessionStore sessionManager;
    private AuthApi authApi;
    private RealmDao userDatabase;

    public ChangePhonePresenter(Context context, ChangePhoneContract.View2 view, NewUserModel newUserModel, SessionStore sessionManager, AuthApi authApi, RealmDao userDatabase) {
        this.context = context;
        this.view = view;
        this.newUserModel = newUserModel;
        this.sessionManager = sessionManager;
        this.authApi = authApi;
        this.userDatabase = userDatabase;
    }

    /**
     * Reads the model's field values at call time, so the request carries what the user currently
     * typed; the token stays null unless loadSession found a session.
     */
    private LoginRequest buildLoginRequest() {
        LoginRequest request = new LoginRequest();
        request.username = newUserModel.phoneField.value;
        request.password = newUserModel.passwordField.value;
        request.setApnToken(newUserModel.getSessionToken());
        return request;
    }

    /**
     * Calls validate on every field instead of stopping at the first failure, so each field is
     * checked; for example, a valid phone and an empty password give invalid = 1 and a result of
     * false.
     */
    public boolean isValid() {
        List<Validator> validators = new ArrayList<>();
        validators.add(newUserModel.phoneField);
        validators.add(newUserModel.passwordField);

        int invalid = 0;
        for (Validator field : validators) {
            if (!field.validate()) {
                invalid ++;
            }
        }

        return invalid == 0;
    }

    @Override
    public void loadSession() {
        // With no stored session the model keeps its values and bound views get no change signal;
        // otherwise notifyChange is needed because the fields are written directly.
        SessionRecord session = sessionManager.getSession();
        if (session != null) {
            newUserModel.setPhone(session.getUsername());
            newUserModel.setSessionToken(session.getToken());
            newUserModel.notifyChange();
        }
    }

    @Override
    public void submitChangePhone() {
        // Invalid input ends the call here with no view method called.
        if (isValid()) {
            if (!DeviceHelper.isNetworkAvailable(context)) {
                view.showNoInternetMessage();
            } else {
                view.showProgress();
                authApi.login(buildLoginRequest()).enqueue(new Callback<LoginEntity>() {
                    @Override
                    public void onFailure(Call<LoginEntity> call, Throwable t) {
                        view.hideProgress();
                        view.showTimeoutMessage();
                    }

                    @Override
                    public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                        view.hideProgress();
                        // Only a 2xx response is saved, and the body is written to the database
                        // before the view hears of success; any other code, for example 401, ends
                        // in the generic server error message.
                        if (response.isSuccessful()) {
                            userDatabase.save(response.body());
                            view.showPhoneChanged();
                        } else {
                            view.showServerErrorMessage();
                        }

                    }
                });
            }
        }
    }
}
