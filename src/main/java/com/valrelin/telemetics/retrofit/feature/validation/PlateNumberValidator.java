/*
 * Checks plate-number text. Blank text fails with an optional required message; otherwise the text
 * must use only the allowed characters and have a length between minLength and maxLength
 * inclusive.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.StringUtils;

public class PlateNumberValidator extends Validator {

    private final int requiredErrorRes;
    private final int fieldNameRes;

    private final int minLength;
    private final int maxLength;

    private Context context;

    public PlateNumberValidator(Context context, int fieldNameRes, int requiredErrorRes, int minLength, int maxLength) {
        this.context = context;
        // The preset format error stays as the message when a blank value has no usable required
        // template.
        this.message = this.context.getString(R.string.error_format_vehicle_profile_plate_number);
        this.fieldNameRes = fieldNameRes;
        this.requiredErrorRes = requiredErrorRes;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public boolean validate() {
        boolean result = false;
        if (StringUtils.isBlank(value)) {
            if (requiredErrorRes > 0) {
                if (fieldNameRes > 0) {
                    String str = context.getString(requiredErrorRes);
                    // A blank template leaves the preset message in place rather than an empty
                    // one.
                    if (!StringUtils.isBlank(str)) {
                        message = str.replace("{field}", context
                                .getString(fieldNameRes));
                    }
                } else {
                    message = context.getString(requiredErrorRes);
                }
            }
            notifyFailure();
        } else if (value.matches("^[a-zA-Z0-9-\\u4e00-\\u9eff\\s]*$") && value.length() >= minLength && value.length() <= maxLength) {
            notifySuccess();
            result = true;
        } else {
            message = context.getString(R.string.error_format_vehicle_profile_plate_number);
            notifyFailure();
        }

        return result;
    }
}
