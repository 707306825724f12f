/*
 * Accepts a mobile number of exactly 11 digits; a required blank value fails with a template that
 * names the field.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.StringUtils;

public class MobilePhoneValidator extends Validator {

    private final int mobileLength = 11;
    private boolean required = false;
    /**
     * Default required template; the four-argument constructor replaces it.
     */
    private int requiredErrorRes = R.string.error_required;
    private int fieldNameRes;
    private Context context;

    public MobilePhoneValidator(Context context, boolean required, int fieldNameRes) {
        this.context = context;
        this.required = required;
        this.fieldNameRes = fieldNameRes;
    }

    public MobilePhoneValidator(Context context, boolean required, int requiredErrorRes, int fieldNameRes) {
        this.context = context;
        this.required = required;
        this.requiredErrorRes = requiredErrorRes;
        this.fieldNameRes = fieldNameRes;
    }

    @Override
    public boolean validate() {
        boolean result = false;
        if (required && StringUtils.isBlank(value)) {
            String str = context.getString(requiredErrorRes);
            if (str != null)
                message = str.replace("{field}", context.getString(fieldNameRes));
            notifyFailure();
        } else {
            // Without required, a null or empty value also lands here and fails with the format
            // message because it is not 11 digits; '1380013800' (10 digits) fails the same way.
            if (value != null && !value.matches("")
                    && value.matches("\\d+") && value.length() == mobileLength) {
                notifySuccess();
                result = true;
            } else {
                message = context.getString(R.string.error_format_mobile_phone);
                notifyFailure();
            }
        }

        return result;
    }
}
