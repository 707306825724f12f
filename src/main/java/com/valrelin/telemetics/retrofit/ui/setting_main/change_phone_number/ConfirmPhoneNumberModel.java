/*
 * Holds the confirmation-code and new-phone fields as validators whose value strings the accessors
 * read and write directly, with no change notification.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.validation.MobilePhoneValidator;
import com.valrelin.telemetics.retrofit.feature.validation.NumericValidator;

public class ConfirmPhoneNumberModel {

    public NumericValidator otpField;
    public MobilePhoneValidator phoneField;

    public ConfirmPhoneNumberModel(Context context) {
        // Both fields are built with the required flag set to true, and each takes its label and
        // error text from the app's string resources.
        otpField = new NumericValidator(context, 4, true, R.string.change_phone_number_confirm_change_phone_number_label_confirmation_code, R.string.change_phone_number_confirm_change_phone_number_otp_error_format);
        phoneField = new MobilePhoneValidator(context, true, R.string.change_phone_number_request_change_phone_number_label_new_phone_number);
    }

    public String getOtp() {
        return otpField.value;
    }

    public void setOtp(String otp) {
        otpField.value = otp;
    }

    public String getPhoneNumber() {
        return phoneField.value;
    }

    public void setPhoneNumber(String phone) {
        phoneField.value = phone;
    }
}
