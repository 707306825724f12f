package com.valrelin.telemetics.retrofit.api.model;

import com.d.a.a.c_2;

/**
 * Fields missing from the response stay null. LoginPresenter's status checks treat a null value as
 * no match.
 */
public class ApiResponse<T> {

    @c_2(a = "status")
    private String status;
    @c_2(a = "dataObject")
    private T data;
    @c_2(a = "errorObject")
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
