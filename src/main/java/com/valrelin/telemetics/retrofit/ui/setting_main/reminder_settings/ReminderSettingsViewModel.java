/*
 * Holds the reminder form's state for data binding. Each text input lives as the value of a
 * validator object, and the string getters and setters read and write that value directly, so a
 * binding and the presenter's validation see the same text. The date uses a text validator, while
 * distance, month, mileage, days-before and km-before use numeric validators. The enabled flag and
 * the start date are kept apart from the validators.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.validation.NumericValidator;
import com.valrelin.telemetics.retrofit.feature.validation.TextValidator;

import java.io.Serializable;

import org.joda.time.DateTime;

public class ReminderSettingsViewModel extends android.databinding.BaseObservable implements Serializable {

    /**
     * Kept as a plain field rather than in a validator, and the presenter's validation does not
     * read it.
     */
    private boolean enabled;
    public DateTime startDate;

    public TextValidator dateField;
    public NumericValidator distanceField;
    public NumericValidator monthField;
    public NumericValidator mileageField;
    public NumericValidator daysBeforeField;
    public NumericValidator kmBeforeField;

    /**
     * Every validator gets the same Context and a string resource. Month and mileage pass one more
     * boolean and a second resource than distance does. Days-before and km-before pass false where
     * the others pass true, and a label resource instead of a warning.
     */
    public ReminderSettingsViewModel(Context context) {
        dateField = new TextValidator(context, R.string.reminder_setting_warning_date_is_required);
        distanceField = new NumericValidator(context, 0, true,
                R.string.reminder_setting_warning_distance_is_required);
        monthField = new NumericValidator(context, 0, true,
                true, R.string.reminder_setting_warning_month_is_required, R.string.reminder_setting_warning_month_greater_than_zero);
        mileageField = new NumericValidator(context, 0, true,
                true, R.string.reminder_setting_warning_mileage_is_required, R.string.reminder_setting_warning_mileage_greater_than_zero);
        daysBeforeField = new NumericValidator(context, 0, false,
                R.string.reminder_setting_label_days_before);
        kmBeforeField = new NumericValidator(context, 0, false,
                R.string.reminder_setting_label_km_before);
    }

    /**
     * Each setter and getter works on the matching validator's value field and keeps no separate
     * copy, so the presenter checks exactly the text set here.
     */
    public void setDistance(String distance) {
        this.distanceField.value = distance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMileage(String mileage) {
        this.mileageField.value = mileage;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDistance() {
        return distanceField.value;
    }

    public void setKmBefore(String kmBefore) {
        this.kmBeforeField.value = kmBefore;
    }

    public String getMileage() {
        return mileageField.value;
    }

    public void setDate(String date) {
        this.dateField.value = date;
    }

    public String getKmBefore() {
        return kmBeforeField.value;
    }

    public void setMonth(String month) {
        this.monthField.value = month;
    }

    public String getDate() {
        return dateField.value;
    }

    public void setDaysBefore(String daysBefore) {
        this.daysBeforeField.value = daysBefore;
    }

    public String getMonth() {
        return monthField.value;
    }

    public String getDaysBefore() {
        return daysBeforeField.value;
    }
}
