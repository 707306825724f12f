/*
 * General text check with a configurable chain of rules, tried in order: non-blank, at most
 * maxLength characters, exactly maxLength when exactLength is set, then an optional character
 * whitelist with or without whitespace. The constructors fill different subsets, and unset options
 * keep their defaults, so maxLength stays Integer.MAX_VALUE and the whitelist stays off.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

import android.content.Context;

public class TextValidator extends Validator {

    private int emptyMessageRes;
    /**
     * Integer.MAX_VALUE makes the length rules inert; a positive value caps length, and zero or
     * less disables both length rules.
     */
    private int maxLength = Integer.MAX_VALUE;
    private int errorRes;
    private int fieldNameRes = 0;
    private boolean restrictCharset = false;
    /**
     * Has effect only together with restrictCharset, where it switches to the whitelist that
     * rejects whitespace.
     */
    private boolean noWhitespace = false;
    private boolean exactLength = false;
    private Context context;

    public TextValidator( Context context, int fieldNameRes, int emptyMessageRes ) {
        this.context = context;
        this.fieldNameRes = fieldNameRes;
        this.emptyMessageRes = emptyMessageRes;
    }

    public TextValidator( Context context, int emptyMessageRes ) {
        this.context = context;
        this.emptyMessageRes = emptyMessageRes;
    }

    public TextValidator( Context context, int fieldNameRes, int emptyMessageRes, int maxLength, int errorRes ) {
        this.context = context;
        this.fieldNameRes = fieldNameRes;
        this.emptyMessageRes = emptyMessageRes;
        this.maxLength = maxLength;
        this.errorRes = errorRes;
    }

    public TextValidator( Context context, int fieldNameRes, int emptyMessageRes, int maxLength, boolean restrictCharset, int errorRes ) {
        this.context = context;
        this.fieldNameRes = fieldNameRes;
        this.emptyMessageRes = emptyMessageRes;
        this.maxLength = maxLength;
        this.errorRes = errorRes;
        this.restrictCharset = restrictCharset;
    }

    /**
     * Leaves context null and every message resource zero, so validate only notifies and never
     * reads a resource or changes message.
     */
    public TextValidator() {}

    public TextValidator( Context context, int fieldNameRes, int emptyMessageRes, int maxLength, boolean restrictCharset, boolean exactLength, boolean noWhitespace, int errorRes ) {
        this.context = context;
        this.fieldNameRes = fieldNameRes;
        this.emptyMessageRes = emptyMessageRes;
        this.maxLength = maxLength;
        this.errorRes = errorRes;
        this.restrictCharset = restrictCharset;
        this.noWhitespace = noWhitespace;
        this.exactLength = exactLength;
    }

    @Override
    public boolean validate() {
        boolean result = false;
        // Emptiness is judged on trimmed text, but the length rules below count the untrimmed
        // value, spaces included.
        if (value == null || value.trim().matches("")) {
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
        } else if (maxLength > 0 && value.length() > maxLength) {
            if (errorRes > 0) message = context.getString(errorRes);
            notifyFailure();
        } else if (maxLength > 0 && value.length() != maxLength && exactLength) {
            if (errorRes > 0) message = context.getString(errorRes);
            notifyFailure();
        } else if ((restrictCharset && !noWhitespace) && !value.matches("^[a-zA-Z0-9\\u4e00-\\u9eff\\s]*$")) {
            if (errorRes > 0) message = context.getString(errorRes);
            notifyFailure();
        } else if (restrictCharset && noWhitespace && !value.matches("^[a-zA-Z0-9\\u4e00-\\u9eff]*$")) {
            if (errorRes > 0) message = context.getString(errorRes);
            notifyFailure();
        } else {
            notifySuccess();
            result = true;
        }
        return result;
    }
}
