/*
 * Validates free-text address input held in the inherited value field, setting message and
 * notifying the listener. A blank value fails with an optional empty-field message, and a
 * non-blank one passes only if every character is allowed and its length is at most maxLength.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.StringUtils;

public class AddressValidator extends Validator {

    private Context context;
    private final int fieldNameRes;
    private final int emptyMessageRes;
    private final int maxLength;

    public AddressValidator( Context context, int fieldNameRes, int emptyMessageRes, int maxLength) {
        this.context = context;
        // Preset so message already holds the format error; a blank value with emptyMessageRes 0,
        // or with a blank template, leaves it unchanged.
        this.message = this.context.getString(R.string.error_format_address);
        this.fieldNameRes = fieldNameRes;
        this.emptyMessageRes = emptyMessageRes;
        this.maxLength = maxLength;
    }

    @Override
    public boolean validate() {
        boolean result = false;
        if (StringUtils.isBlank(value)) {
            if (emptyMessageRes > 0) {
                if (fieldNameRes > 0) {
                    String str = context.getString(emptyMessageRes);
                    if (!StringUtils.isBlank(str)) {
                        message = str.replace("{field}", context
                                .getString(fieldNameRes));
                    }
                } else {
                    message = context.getString(emptyMessageRes);
                }
            }
            notifyFailure();
        } else if (value.matches("^[a-zA-Z0-9.,-/\\u4e00-\\u9eff\\s]*$") && value.length() <= maxLength) {
            notifySuccess();
            result = true;
        } else {
            message = context.getString(R.string.error_format_address);
            notifyFailure();
        }

        return result;
    }
}
