/*
 * Accepts text made of Latin letters, whitespace and a range of CJK ideographs, up to maxLength
 * characters. Blank text fails with an optional empty-field message, and any other text fails with
 * errorRes.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

import com.valrelin.telemetics.retrofit.core.StringUtils;

public class NameValidator extends Validator {

    private final int emptyMessageRes;
    private final int errorRes;
    private final int fieldNameRes;

    private final int maxLength;

    private Context context;

    public NameValidator(Context context, int fieldNameRes, int emptyMessageRes, int maxLength, int errorRes) {
        this.context = context;
        this.errorRes = errorRes;
        this.fieldNameRes = fieldNameRes;
        this.emptyMessageRes = emptyMessageRes;
        this.maxLength = maxLength;
    }

    @Override
    public boolean validate() {
        boolean result = false;
        // With emptyMessageRes 0, message is left as it was, since the constructor sets no
        // default.
        if (StringUtils.isBlank(value)) {
            if (emptyMessageRes > 0) {
                if (fieldNameRes > 0) {
                    String str = context.getString(emptyMessageRes);
                    if (str != null)
                        message = str.replace("{field}", context.getString(fieldNameRes));
                } else {
                    message = context.getString(emptyMessageRes);
                }
            }
            notifyFailure();
        } else if (value != null && value.length() > 0
                && value.matches("^[a-zA-Z\\u4e00-\\u9eff\\s]*$") && value.length() <= maxLength) {
            notifySuccess();
            result = true;
        } else {
            message = context.getString(errorRes);
            notifyFailure();
        }

        return result;
    }
}
