/*
 * Keeps the list of trips and the selected index for the detail activity and fetches the selected
 * trip's details over Retrofit with the stored login ticket. Paging clears the shown trip, moves
 * the index, refreshes the pager buttons and fetches again, and the result or an error is reported
 * back to the view. A 400 response is handed to the LoginPresenter with a callback that maps its
 * outcomes to view actions, one of which repeats the fetch.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.SummaryResponse;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.Trip;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.JourneyAnalysisApi;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripDetailMainPresenter implements MainContract.Presenter {

    private JourneyAnalysisApi service;
    private RealmDao database;
    private LoginPresenter errorHandler;
    private MainContract.View2 view;
    private Context context;
    /**
     * Index into trips; only the view's pager buttons keep it in range, since this class does not
     * check it.
     */
    private int selectedIndex = 0;
    private List<Trip> trips = new ArrayList<>();

    public TripDetailMainPresenter(Context context,
                                   MainContract.View2 view,
                                   JourneyAnalysisApi service,
                                   RealmDao database,
                                   LoginPresenter errorHandler) {
        this.context = context;
        this.view = view;
        this.service = service;
        this.database = database;
        this.errorHandler = errorHandler;
    }

    private int currentTripId() {
        // Returns -1 when the list is null or too short, for example 2 trips with index 2; the
        // fetch then asks for trip "-1".
        return trips != null && trips.size() > getSelectedIndex() ? trips.get(getSelectedIndex()).getTripId() : -1;
    }

    @Override
    public List<Trip> getTrips() {
        return trips;
    }

    @Override
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }

    @Override
    public void loadTrip() {
        // The ticket is read from the first LoginEntity on every call, so a retry uses whatever
        // ticket is stored at that moment.
        LoginEntity user = database.findFirst(LoginEntity.class);
        String ticket = user.getTicketId();

        assert ticket != null;

        // Checked before showProgress, so no spinner is left running when offline.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
            return;
        }

        view.showProgress();
        service.getTripDetails(ticket, String.valueOf(currentTripId())).enqueue(new Callback<SummaryResponse>() {
            @Override
            public void onFailure(Call<SummaryResponse> call, Throwable t) {
                view.hideProgress();
                view.showTimeoutMessage2();
            }

            @Override
            public void onResponse(Call<SummaryResponse> call, Response<SummaryResponse> response) {
                if (response.isSuccessful()) {
                    view.hideProgress();
                    view.showTripDetail(response.body().getData());
                } else if (response.code() == 400) {
                    errorHandler.setView(createErrorCallback());
                    errorHandler.handleResponse(response.errorBody());
                } else {
                    view.hideProgress();
                    view.showServerErrorMessage();
                }
            }
        });
    }

    @Override
    public void showNextTrip() {
        // Clearing first removes the old trip while the next one loads, and the activity
        // re-renders with no trip.
        view.showTripDetail(null);
        setSelectedIndex(selectedIndex + 1);
        view.updatePagerButtons();
        loadTrip();
    }

    @Override
    public void showPreviousTrip() {
        view.showTripDetail(null);
        // Mirrors showNextTrip; for example, from index 1 the index becomes 0 and the previous
        // button is disabled.
        setSelectedIndex(selectedIndex - 1);
        view.updatePagerButtons();
        loadTrip();
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Maps each callback to a view action. reloginFailed hides progress and shows the timeout
     * message. retryWithTicket calls loadTrip again. handleResponse shows the server error. loginRequired
     * shows the empty state.
     */
    public BasePresenter.View2 createErrorCallback() {
        return new BasePresenter.View2() {

            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showTimeoutMessage2();
            }

            @Override
            public void retryWithTicket(String message) {
                loadTrip();
            }

            @Override
            public void handleResponse(ResponseBody error) {
                view.hideProgress();
                view.showServerErrorMessage();
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };

    }
}
