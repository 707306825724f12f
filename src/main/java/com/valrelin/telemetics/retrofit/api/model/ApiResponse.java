/*
 * Generic envelope for API replies: a status string, a payload of type T under dataObject and an
 * ErrorObject under errorObject, all filled by Gson.
 */
package com.valrelin.telemetics.retrofit.api.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("status")
    private String status;
    @SerializedName("dataObject")
    private T data;
    @SerializedName("errorObject")
    private ErrorObject error;

    public T getData() {
        return data;
    }

    public ErrorObject getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}
