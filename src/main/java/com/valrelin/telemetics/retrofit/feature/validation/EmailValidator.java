/*
 * Checks an email address against a simple pattern and a 255-character cap, reporting through the
 * listener. In required mode a blank value fails, with requiredErrorRes when it is positive.
 * Otherwise only null or empty strings count as absent, and anything else must match the pattern.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.StringUtils;

public class EmailValidator extends Validator {

    private Context context;
    private final int maxLength = 255;
    private boolean required = false;
    /**
     * -1 means no custom required message, so a blank required value keeps the format error set in
     * the constructor.
     */
    private int requiredErrorRes = -1;

    public EmailValidator(Context context) {
        this.context = context;
        message = context.getString(R.string.error_email_format);
    }

    public EmailValidator(Context context, boolean required, int requiredErrorRes) {
        this.context = context;
        this.required = required;
        message = context.getString(R.string.error_email_format);
        this.requiredErrorRes = requiredErrorRes;
    }

    @Override
    public boolean validate() {
        boolean result = false;
        if (required) {
            if (StringUtils.isBlank(value)) {
                if (requiredErrorRes > 0) {
                    message = context.getString(requiredErrorRes);
                }
                notifyFailure();
            } else if (value != null && value.length() > 0 && value.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}$") && value.length() <= maxLength) {
                notifySuccess();
                result = true;
            } else {
                message = context.getString(R.string.error_email_format);
                notifyFailure();
            }
        } else {
            // Only null or empty counts as absent here; a whitespace-only value goes on to the
            // pattern and fails.
            if (value == null || value.length() == 0) {
                notifySuccess();
                result = true;
            } else {
                if (value != null && value.length() > 0 && value.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}$") && value.length() <= maxLength) {
                    notifySuccess();
                    result = true;
                } else {
                    notifyFailure();
                }
            }
        }

        return result;
    }
}
