/*
 * Fetches the current odometer reading for the summary screen. loadOdometer checks connectivity
 * and reads the ticket from the first stored login. It takes the vehicle id from that login's
 * vehicle entry found for "active", then requests the reading asynchronously and maps the outcome
 * to one view callback. A 400 response goes to the shared LoginPresenter with a listener from
 * createLoadErrorListener, whose retry path calls loadOdometer again.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.response.odometer.OdometerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenancePresenterImpl implements MaintenanceContract.MaintenancePresenter {

    private Context context;
    private MaintenanceContract.MaintenanceView view;
    private OdometerService service;
    private RealmDao databaseManager;
    private LoginPresenter errorHandler;

    /**
     * The last argument is stored as errorHandler; the activity passes one LoginPresenter built
     * over its database helper and session store.
     */
    public MaintenancePresenterImpl(Context context, MaintenanceContract.MaintenanceView view, OdometerService service, RealmDao databaseManager, LoginPresenter presenter) {
        this.context = context;
        this.view = view;
        this.service = service;
        this.databaseManager = databaseManager;
        this.errorHandler = presenter;
    }

    @Override public void loadOdometer() {
        if(!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            String ticketId;
            int vehicleId;

            LoginEntity storedLoginInfo = databaseManager.findFirst(LoginEntity.class);
            assert storedLoginInfo != null;

            ticketId = storedLoginInfo.getTicketId();

            vehicleId = databaseManager.findFirstByQuery(storedLoginInfo.getVehicleInfoList(), "active").getAmId();

            assert ticketId != null;
            // Progress appears only after both ids are read. The success and failure branches hide
            // it directly, and for 400 the listener's callbacks hide it or start a new load.
            view.showProgress();
            service.getOdometerReading(ticketId, vehicleId)
                    .enqueue(new Callback<OdometerResponse>() {
                        @Override public void onResponse(Call<OdometerResponse> call, Response<OdometerResponse> response) {
                            if(response.isSuccessful()) {
                                view.hideProgress();
                                // A null data object and a reading of 0 or less both count as no
                                // reading, e.g. a reading of 0 shows the no-odometer message.
                                if(response.body().getDataObject() != null && response.body().getDataObject().getOdometerReading() > 0) {
                                    view.showOdometer(response.body().getDataObject().getOdometerReading());
                                } else {
                                    view.showNoOdometer();
                                }
                            } else if(response.code() == 400) {
                                errorHandler.setView(createLoadErrorListener());
                                errorHandler.handleResponse(response.errorBody());
                            } else {
                                //Hide progress dialog
                                view.hideProgress();

                                view.showServerErrorMessage();
                            }
                        }

                        // Any transport failure is reported to the user as a timeout.
                        @Override public void onFailure(Call<OdometerResponse> call, Throwable t) {
                            //Hide progress dialog
                            view.hideProgress();

                            //Display error message for timeout
                            view.showTimeoutMessage();
                        }
                    });
        }
    }

    /**
     * Each callback ends the load by hiding progress and showing a message or the empty state,
     * except retryWithTicket, which starts a new load.
     */
    public BasePresenter.View2 createLoadErrorListener() {
        return new BasePresenter.View2() {
            @Override public void reloginFailed() {
                //Hide dialog
                view.hideProgress();
                //Show timeout error
                view.showTimeoutMessage();
            }

            @Override public void handleResponse(ResponseBody errorBody) {
                // Hide progress dialog
                view.hideProgress();
                view.showServerErrorMessage();
            }

            // The retry reads the ticket and vehicle from the stored login again instead of taking
            // them from this call.
            @Override public void retryWithTicket(String message) {
                loadOdometer();
            }

            @Override public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }
}
