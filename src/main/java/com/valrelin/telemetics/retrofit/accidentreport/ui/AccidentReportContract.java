/*
 * The accident report view builds the request to send and has one method for each outcome it can
 * show: confirmation, not found, already requested, consumption exceeded or empty.
 */
package com.valrelin.telemetics.retrofit.accidentreport.ui;

import com.valrelin.telemetics.retrofit.accidentreport.request.AccidentReportRequest;
import com.valrelin.telemetics.retrofit.api.UiCallback;

public interface AccidentReportContract {

    /**
     * Implemented by AccidentReportActivity; progress and error messages come from UiCallback.
     */
    interface View extends UiCallback {
        AccidentReportRequest buildRequest();

        void showConfirmation();

        void showNotFound();

        void showAlreadyRequested();

        void showConsumptionExceeded();

        void showEmptyState();
    }
}
