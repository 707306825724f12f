package com.valrelin.telemetics.retrofit.diagnostic.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.bc;
import io.realm.bf;
import io.realm.x;

/**
 * noOfErrors is a separate count, not derived from diagnosticErrors, so the two values can differ.
 */
public class DiagnosticSummary extends bf implements x {
    @SerializedName("noOfErrors")
    private int noOfErrors;
    @SerializedName("diagnosticErrors")
    private bc<DiagnosticError> diagnosticErrors;


    /**
     * The public getters read through c() and d(), so overriding those changes what the getters
     * return.
     */
    public int getNoOfErrors() {
        return c();
    }

    @Override
    public void a(int noOfErrors) {
        this.noOfErrors = noOfErrors;
    }


    public bc<DiagnosticError> getDiagnosticErrors() {
        return d();
    }

    @Override
    public int c() {
        return noOfErrors;
    }

    @Override
    public bc d() {
        return diagnosticErrors;
    }

}
