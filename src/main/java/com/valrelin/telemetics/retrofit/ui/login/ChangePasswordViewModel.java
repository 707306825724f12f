/*
 * Holds the three password validators bound to the change-password form and exposes their values
 * through getters and setters that read and write each validator's value field directly. The
 * constructor wires the cross-field checks: the current-password field is checked against a
 * password passed in, and the confirm field is linked to the new-password validator. The presenter
 * reads these same value fields when it builds its request.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.validation.PasswordValidator;

public class ChangePasswordViewModel extends android.databinding.BaseObservable {
    public PasswordValidator currentPasswordField;
    public PasswordValidator newPasswordField;
    public PasswordValidator confirmPasswordField;
    /**
     * Kept apart from the validators; the constructor's passwordToMatch does not set it, and only
     * its own accessors touch it.
     */
    private String oldPassword;

    public ChangePasswordViewModel(Context context, String passwordToMatch) {
        this.currentPasswordField = new PasswordValidator(context, true,
            R.string.change_password_error_required_password, R.string.change_password_field_password, R.string.error_old_password_incorrect);
        // Registers passwordToMatch on the current-password validator with the
        // incorrect-old-password message, so the match check happens inside that field's
        // validation.
        this.currentPasswordField.setMatchText(passwordToMatch, R.string.error_old_password_incorrect);
        this.newPasswordField = new PasswordValidator(context, true,
            R.string.change_password_error_required_new_password, R.string.change_password_field_new_password, R.string.change_password_error_new_password);
        this.confirmPasswordField = new PasswordValidator(context, true,
            R.string.change_password_error_required_confirm_password, R.string.change_password_field_confirm_password, R.string.change_password_error_password_mismatch);
        // Links the confirm field to the new-password validator object itself rather than to a
        // copied string, with the mismatch message.
        this.confirmPasswordField.setMatchValidator(newPasswordField, R.string.change_password_error_password_mismatch);
    }

    public void setOldPassword(String password) {
        this.oldPassword = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setCurrentPassword(String password) {
        currentPasswordField.value = password;
    }

    public String getCurrentPassword() {
        return currentPasswordField.value;
    }

    public void setNewPassword(String password) {
        newPasswordField.value = password;
    }

    public String getNewPassword() {
        return newPasswordField.value;
    }

    public void setConfirmPassword(String password) {
        confirmPasswordField.value = password;
    }

    public String getConfirmPassword() {
        return confirmPasswordField.value;
    }
}
