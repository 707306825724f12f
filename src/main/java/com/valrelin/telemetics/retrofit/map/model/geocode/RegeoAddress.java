/*
 * Holds the formatted address that Gson reads from a reverse-geocode reply.
 */
package com.valrelin.telemetics.retrofit.map.model.geocode;

import com.google.gson.annotations.SerializedName;

public class RegeoAddress {

    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives. Callers must check the runtime
     * type before using it.
     */
    @SerializedName("formatted_address")
    private Object formattedAddress;

    public Object getFormattedAddress() {
        return formattedAddress;
    }
}
