/*
 * Holds the form state shared by the layout, the activity and the presenter. The date, time and
 * email text lives in their validators, which the presenter runs on submit. accidentDateTime, hour
 * and minute record the last picker results so the dialogs can reopen on them.
 */
package com.valrelin.telemetics.retrofit.accidentreport.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.valrelin.telemetics.retrofit.accidentreport.R;
import com.valrelin.telemetics.retrofit.feature.validation.EmailValidator;
import com.valrelin.telemetics.retrofit.feature.validation.TextValidator;

import java.io.Serializable;

import org.joda.time.DateTime;

public class AccidentReportViewModel extends BaseObservable implements Serializable {

    public TextValidator dateField;
    public TextValidator timeField;
    public EmailValidator emailField;

    public DateTime accidentDateTime;
    /**
     * Written by the time picker's OK handler and read to restore the picker; stays 0 until a time
     * is chosen.
     */
    public int hour;
    public int minute;

    public AccidentReportViewModel(Context context){
        dateField = new TextValidator(context, R.string.accident_report_error_date_required);
        timeField = new TextValidator(context, R.string.accident_report_error_time_required);
        emailField = new EmailValidator(context, true, R.string.accident_report_error_email_required);
    }

    /**
     * Each accessor reads or writes the validator's value, so what the binding shows is what
     * validation and buildRequest see.
     */
    public void setDate(String date) {
        this.dateField.value = date;
    }

    public String getDate() {
        return this.dateField.value;
    }

    public void setTime(String time) {
        this.timeField.value = time;
    }

    public String getTime() {
        return this.timeField.value;
    }

    public void setEmail(String email) {
        this.emailField.value = email;
    }

    public String getEmail() {
        return this.emailField.value;
    }
}
