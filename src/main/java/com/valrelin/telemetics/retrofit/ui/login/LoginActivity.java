/*
 * Runs the login screen. It restores the saved language and credentials, validates the form
 * through LoginPresenter and starts login only once a GETUI push client id is available to use as
 * the token. When the id is not yet known, a broadcast receiver waits for it and a 30-second
 * handler callback gives up; the flags clientIdReady and loginRequested coordinate those two paths
 * with the login button. It also drives the forgot-password flow through ForgotPasswordPresenter,
 * using either the stored username or a phone number typed into a dialog. From here the user can
 * also go to sign-up (through terms and conditions), to the password change screen or to the main
 * screen.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.RetrofitApplication;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.FontUtils;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.ActivityUtils;
import com.valrelin.telemetics.retrofit.core.account.RealmAccountStore;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.databinding.LoginBinding;
import com.valrelin.telemetics.retrofit.getui.GetuiHelper;
import com.valrelin.telemetics.retrofit.profile.ui.SignUpActivity;
import com.valrelin.telemetics.retrofit.session.SessionStore;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;
import com.valrelin.telemetics.retrofit.termsandconditions.TermsAndConditionsActivity;
import com.valrelin.telemetics.retrofit.ui.main.MainActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.language.LanguageApi;

/**
 * LoginActivity for User authentication
 *
 *
 */

public class LoginActivity extends RetrofitActivity implements ForgotPasswordContract.ForgotPasswordView, LoginContract.LoginViewContract {

    /**
     * These fields are public because LoginActivity$$ViewBinder assigns them directly.
     */
    @BindView(R.id.lblInvalidPhone)
    public TextInputLayout inputLayoutPhone;

    @BindView(R.id.lblInvalidPassword)
    public TextInputLayout inputLayoutPassword;

    @BindView(R.id.passwordTextField)
    public EditText inputPassword;

    @BindView(R.id.switchAutomaticLogin)
    public SwitchCompat switchAutomaticLogin;

    private LoginContract.LoginPresenterContract loginPresenter;
    private ForgotPasswordContract.ForgotPasswordPresenterContract forgotPasswordPresenter;
    private ForgotPasswordService forgotPasswordService;

    /**
     * Holds whichever of the two custom dialogs was shown last; showProgress and the dialogs' own
     * buttons dismiss it through this field.
     */
    private Dialog dialog;
    /**
     * Launch intent kept for navigateToHome, which forwards its Subject and msgId extras and
     * replaces this reference with the MainActivity intent.
     */
    private Intent intent;
    private LoginBinding binding;

    private AuthApi authApi;

    private LanguageApi languageSettings;

    SessionStore settingsStore;

    /**
     * 30 seconds to wait for the push client id before the pending login is abandoned.
     */
    private final int timeoutMillis = 30000;
    private Handler handler = new Handler();

    /**
     * Posted by scheduleTimeout. If no client id arrived in time, it cancels the pending request
     * so a late broadcast will not start a login, hides progress and shows the timeout message. If
     * the id did arrive it does nothing, since it is not removed on success.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("Retrofit", "LoginActivity.runnableKillGeTuiRequest.run()");
            if (clientIdReady == false) {
                loginRequested = false;
                hideProgress();
                showTimeoutMessage();
            }
        }
    };

    public LoginActivity() {
        super();
    }

    private LoginFormViewModel formData = new LoginFormViewModel();

    /**
     * clientIdReady means a push client id has been obtained; loginRequested means the receiver
     * should call login when the id arrives.
     */
    private boolean clientIdReady = false;
    private boolean loginRequested = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first run there are no stored settings, so the language defaults to zh with the flag
        // disabled. The settings are saved back in both cases, so that default persists.
        settingsStore = new DatabaseSessionStore(dbHelper);
        SettingsEntity settings = settingsStore.getSession();
        if(settings == null){
            settings = new SettingsEntity();
            settings.setLabel("zh");
            settings.setEnabled(false);
            DeviceHelper.setLanguage(getBaseContext(), "zh");
            Log.e("LoginActivity", "Langauge is default zh");
        }else{
            DeviceHelper.setLanguage(getBaseContext(), settings.getLabel());
            Log.e("LoginActivity", "Langauge is " + settings.getLabel());
        }
        createProgressDialog();
        settingsStore.saveSession(settings);
        intent = getIntent();
        ActivityUtils.setupContentView(this, findViewById(android.R.id.content));
        // Data binding sets the content view; ButterKnife must bind after it so the annotated
        // views exist.
        binding = (LoginBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_login);

        ButterKnife.bind(this);

        binding.setViewModel(formData);

        forgotPasswordService = ApiClient.createService(ForgotPasswordService.class);
        authApi = ApiClient.createService(AuthApi.class);
        languageSettings = ApiClient.createService(LanguageApi.class);

        forgotPasswordPresenter = new ForgotPasswordPresenter(this, this, forgotPasswordService, dbHelper);
        // Both presenters call back into this activity; LoginPresenter also gets formData, so
        // validation and login read the same fields the layout edits.
        loginPresenter = new LoginPresenter(this, formData, authApi, languageSettings, dbHelper, new RealmSessionStore(realm), new RealmAccountStore(realm), settingsStore);

        // Runs after binding so binding.emailEditText exists; the validators are attached
        // afterwards.
        fillSavedCredentials();
        setupFieldValidators();

        // Toggling the switch copies its checked state into the form's busy flag and clears any
        // shown field errors.
        switchAutomaticLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                formData.setBusy(isChecked);
                formData.clearErrors();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending timeout so it cannot run after destroy; an exception from
        // unregistering the receiver is only printed.
        handler.removeCallbacks(timeoutRunnable);

        if (clientIdReceiver != null) {
            try {
                unregisterReceiver(clientIdReceiver);
            }
            catch(Exception ex) { ex.printStackTrace(); }
        }
    }

    private void scheduleTimeout() {
        handler.postDelayed(timeoutRunnable, timeoutMillis);
    }

    /**
     * Prefills the form from the stored session: the username goes into the email field with the
     * cursor at its end, and the saved password and token go into the model.
     */
    private void fillSavedCredentials() {
        SessionRecord user = getCurrentUser();

        if (user != null) {
            formData.emailField.value = user.getUsername();
            // A null or empty username leaves the edit text untouched.
            if (formData.emailField.value != null && formData.emailField.value.length() > 0) {
                binding.emailEditText.setText(formData.emailField.value);
                binding.emailEditText.setSelection(formData.emailField.value.length());
            }
            formData.passwordField.value = user.getPassword();
            formData.verificationCodeField.value = user.getToken();
        }
    }

    private BroadcastReceiver clientIdReceiver;
    /**
     * At most one receiver is registered per activity because of the null check. The permission
     * argument only accepts broadcasts from senders that hold the app's broadcast permission.
     */
    private void registerClientIdReceiver() {
        if (clientIdReceiver == null) {
            clientIdReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d("Retrofit", "LoginActivity.broadcastReceiver.onReceived()");
                    // Marks the id ready first, so a timeout firing later does nothing. It then
                    // stores the id as the repository token and as the form's verification code,
                    // and resumes a login the user already requested.
                    final String clientId = intent.getExtras().getString("clientId");
                    clientIdReady = true;
                    repository.setToken(clientId);
                    formData.verificationCodeField.value = clientId;
                    if (loginRequested) {
                        loginPresenter.login();
                    }
                    Log.d("Retrofit", "LoginActivity.broadcastReceiver: GETUI client id = " + clientId);
                }
            };
            registerReceiver(clientIdReceiver, new IntentFilter("getuiClientId"), RetrofitApplication.BROADCAST_PERMISSION, null);
        }
    }

    /**
     * Shows progress, then either logs in at once with an id GETUI already has, or arms the
     * receiver, starts the push service and schedules the timeout so the receiver can finish the
     * login.
     */
    private void fetchClientIdAndLogin() {
        showProgress();

        String clientId = GetuiHelper.getClientId(LoginActivity.this);
        Log.d("Retrofit", "GETUI client id from GETUI Service: " + clientId);
        if (clientId == null) { // if service doesn't have client id
            registerClientIdReceiver(); // get ready for when service initializes and delivers
            clientIdReady = false;
            try {
                GetuiHelper.initPush(this); // start up push process
                scheduleTimeout(); //kill GETUI login request after 30 seconds
                Log.d("GeTui", "call GETUIService");

            } catch (PackageManager.NameNotFoundException e) {
                // If push init fails no id can arrive, so progress is closed and the timeout
                // message is shown right away.
                e.printStackTrace();
                Log.e("GeTui", e.toString(), e);
                hideProgress();
                showTimeoutMessage();
            }
        } else {
            clientIdReady = true;
            repository.setToken(clientId);
            formData.verificationCodeField.value = clientId;
            loginPresenter.login();
        }
    }
    /**
     * Links each form field's validator to its TextInputLayout: invalid shows a font-styled
     * required message, valid clears and hides the error.
     */
    private void setupFieldValidators() {
        formData.passwordField.setListener(new Validator.ValidationListener() {

            @Override
            public void onInvalid() {
                final Spannable heading = FontUtils.
                        createFontSpannable(getApplicationContext(), getString(R.string.error_login_password_required));
                inputLayoutPassword.setError(heading);
                inputLayoutPassword.setErrorEnabled(true);
            }

            @Override
            public void onValid() {
                inputLayoutPassword.setError(null);
                inputLayoutPassword.setErrorEnabled(false);
            }
        });

        formData.emailField.setListener(new Validator.ValidationListener() {

            @Override
            public void onInvalid() {
                final Spannable heading = FontUtils.
                        createFontSpannable(getApplicationContext(), getString(R.string.error_login_phone_number_required));
                inputLayoutPhone.setError(heading);
                inputLayoutPhone.setErrorEnabled(true);
            }

            @Override
            public void onValid() {
                inputLayoutPhone.setError(null);
                inputLayoutPhone.setErrorEnabled(false);
            }
        });
    }

    @Override
    public void onUserNotFound() {

        String msg = getResources().getString(R.string.error_user_not_found);
        showAlert(msg);
    }

    @Override
    public void navigateToPasswordChange(final LoginEntity loginResponse) {
        Intent intent = new Intent(LoginActivity.this, LoginResetPasswordActivity.class);
        intent.putExtra("phoneNumber", formData.getEmail());
        intent.putExtra("pwd", formData.getPassword());
        intent.putExtra("loginResponse", org.parceler.Parcels.wrap(loginResponse));
        startActivity(intent);
    }

    @Override
    public void onUserInactive() {

        String msg = getResources().getString(R.string.error_user_not_active);
        showAlert(msg);
    }

    @Override
    public void onNetworkError() {

        showTimeoutMessage();
    }

    /**
     * Shows a non-cancellable dialog with the phone number inserted into the format string; its
     * button only closes the dialog.
     */
    @Override
    public void showPhoneConfirmDialog(String phoneNumber) {
        dialog = new AppCompatDialog(LoginActivity.this, R.style.AllianzAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_phone_confirmation);
        dialog.setCancelable(false);

        TextView dialogContentText = (TextView) dialog.findViewById(R.id.textPhoneConfirmMsg);
        String message = String.format(getResources().getString(R.string.forgot_pwd_phone_confirm_msg), phoneNumber);
        dialogContentText.setText(message);

        Button confirmDialogBtn = (Button) dialog.findViewById(R.id.phoneConfirmButton);
        confirmDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onLoginFailed() {

        showServerErrorMessage();
    }

    @Override
    public void showInvalidCredentials() {

        showServerErrorMessage();
    }

    @Override
    public void showLoginError() {
        showTimeoutMessage();
    }

    @Override
    public void showProgress() {
        super.showProgress();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 is the request code onClickSignUp uses; only an accepted terms screen (RESULT_OK)
        // continues to sign-up.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            Intent signUpActivity = new Intent(LoginActivity.this, SignUpActivity.class);
            startActivity(signUpActivity);
        }
    }

    @OnClick(R.id.btnForgetPassword)
    public void onClickForgotPassword() {
        if (getCurrentUser() != null && getCurrentUser().getUsername() != null){
            Log.e("LoginAcitivty", "onClickForgotPassword: username not null");
            forgotPasswordPresenter.requestReset(getCurrentUser().getUsername());
        } else {
            Log.e("LoginAcitivty", "onClickForgotPassword: username is null");
            showPhoneNumberDialog();
        }
    }

    @OnClick(R.id.btnLogin)
    public void onClickLogin() {

        inputPassword.clearFocus();
        binding.emailEditText.clearFocus();
        ActivityUtils.hideKeyboard(LoginActivity.this);

        if (!DeviceHelper.isNetworkAvailable(LoginActivity.this)) {
            showNoInternetMessage();
        }
        else {
            loginRequested = true;
            if (loginPresenter.isInputValid()) {
                fetchClientIdAndLogin();
            }
        }
    }

    @OnClick(R.id.btnSignUp)
    public void onClickSignUp() {
        Intent termsAndConditionsIntent = new Intent(this, TermsAndConditionsActivity.class);
        termsAndConditionsIntent.putExtra("TERMS_AND_CONDITIONS_MODE", 1);
        startActivityForResult(termsAndConditionsIntent, 10001);
    }

    /**
     * Focusing the password field empties the password value and clears all form errors through
     * clearFormErrors.
     */
    @OnFocusChange(R.id.passwordTextField)
    public void onFocusChangeInputPassword(View v, boolean hasFocus) {
        if(hasFocus) {
            clearFormErrors();
        }
    }

    @Override
    public void navigateToHome() {
        settingsStore.saveFlag(true);
        if (intent.hasExtra("msgId")) {
            String subject = intent.getExtras().getString("Subject");
            String msgid = intent.getExtras().getString("msgId");
            intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("Subject", subject);
            intent.putExtra("msgId", msgid);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    public void clearFormErrors() {
        formData.passwordField.value = null;
        formData.clearErrors();
    }

    /**
     * Asks for a phone number in a non-cancellable dialog. Submit trims the input and requests a
     * reset only for a valid number; otherwise the dialog stays open with either a required error
     * for empty input or a format error.
     */
    public void showPhoneNumberDialog() {
        dialog = new AppCompatDialog(LoginActivity.this, R.style.AllianzAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_get_phone_number);
        dialog.setCancelable(false);

        final TextInputLayout phoneNumberInputLayout = (TextInputLayout) dialog.findViewById(R.id.inputSMSPhoneNumber);
        final EditText phoneNumberText = (EditText) dialog.findViewById(R.id.smsPhoneNumber);

        Button cancelBtn = (Button) dialog.findViewById(R.id.button_cancel_phone_number_input);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button submitBtn = (Button) dialog.findViewById(R.id.button_submit_number);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = phoneNumberText.getText().toString().trim();
                if(isValidPhone(number)){
                    forgotPasswordPresenter.requestReset(number);
                } else {
                    if(number.equals("")){
                        final Spannable errorText = FontUtils.createFontSpannable(getApplicationContext(), getResources().getString(R.string.error_login_phone_number_required));
                        phoneNumberInputLayout.setError(errorText);
                    } else {
                        final Spannable errorText = FontUtils.createFontSpannable(getApplicationContext(), getResources().getString(R.string.sign_up_error_format_mobile_phone));
                        phoneNumberInputLayout.setError(errorText);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Valid means exactly 11 characters, all digits: "12345678901" passes, "1234567890a" fails the
     * digit check and "1234567890" fails the length check.
     */
    private boolean isValidPhone(String phone) {
        return ((phone != null && !phone.matches("")) && (phone.matches("\\d+")) && (phone.length() == 11));
    }
}
