package com.valrelin.telemetics.retrofit.api.model;

import com.d.a.a.c_2;

/**
 * LoginPresenter compares detail with "authentication_failure", ignoring case.
 */
public class ErrorObject {
    @c_2(a = "detail")
    private String detail;

    public String getDetail() {
        return detail;
    }
}
