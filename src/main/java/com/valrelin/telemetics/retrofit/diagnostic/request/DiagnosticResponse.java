package com.valrelin.telemetics.retrofit.diagnostic.request;

import com.valrelin.telemetics.retrofit.diagnostic.entities.DiagnosticSummary;
import com.d.a.a.c_2;

/**
 * DiagnosticPresenter reads dataObject directly on status 200, so it must be present then.
 */
public class DiagnosticResponse {
    @c_2(a = "dataObject")
    public DiagnosticSummary dataObject;
}
