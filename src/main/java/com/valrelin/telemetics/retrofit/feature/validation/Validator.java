/*
 * Base for field validators: callers set value and call validate, and subclasses set message on
 * most failure paths. The optional listener learns the outcome through notifySuccess or
 * notifyFailure, and success leaves message untouched.
 */
package com.valrelin.telemetics.retrofit.feature.validation;

public abstract class Validator {

    public String value;
    public String message;

    private ValidationListener listener;

    public void setListener( ValidationListener listener ) {
        this.listener = listener;
    }

    public abstract boolean validate();

    public void notifyFailure() {
        if ( listener != null )
            listener.onInvalid();
    }

    public void notifySuccess() {
        if ( listener != null )
            listener.onValid();
    }

    public interface ValidationListener {
        void onValid();

        void onInvalid();
    }
}
