/*
 * Pairs the diagnostics screen with its presenter: the view shows stored diagnostics or an empty
 * state, and it receives further messages through UiCallback.
 */
package com.valrelin.telemetics.retrofit.diagnostic.ui;

import com.valrelin.telemetics.retrofit.api.UiCallback;
import com.valrelin.telemetics.retrofit.diagnostic.request.DiagnosticRequest;

public interface DiagnosticContract {
    interface View2 extends UiCallback {
        void showDiagnostics();

        void showEmptyState();
    }

    interface Presenter {

        void requestDiagnostics(DiagnosticRequest request);

    }
}
