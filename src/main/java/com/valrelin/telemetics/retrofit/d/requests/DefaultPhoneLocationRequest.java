/*
 * A PhoneLocationRequest that adds no fields or behaviour.
 */
package com.valrelin.telemetics.retrofit.d.requests;

public class DefaultPhoneLocationRequest extends PhoneLocationRequest {

    public DefaultPhoneLocationRequest() {
        super();
    }
}
