/*
 * Fetches a vehicle's trip report for a date range and reports the outcome to the view. Each
 * loadTrips reads the session ticket from the local database, checks the network, shows progress
 * and sends the request asynchronously. A 400 response is passed to the login presenter together
 * with a retry handler, which either repeats loadTrips or ends progress with an error or a refresh
 * request. Success, failure and other error codes end progress here directly.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.TripsResponse;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.JourneyAnalysisApi;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripsPresenter implements TripsContract.Presenter {

    private Context context;
    private TripsContract.View2 view;
    private RealmDao database;

    private JourneyAnalysisApi tripService;
    private LoginPresenter sessionHandler;

    public TripsPresenter(Context context, TripsContract.View2 view, RealmDao database, JourneyAnalysisApi tripService,
            LoginPresenter sessionHandler) {
        this.context = context;
        this.view = view;
        this.database = database;
        this.tripService = tripService;
        this.sessionHandler = sessionHandler;
    }

    @Override
    public void loadTrips(final DateTime startDate, final DateTime endDate, final int id) {

        // Requires a stored login. The ticket is read fresh on every call, including retries.
        LoginEntity loginEntity = database.findFirst(LoginEntity.class);
        assert loginEntity != null;
        String ticketId = loginEntity.getTicketId();

        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternet();
        } else {
            view.showProgress();
            // The vehicle id travels as a string, and both dates as UTC-formatted text.
            tripService.getTripReport(ticketId, String.valueOf(id), ApiClient.formatUtcDate(startDate.toDate()),
                    ApiClient.formatUtcDate(endDate.toDate())).enqueue(new Callback<TripsResponse>() {

                @Override
                public void onFailure(Call<TripsResponse> call, Throwable t) {
                    // Any transport failure is shown as a timeout.
                    view.hideProgress();
                    view.showTimeout();
                }

                @Override
                public void onResponse(Call<TripsResponse> call, Response<TripsResponse> response) {

                    if (response.isSuccessful()) {
                        view.hideProgress();
                        view.showTrips(response.body().getData());
                    } else if (response.code() == 400) {
                        sessionHandler.setView(createRetryHandler(startDate, endDate, id));
                        sessionHandler.handleResponse(response.errorBody());
                    } else {
                        view.hideProgress();
                        view.showServerError();
                    }
                }
            });
        }
    }

    /**
     * retryWithTicket reruns the same request with the same range and id. The other callbacks end
     * progress and show a timeout, show a server error, or ask the host to refresh.
     */
    public BasePresenter.View2 createRetryHandler(final DateTime startDate, final DateTime endDate, final int id) {
        // A new handler is built for each 400 response and handed to the login presenter through
        // setView before handleResponse, so it is in place when the session handler reacts.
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
            public void retryWithTicket(String error) {
                // Goes back through loadTrips, so the ticket is read again and the network check
                // and progress display repeat.
                loadTrips(startDate, endDate, id);
            }

            @Override
            public void loginRequired() {
                // When a new login is needed, the host is asked to refresh, which reaches
                // Refreshable only if the fragment's activity implements it.
                view.hideProgress();
                view.requestRefresh();
            }
        };
    }

}
