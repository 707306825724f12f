/*
 * Keeps the requested new phone number in a required mobile-phone validator that OtpPresenter
 * checks before asking for a code.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.validation.MobilePhoneValidator;

public class NewPhoneNumberModel extends android.databinding.BaseObservable {

    public MobilePhoneValidator phoneField;

    public NewPhoneNumberModel(Context context) {
        // The field gets a required-error resource as well as a label resource, unlike the phone
        // field in ConfirmPhoneNumberModel.
        phoneField = new MobilePhoneValidator(context, true, R.string.change_phone_number_request_change_phone_number_error_required_new_phone_number, R.string.change_phone_number_request_change_phone_number_label_new_phone_number);
    }

    public void setPhoneNumber(String newPhoneNumber) {
        phoneField.value = newPhoneNumber;
    }

    public String getPhoneNumber() {
        return phoneField.value;
    }
}
