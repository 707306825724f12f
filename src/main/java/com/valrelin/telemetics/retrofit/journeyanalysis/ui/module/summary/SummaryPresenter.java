/*
 * Fetches the global report for a date range and vehicle, and turns each outcome into a call on
 * the SummaryView. The ticket comes from the stored login. A 400 reply is handed to the
 * LoginPresenter together with a listener built by createRetryListener, which can re-run the same
 * load. The progress indicator shown at the start is hidden by whichever path ends the request.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.summary;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.JourneySummary;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.SummaryWrapper;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.JourneyAnalysisApi;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryPresenter implements SummaryContract.SummaryRequester {
    private SummaryContract.SummaryView view;
    private Context context;
    private RealmDao database;
    private TripLabels stats;
    private JourneyAnalysisApi api;
    private LoginPresenter retryHandler;

    public SummaryPresenter(Context context, SummaryContract.SummaryView view, RealmDao database,
                            TripLabels stats, JourneyAnalysisApi api, LoginPresenter retryHandler) {
        this.context = context;
        this.view = view;
        this.database = database;
        this.stats = stats;
        this.api = api;
        this.retryHandler = retryHandler;
    }

    @Override
    public void loadSummaries(DateTime startDate, DateTime endDate, int vehicleId) {
        // The login is read on every call, retries included, so a retry uses whatever ticket is
        // stored at that moment.
        LoginEntity login = database.findFirst(LoginEntity.class);
        assert login != null;
        String ticketId = login.getTicketId();

        // Without a network no request is sent and the progress indicator is never shown.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternet();
        } else {
            view.showProgress();
            // Bounds built in the app zone are sent as UTC text, so the server sees the same
            // instants.
            api.getGlobalReport(ticketId, String.valueOf(vehicleId),
                    ApiClient.formatUtcDate(startDate.toDate()),
                    ApiClient.formatUtcDate(endDate.toDate()))
                    .enqueue(new Callback<SummaryWrapper>() {
                        @Override
                        public void onResponse(Call<SummaryWrapper> call, Response<SummaryWrapper> response) {
                            // Any 2xx reply counts as success. The data inside the body is passed
                            // on even when it is null, and the view then draws empty values.
                            if (response.isSuccessful()) {
                                view.hideProgress();
                                JourneySummary summaryData = response.body().getData();
                                view.showSummary(summaryData);
                            } else if (response.code() == 400) {
                                // Hand the error to the login handler, which may retry the request
                                retryHandler.setView(createRetryListener(startDate, endDate, vehicleId));
                                retryHandler.handleResponse(response.errorBody());
                            } else {
                                // Other unsuccessful codes, such as 500, end with a server error.
                                view.hideProgress();
                                view.showServerError();
                            }
                        }

                        @Override
                        public void onFailure(Call<SummaryWrapper> call, Throwable t) {
                            // onFailure covers requests where no HTTP reply was read, and every
                            // such failure is shown as a timeout.
                            view.hideProgress();
                            view.showTimeout();
                        }
                    });
        }
    }

    /**
     * Maps the login handler's callbacks: reloginFailed reports a timeout, handleResponse a server
     * error, retryWithTicket re-runs the same request, and loginRequired asks the host to retry.
     */
    public BasePresenter.View2 createRetryListener(final DateTime startDate,
                                                   final DateTime endDate, final int vehicleId) {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showTimeout();
            }

            @Override
            public void handleResponse(ResponseBody error) {
                view.hideProgress();
                view.showServerError();
            }

            @Override
            public void retryWithTicket(String message) {
                // Runs the full load again with the captured bounds, including the network check
                // and a fresh showProgress.
                loadSummaries(startDate, endDate, vehicleId);
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.requestRetry();
            }
        };
    }

}
