/*
 * Drives login: it validates email and password, posts the credentials with the verification code
 * to the auth API, and on success may first push the selected language to the server before
 * finishing. When the account's password has expired, it saves a session without a password and
 * opens password change. Otherwise it saves the login entity, stores the session and goes home.
 * Progress is shown once in performLogin and hidden once on every path. Both finishing paths clear
 * local account data when the email differs from the previously stored session's username.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import android.util.Log;

import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.account.AccountStore;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.request.ticketlang.TicketLanguageRequest;
import com.valrelin.telemetics.retrofit.ui.setting_main.language.LanguageApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter implements LoginContract.LoginPresenterContract {
    private LoginContract.LoginViewContract view;
    private LoginFormViewModel formModel;
    private AuthApi apiService;
    private LanguageApi languageService;
    private RealmDao userDatabase;
    private SessionStore sessionStore;
    private AccountStore localDataCleaner;
    /**
     * A different SessionStore type from the one above; its getSession supplies the SettingsEntity
     * that holds the language choice and its enabled flag.
     */
    private com.valrelin.telemetics.retrofit.session.SessionStore userInfoProvider;

    public LoginPresenter(LoginContract.LoginViewContract view, LoginFormViewModel model, AuthApi service,
                          LanguageApi languageService, RealmDao database, SessionStore sessionStore, AccountStore cleaner,
                          com.valrelin.telemetics.retrofit.session.SessionStore userInfoProvider) {
        this.view = view;
        this.formModel = model;
        this.apiService = service;
        this.languageService = languageService;
        this.userDatabase = database;
        this.sessionStore = sessionStore;
        this.localDataCleaner = cleaner;
        this.userInfoProvider = userInfoProvider;
    }

    @Override
    public boolean isInputValid() {
        List<Validator> fields = new ArrayList<>();
        fields.add(formModel.emailField);
        fields.add(formModel.passwordField);
        // The loop never breaks, so both fields run validate() even after the first one fails.
        boolean isValid = true;
        for (Validator field : fields) {
            if (!field.validate()) {
                isValid = false;
            }
        }
        return isValid;
    }

    @Override
    public void login() {
        if (isInputValid()) {
            performLogin();
        }
    }

    private void performLogin() {
        view.showProgress();
        LoginRequest credentials = new LoginRequest();
        credentials.username = formModel.getEmail();
        credentials.password = formModel.getPassword();
        // The verification code goes out as the APN token and is later stored as the session
        // token.
        credentials.setApnToken(formModel.getVerificationCode());
        apiService.login(credentials).enqueue(new Callback<LoginEntity>() {
            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t) {
                view.hideProgress();
                view.showLoginError();
            }

            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                if (response.isSuccessful()) {
                    LoginEntity resourceResult = response.body();
                    continueLogin(resourceResult);
                } else if (response.code() == 400){
                    view.hideProgress();
                    view.showInvalidCredentials();
                } else {
                    view.hideProgress();
                    view.showLoginError();
                }
            }
        });
    }

    private void continueLogin(LoginEntity loginEntity) {
        final SettingsEntity oldLang = userInfoProvider.getSession();
        // When the settings are not enabled, the language update must succeed before login
        // finishes; when they are enabled, no language call is made and login finishes at once.
        if (!oldLang.isEnabled()) {
            languageService.changeLanguage(buildLanguageUpdateRequest(loginEntity)).enqueue(new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    view.hideProgress();
                    view.showLoginError();
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    view.hideProgress();
                    if (response.isSuccessful()) {
                        Log.e("LoginPresenter", "Update Language Success");
                        // After a successful update the entity takes the label from settings read
                        // before the call, so the saved entity carries the language that was sent.
                        loginEntity.setLanguage(oldLang.getLabel());
                        if (loginEntity.isPasswordExpired()) handlePasswordExpired(loginEntity);
                        else completeLogin(loginEntity);
                    } else if (response.code() == 400) view.showInvalidCredentials();
                    else view.showLoginError();
                }
            });
        } else {
            view.hideProgress();
            if (loginEntity.isPasswordExpired()) handlePasswordExpired(loginEntity);
            else completeLogin(loginEntity);
        }
    }

    private void handlePasswordExpired(LoginEntity entity) {
        // Must run before saveSession, because it compares the email with the previous record;
        // saving first would compare against the new record and never clear.
        clearCachedDataIfUserChanged();
        SessionRecord record = new SessionRecord();
        record.setUsername(formModel.getEmail());
        // No password is stored for an expired account, only the username and token.
        record.setPassword(null);
        record.setToken(formModel.getVerificationCode());
        sessionStore.saveSession(record);
        view.navigateToPasswordChange(entity);
    }

    private void completeLogin(LoginEntity entity) {
        // The login entity is written to the database only on this path, not when the password has
        // expired.
        userDatabase.save(entity);
        clearCachedDataIfUserChanged();
        SessionRecord record = new SessionRecord();
        record.setUsername(formModel.getEmail());
        // The password is kept in the session only while the busy flag is true; otherwise it is
        // stored as null.
        if (formModel.isBusy()) record.setPassword(formModel.getPassword());
        else record.setPassword(null);
        record.setToken(formModel.getVerificationCode());
        sessionStore.saveSession(record);
        view.navigateToHome();
    }

    // Uses the first active vehicle, or -1 when none is active
    private TicketLanguageRequest buildLanguageUpdateRequest(LoginEntity loginEntity) {
        // Settings are read again from the same provider, and the label becomes the language code
        // sent to the server.
        SettingsEntity selectedLang = userInfoProvider.getSession();
        TicketLanguageRequest request = new TicketLanguageRequest();
        int currentVehicleId = -1;
        for (VehicleInfoListEntity vehicle : loginEntity.getVehicleInfoList()) {
            if (vehicle.isActive()) {
                currentVehicleId = vehicle.getAmId();
                break;
            }
        }
        request.ticketId = loginEntity.getTicketId();
        // The id is sent as text, for example 7 becomes "7" and the no-active case becomes "-1".
        request.vehicleId = currentVehicleId + "";
        request.languageCode = selectedLang.getLabel();
        return request;
    }

    private void clearCachedDataIfUserChanged() {
        SessionRecord oldRecord = sessionStore.getSession();
        // With no previous session there is nothing to compare, so no data is cleared.
        if (oldRecord != null) {
            try {
                if (!formModel.getEmail().equalsIgnoreCase(oldRecord.getUsername())) {
                    localDataCleaner.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
