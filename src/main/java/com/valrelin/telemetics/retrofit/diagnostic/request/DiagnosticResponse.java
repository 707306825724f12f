/*
 * Response envelope: Gson maps the dataObject key to the DiagnosticSummary that the presenter
 * stores.
 */
package com.valrelin.telemetics.retrofit.diagnostic.request;

import com.valrelin.telemetics.retrofit.diagnostic.entities.DiagnosticSummary;
import com.google.gson.annotations.SerializedName;

public class DiagnosticResponse {
    @SerializedName("dataObject")
    public DiagnosticSummary dataObject;
}
