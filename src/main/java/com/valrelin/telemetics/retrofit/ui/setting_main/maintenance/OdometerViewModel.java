/*
 * Keeps the odometer text inside a validator, so the bound value and its validation share one
 * object. The activity writes it through setOdometer, and the presenter validates it and reads it
 * through getOdometer.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.validation.PositiveIntegerValidator;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;

public class OdometerViewModel extends android.databinding.BaseObservable {

    public Validator odometerField;

    public OdometerViewModel(Context context) {
        odometerField = new PositiveIntegerValidator(context, 0, true, R.string.setting_maintenance_main_field_odometer_name, 0, R.string.setting_maintenance_main_field_odometer_error);
    }

    /**
     * Changes only the validator's value; the caller must call notifyChange afterwards, as
     * displayOdometer does.
     */
    public void setOdometer(String odometer) {
        odometerField.value = odometer;
    }

    public String getOdometer() {
        return odometerField.value;
    }

}
