/*
 * Accepts an optional or required digit string that fits in an int and is greater than zero,
 * optionally of an exact length. Checks run in a fixed order (digits, exact length, int range,
 * then sign), so each failure carries the message for the first rule broken.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.StringUtils;

public class PositiveIntegerValidator extends Validator {
    private boolean required;
    private int maxLength = 0;
    private int fieldNameRes;
    private int numericErrorRes = 0;
    private int nonPositiveErrorRes = 0;
    private Context context;

    public PositiveIntegerValidator(Context context, int maxLength, boolean required, int fieldNameRes, int numericErrorRes, int nonPositiveErrorRes) {
        this.context = context;
        this.maxLength = maxLength;
        this.required = required;
        this.fieldNameRes = fieldNameRes;
        this.numericErrorRes = numericErrorRes;
        this.nonPositiveErrorRes = nonPositiveErrorRes;
    }

    @Override
    public boolean validate() {
        boolean result = false;
        // In this class the required message is always the generic template with the field name
        // inserted.
        if (required && StringUtils.isBlank(value)) {
            String str = context.getString(R.string.error_required);
            if (str != null) {
                message = str.replace("{field}", context.getString(fieldNameRes));
            }
            notifyFailure();
        } else {
            // Not required and empty passes; whitespace-only text is not empty and fails the digit
            // rule.
            if (value == null || value.length() == 0) {
                notifySuccess();
                result = true;
            } else {
                if (!value.matches("\\d+")) {
                    message = context.getString(getNumericFormatError());
                    notifyFailure();
                } else if (maxLength > 0 && value.length() != maxLength) {
                    message = context.getString(getNumericFormatError());
                    notifyFailure();
                } else if (!fitsInt(value)) {
                    message = context.getString(getNumericFormatError());
                    notifyFailure();
                } else if (Integer.parseInt(value) <= 0) {
                    message = context.getString(getNonPositiveError());
                    notifyFailure();
                } else {
                    notifySuccess();
                    result = true;
                }
            }
        }
        return result;
    }

    public int getNumericFormatError() {
        return (numericErrorRes > 0) ? numericErrorRes : R.string.error_numeric_format;
    }

    private static boolean fitsInt(String digits) {
        try {
            Integer.parseInt(digits);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Falls back to the numeric-format string, not a separate non-positive string.
     */
    public int getNonPositiveError() {
        return (nonPositiveErrorRes > 0) ? nonPositiveErrorRes : R.string.error_numeric_format;
    }
}
