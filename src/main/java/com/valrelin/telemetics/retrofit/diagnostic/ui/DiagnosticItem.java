package com.valrelin.telemetics.retrofit.diagnostic.ui;

/**
 * One row of the diagnostic list: the trouble code, its formatted time stamp and its description.
 */
public class DiagnosticItem {
    public String errorCode;
    public String timeStamp;
    public String description;

    public DiagnosticItem(String errorCode, String timeStamp, String description) {
        this.errorCode = errorCode;
        this.timeStamp = timeStamp;
        this.description = description;
    }
}
