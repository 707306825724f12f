/*
 * Holds the login form's email, password and verification-code validators plus a busy flag for
 * data binding. Values live in each validator's value field. The presenter reads them to build the
 * login request and session record, and the busy flag decides whether the password is kept in the
 * saved session.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import com.valrelin.telemetics.retrofit.feature.validation.TextValidator;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;

public class LoginFormViewModel extends android.databinding.BaseObservable {
    public final Validator emailField = new TextValidator();
    public final Validator passwordField = new TextValidator();
    /**
     * Has no setter here; its value is written through the field itself.
     */
    public final Validator verificationCodeField = new TextValidator();
    private boolean busy;

    public void setEmail(String email) {
        emailField.value = email;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public String getEmail() {
        return emailField.value;
    }

    public void setPassword(String password) {
        passwordField.value = password;
    }

    public String getPassword() {
        return passwordField.value;
    }

    public String getVerificationCode() {
        return verificationCodeField.value;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Resets only the email and password fields; the verification-code field keeps whatever state
     * it had.
     */
    public void clearErrors() {
        emailField.notifySuccess();
        passwordField.notifySuccess();
    }
}
