/*
 * Checks a password, or its confirmation, in one of three modes chosen when validate runs:
 * equality with another validator's current value, equality with fixed text, or a complexity rule.
 * A required blank value fails first with a template naming the field. The two equality modes take
 * their failure message from matchErrorRes, and the complexity rule takes it from
 * getPasswordRequiredError.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.StringUtils;

public class PasswordValidator extends Validator {
    private boolean required = false;
    private int requiredErrorRes = R.string.error_required;
    private int passwordErrorRes = 0;

    private int fieldNameRes = 0;

    private String matchText;
    private Validator matchValidator;
    private int matchErrorRes = 0;

    private Context context;

    public PasswordValidator(Context context, boolean required, int fieldNameRes, int passwordErrorRes) {
        this.context = context;
        this.required = required;
        this.fieldNameRes = fieldNameRes;
        this.passwordErrorRes = passwordErrorRes;
    }

    public PasswordValidator(Context context, boolean required, int requiredErrorRes, int fieldNameRes, int passwordErrorRes) {
        this.context = context;
        this.required = required;
        this.requiredErrorRes = requiredErrorRes;
        this.fieldNameRes = fieldNameRes;
        this.passwordErrorRes = passwordErrorRes;
    }

    /**
     * Takes precedence over match text; the other validator's value is read when validate runs, so
     * it must already hold the text to compare. This setter shares matchErrorRes with
     * setMatchText, so whichever is called last decides the message.
     */
    public void setMatchValidator(Validator v, int errorRes) {
        matchValidator = v;
        matchErrorRes = errorRes;
    }

    public void setMatchText(String t, int errorRes) {
        matchText = t;
        matchErrorRes = errorRes;
    }

    @Override
    public boolean validate() {
        boolean result = false;
        if (required && StringUtils.isBlank(value)) {
            message = context.getString(requiredErrorRes);
            if (message != null) {
                message = message.replace("{field}", context.getString(fieldNameRes));
            }
            notifyFailure();
        } else {
            if (matchValidator != null) {
                result = value.equals(matchValidator.value);
                if (!result) {
                    message = context.getString(matchErrorRes);
                }
            } else if (matchText != null && matchText.length() > 0) {
                result = value.equals(matchText);
                if (!result) {
                    message = context.getString(matchErrorRes);
                }
            } else {
                // at least 8 letters or digits, with a lowercase letter, an uppercase letter and a digit
                if (value != null && value.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0123456789])[A-Za-z0123456789]{8,}")) {
                    result = true;
                }
                if (!result) {
                    message = context.getString(getPasswordRequiredError());
                }
            }
            if (result) {
                notifySuccess();
            } else {
                notifyFailure();
            }
        }

        return result;
    }

    /**
     * Falls back to the generic password-required string when no custom resource was given.
     */
    public int getPasswordRequiredError() {
        return (passwordErrorRes > 0) ? passwordErrorRes : R.string.error_password_required;
    }

}
