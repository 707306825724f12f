/*
 * Error part of an API reply, holding the detail text LoginPresenter checks.
 */
package com.valrelin.telemetics.retrofit.api.model;

import com.google.gson.annotations.SerializedName;

public class ErrorObject {
    @SerializedName("detail")
    private String detail;

    public String getDetail() {
        return detail;
    }
}
