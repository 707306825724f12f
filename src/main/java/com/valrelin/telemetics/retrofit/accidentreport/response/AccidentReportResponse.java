/*
 * Reply body of the accident report call; only its status string is read, when mapping error
 * replies to messages.
 */
package com.valrelin.telemetics.retrofit.accidentreport.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccidentReportResponse implements Serializable {

    @SerializedName(value = "status")
    private String status;

    public String getStatus(){
        return status;
    }
}
