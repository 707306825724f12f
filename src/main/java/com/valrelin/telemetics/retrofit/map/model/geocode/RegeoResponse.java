/*
 * Gson target for the top level of a reverse-geocode reply, holding the info text and the address
 * object.
 */
package com.valrelin.telemetics.retrofit.map.model.geocode;

import com.google.gson.annotations.SerializedName;

public class RegeoResponse {

    @SerializedName("info")
    private String info;

    @SerializedName("regeocode")
    private RegeoAddress regeocode;


    public RegeoResponse() {
        // If the JSON omits "regeocode", getRegeocode still returns an empty address instead of
        // null. An explicit JSON null can still replace it.
        this.regeocode = new RegeoAddress();
    }

    public String getInfo() {
        return info;
    }

    public RegeoAddress getRegeocode() {
        return regeocode;
    }
}
