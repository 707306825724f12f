package com.valrelin.telemetics.retrofit.journeyanalysis.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope whose "dataObject" carries the summary statistics; getData returns null if it is
 * absent.
 */
public class SummaryWrapper implements Serializable {
    @SerializedName("dataObject")
    private JourneySummary data;

    public JourneySummary getData() {
        return data;
    }
}
