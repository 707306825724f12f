/*
 * Top-level diagnostic payload: Gson fills the error count and the list of DiagnosticError
 * entries. The presenter reads both getters to number and store the records.
 */
package com.valrelin.telemetics.retrofit.diagnostic.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.x;

public class DiagnosticSummary extends RealmObject implements x {
    @SerializedName("noOfErrors")
    private int noOfErrors;
    @SerializedName("diagnosticErrors")
    private RealmList<DiagnosticError> diagnosticErrors;


    public int getNoOfErrors() {
        return c();
    }

    @Override
    public void a(int noOfErrors) {
        this.noOfErrors = noOfErrors;
    }


    public RealmList<DiagnosticError> getDiagnosticErrors() {
        return d();
    }

    @Override
    public int c() {
        return noOfErrors;
    }

    /**
     * Returns the raw RealmList type; getDiagnosticErrors narrows it to DiagnosticError elements.
     */
    @Override
    public RealmList d() {
        return diagnosticErrors;
    }

}
