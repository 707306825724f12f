package com.valrelin.telemetics.retrofit.journeyanalysis.response;

import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyAnalysis;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope whose "dataObject" holds one journey analysis; getData returns null if the key is
 * absent.
 */
public class SummaryResponse {
    @SerializedName("dataObject")
    private JourneyAnalysis data;

    public JourneyAnalysis getData() {
        return data;
    }
}
