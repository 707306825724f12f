/*
 * Checks that a value is made only of digits, optionally of an exact length and optionally greater
 * than zero, choosing among several message resources. A required blank value fails first; the
 * optional zero check runs next. After that an empty value passes, and a non-empty one must be all
 * digits, exactly maxLength long when maxLength is positive. Each constructor fills a different
 * subset of the message fields.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.StringUtils;

public class NumericValidator extends Validator {
    private boolean required;
    /**
     * 0 disables the length rule; a positive maxLength means the digit string must be exactly that
     * long, not at most that long.
     */
    private int maxLength = 0;
    private boolean nonZeroRequired = false;
    private int errorRes = 0;
    private int fieldNameRes;
    private int requiredMessageRes = 0;
    private int nonPositiveRes = 0;
    private Context context;

    public NumericValidator(Context context, int maxLength, boolean required, int requiredMessageRes) {
        this.context = context;
        this.maxLength = maxLength;
        this.required = required;
        this.requiredMessageRes = requiredMessageRes;
    }

    public NumericValidator(Context context, int maxLength, boolean required, int fieldNameRes, int errorRes) {
        this.context = context;
        this.maxLength = maxLength;
        this.required = required;
        this.fieldNameRes = fieldNameRes;
        this.errorRes = errorRes;
    }

    public NumericValidator(Context context, int maxLength, boolean required, boolean nonZeroRequired, int requiredMessageRes, int nonPositiveRes) {
        this.context = context;
        this.maxLength = maxLength;
        this.required = required;
        this.nonZeroRequired = nonZeroRequired;
        this.requiredMessageRes = requiredMessageRes;
        this.nonPositiveRes = nonPositiveRes;
    }

    @Override
    public boolean validate() {
        boolean result = false;
        if (required && StringUtils.isBlank(value)) {
            // A positive requiredMessageRes wins; otherwise the generic required template gets the
            // field name, which only the second constructor sets.
            if (requiredMessageRes > 0) {
                message = context.getString(requiredMessageRes);
            } else {
                String str = context.getString(R.string.error_required);
                if (str != null)
                    message = str.replace("{field}", context.getString(fieldNameRes));
            }
            notifyFailure();
        } else {
            if (nonZeroRequired) {
                // Only values that parse as an int get this check: '0' or '-3' fail with the
                // non-positive message. 'abc', or a digit string too long for an int, throws here,
                // is ignored, and is judged by the digit and length rules below.
                try {
                    int number = Integer.parseInt(value);
                    if (number <= 0) {
                        if (nonPositiveRes > 0) {
                            message = context.getString(nonPositiveRes);
                        } else {
                            String str = context.getString(R.string.error_greater_than_zero);
                            if (str != null)
                                message = str.replace("{field}", fieldNameRes > 0 ? context.getString(fieldNameRes) : "");
                        }
                        notifyFailure();
                        return result;
                    }
                } catch (Exception e) {
                    //ignore exception.
                }
            }
            // Not required and empty is accepted; a whitespace-only value is not empty and fails
            // the digit rule.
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
                } else {
                    notifySuccess();
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Uses errorRes when the second constructor supplied one, else the generic numeric-format
     * string.
     */
    public int getNumericFormatError() {
        return (errorRes > 0) ? errorRes : R.string.error_numeric_format;
    }

}
