/*
 * Fetches the diagnostic report for a ticket and vehicle, replaces the stored DiagnosticRecord
 * rows with its errors and tells the view to redraw. requestDiagnostics checks connectivity first.
 * fetchDiagnosticReport shows progress, calls the service asynchronously and hides progress on
 * every outcome. A 400 reply is passed to LoginPresenter, which may supply a new ticket and cause
 * the same request to be sent again.
 */
package com.valrelin.telemetics.retrofit.diagnostic.ui;

import okhttp3.ResponseBody;

import android.content.Context;
import android.util.Log;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.diagnostic.entities.DiagnosticError;
import com.valrelin.telemetics.retrofit.diagnostic.entities.DiagnosticRecord;
import com.valrelin.telemetics.retrofit.diagnostic.entities.DiagnosticSummary;
import com.valrelin.telemetics.retrofit.diagnostic.request.DiagnosticRequest;
import com.valrelin.telemetics.retrofit.diagnostic.request.DiagnosticResponse;

import io.realm.RealmList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiagnosticPresenter implements DiagnosticContract.Presenter {
    private Context context;
    private DiagnosticContract.View2 view;
    private DiagnosticService service;
    private RealmDao database;
    private SessionStore session;

    public DiagnosticPresenter(Context context,
                               DiagnosticContract.View2 view,
                               DiagnosticService service,
                               RealmDao database,
                               SessionStore session) {
        this.context = context;
        this.view = view;
        this.service = service;
        this.database = database;
        this.session = session;
    }

    @Override
    public void requestDiagnostics(DiagnosticRequest request) {
        // With no network the request is not sent and no progress is shown.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            fetchDiagnosticReport(request);
        }
    }

    public void fetchDiagnosticReport(final DiagnosticRequest request) {
        view.showProgress();
        final String ticketId = request.ticketId;
        final String vehicleId = request.vehicleId;
        this.service.getDiagnosticReport(ticketId, vehicleId).enqueue(new Callback<DiagnosticResponse>() {
            @Override
            public void onFailure(Call<DiagnosticResponse> call, Throwable t) {
                view.hideProgress();
                view.showTimeoutMessage();
            }

            @Override
            public void onResponse(Call<DiagnosticResponse> call, Response<DiagnosticResponse> response) {
                view.hideProgress();

                // Only status 200 counts as success; other 2xx codes reach the generic
                // server-error branch.
                if (response.code() == 200) {
                    DiagnosticSummary diagnosticSummary = response.body().dataObject;
                    // Old records are cleared before saving, so the list holds only this report;
                    // if the response holds no errors, the list ends up empty.
                    database.deleteAll(DiagnosticRecord.class);
                    RealmList<DiagnosticError> list = diagnosticSummary.getDiagnosticErrors();
                    // Example: noOfErrors 3 gives id 3, and remaining goes 3, 2, 1, so the ids are
                    // 0, 1, 2; the ids depend only on position, not on the count.
                    long id = Long.parseLong("" + diagnosticSummary.getNoOfErrors());
                    // records are numbered 0, 1, 2, ... in list order
                    long remaining = id;
                    for (DiagnosticError error : list) {
                        DiagnosticRecord record = new DiagnosticRecord(id - remaining,
                                error.getErrorCode(),
                                error.getTimestamp(),
                                error.getDescription());
                        remaining -= 1L;
                        // A failed save is logged and skipped, so the loop continues and the list
                        // shows the records that did save.
                        try {
                            database.save(record);
                        } catch (Exception ex) {
                            Log.e("CopyToRealm", ex.getMessage());
                        }
                    }
                    view.showDiagnostics();
                } else if (response.code() == 400) {
                    // The 400 reply is handed to LoginPresenter, which reads the error body and
                    // reports back through the callbacks below.
                    LoginPresenter loginPresenter = new LoginPresenter(database, session);
                    loginPresenter.setView(new BasePresenter.View2() {
                        @Override
                        public void reloginFailed() {
                            view.showTimeoutMessage();
                        }

                        @Override
                        public void handleResponse(ResponseBody error) {
                            view.showServerErrorMessage();
                        }

                        @Override
                        public void retryWithTicket(String message) {
                            // Writes the new ticket into the same request object and repeats the
                            // whole fetch, including the progress indicator.
                            request.ticketId = message;
                            fetchDiagnosticReport(request);
                        }

                        @Override
                        public void loginRequired() {
                            // When a login is needed, the screen shows the empty state rather than
                            // an error message.
                            view.showEmptyState();
                        }
                    });
                    loginPresenter.handleResponse(response.errorBody());
                } else {
                    view.showServerErrorMessage();
                }
            }
        });
    }
}
