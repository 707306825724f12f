/*
 * Bindable holder for the current phone and password entered to verify the user, with a session
 * token kept outside the validated fields.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.validation.TextValidator;

public class VerifyUserModel extends android.databinding.BaseObservable {

    public TextValidator currentPhoneField;
    public TextValidator passwordField;

    /**
     * Sent as the APN token by VerifyUserPresenter.submitVerify; VerifyUserPresenter.loadSession
     * does not set it, so it stays null unless setSessionToken is called.
     */
    private String sessionToken;

    public VerifyUserModel(Context context) {
        // Both fields use the generic required error and differ only in their labels.
        currentPhoneField = new TextValidator(context, R.string.change_phone_number_verify_user_label_current_phone_number, R.string.error_required);
        passwordField = new TextValidator(context, R.string.change_phone_number_verify_user_label_password, R.string.error_required);
    }

    public void setPassword(String value) {
        passwordField.value = value;
    }

    public String getPassword() {
        return passwordField.value;
    }

    public void setCurrentPhone(String currentPhone) {
        currentPhoneField.value = currentPhone;
    }

    public String getCurrentPhone() {
        return currentPhoneField.value;
    }

    public void setSessionToken(String token) {
        sessionToken = token;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
