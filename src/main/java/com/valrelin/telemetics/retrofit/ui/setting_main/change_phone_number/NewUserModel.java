/*
 * Bindable holder for the phone and password fields used by ChangePhonePresenter, plus a session
 * token that is not a validated field.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.validation.TextValidator;

public class NewUserModel extends android.databinding.BaseObservable {

    public TextValidator phoneField;
    public TextValidator passwordField;
    /**
     * Set by ChangePhonePresenter.loadSession from the stored session and sent as the login
     * request's APN token; null until then.
     */
    private String sessionToken;

    public NewUserModel(Context context) {
        // Both fields share the generic required error resource and differ only in their labels.
        phoneField = new TextValidator(context, R.string.change_phone_number_verify_new_user_label_phone_number, R.string.error_required);
        passwordField = new TextValidator(context, R.string.change_phone_number_verify_new_user_label_password, R.string.error_required);
    }

    public void setPassword(String password) {
        passwordField.value = password;
    }

    public String getPassword() {
        return passwordField.value;
    }

    public void setPhone(String newPhone) {
        phoneField.value = newPhone;
    }

    public String getPhone() {
        return phoneField.value;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
