/*
 * Drives the odometer edit screen: loading fills the field with the server's reading, and saving
 * validates the field and posts it. Both paths check connectivity, read the ticket from the first
 * stored login and the vehicle id from the entry found for "active", show progress and enqueue a
 * request. The result of each request is mapped onto view callbacks. A 400 response goes to the
 * shared LoginPresenter with a listener chosen per path, so a retry reruns the same operation. The
 * view model is shared with the activity, whose text field is bound to it.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.api.model.ApiResponse;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.request.ticketodometer.TicketOdometerRequest;
import com.valrelin.telemetics.retrofit.response.odometer.OdometerResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OdometerPresenterImpl implements OdometerContract.OdometerPresenter {

    Context context;
    OdometerContract.OdometerView view;
    OdometerService service;
    OdometerViewModel viewModel;
    RealmDao databaseManager;
    LoginPresenter errorHandler;

    public OdometerPresenterImpl(Context context, OdometerContract.OdometerView view, OdometerService service, OdometerViewModel viewModel, RealmDao databaseManager, LoginPresenter errorHandler) {
        this.context = context;
        this.view = view;
        this.service = service;
        this.viewModel = viewModel;
        this.databaseManager = databaseManager;
        this.errorHandler = errorHandler;
    }

    /**
     * Counts failing validators instead of stopping at the first one, so validate runs on every
     * field in the list. With only the odometer field, this is true exactly when that field
     * validates.
     */
    private boolean isInputValid() {
        int invalidFieldsCount = 0;

        List<Validator> fields = new ArrayList<>();
        fields.add(viewModel.odometerField);

        for(Validator field : fields) {
            if(!field.validate()) {
                invalidFieldsCount++;
            }
        }

        return invalidFieldsCount == 0;
    }

    @Override public void saveOdometer() {
        // Invalid input ends the save here, with no request sent and no progress shown.
        if(isInputValid()) {
            if(!DeviceHelper.isNetworkAvailable(context)) {
                view.showNoInternetMessage();
            } else {
                // parseInt relies on the validator having accepted the text. The value is final so
                // the callback reports the same number that was sent.
                final int odometer = Integer.parseInt(viewModel.getOdometer());
                String ticketId;
                int vehicleId;

                LoginEntity storedLoginInfo = databaseManager.findFirst(LoginEntity.class);
                assert storedLoginInfo != null;

                ticketId = storedLoginInfo.getTicketId();

                vehicleId = databaseManager.findFirstByQuery(storedLoginInfo.getVehicleInfoList(), "active").getAmId();

                assert ticketId != null;
                // The update-odometer body holds the entered reading plus the same ticket and
                // vehicle ids the load uses.
                TicketOdometerRequest request = new TicketOdometerRequest();
                request.setOdometer(odometer);
                request.setTicketId(ticketId);
                request.setVehicleId(vehicleId);

                view.showProgress();
                service.updateOdometer(request)
                        .enqueue(new Callback<ApiResponse>() {
                            @Override public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                // setOdometer must run before closeAfterSave, because that call's
                                // back press returns the recorded value as the result.
                                // displayOdometer also writes the value into the field.
                                if(response.isSuccessful()) {
                                    view.hideProgress();
                                    view.setOdometer(odometer);
                                    view.displayOdometer(String.valueOf(odometer));
                                    view.closeAfterSave();
                                } else if(response.code() == 400) {
                                    errorHandler.setView(createErrorListener());
                                    errorHandler.handleResponse(response.errorBody());
                                } else {
                                    //Hide progress dialog
                                    view.hideProgress();

                                    view.showServerErrorMessage();
                                }
                            }

                            // Any transport failure is shown as a timeout, and the screen stays
                            // open so the user can try again.
                            @Override public void onFailure(Call<ApiResponse> call, Throwable t) {
                                //Hide progress dialog
                                view.hideProgress();

                                //Display error message for timeout
                                view.showTimeoutMessage();
                            }
                        });
            }
        }
    }

    /**
     * The activity calls this when it got no "currentOdometer" extra, and the load listener's
     * retry calls it again.
     */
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
            view.showProgress();
            service.getOdometerReading(ticketId, vehicleId)
                    .enqueue(new Callback<OdometerResponse>() {
                        @Override public void onResponse(Call<OdometerResponse> call, Response<OdometerResponse> response) {
                            if(response.isSuccessful()) {
                                view.hideProgress();
                                // A null data object or a reading of 0 or less leaves the stored
                                // value and the field unchanged and shows no message, unlike the
                                // summary screen.
                                if(response.body().getDataObject() != null && response.body().getDataObject().getOdometerReading() > 0) {
                                    int odometer = response.body().getDataObject().getOdometerReading();
                                    view.setOdometer(odometer);

                                    if(odometer > 0) {
                                        view.displayOdometer(String.valueOf(odometer));
                                    }
                                }
                            } else if(response.code() == 400) {
                                // The load listener is used so that a retry reloads instead of
                                // saving.
                                errorHandler.setView(createLoadErrorListener());
                                errorHandler.handleResponse(response.errorBody());
                            } else {
                                //Hide progress dialog
                                view.hideProgress();

                                view.showServerErrorMessage();
                            }
                        }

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
     * Listener for a 400 during save. Each callback hides progress and reports, except
     * retryWithTicket, which runs saveOdometer again on the current field value.
     */
    public BasePresenter.View2 createErrorListener() {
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

            @Override public void retryWithTicket(String message) {
                saveOdometer();
            }

            // When a login is required the view shows its empty state instead of a message.
            @Override public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }

    /**
     * Reports errors the same way as createErrorListener, but its retry runs loadOdometer, which
     * puts a positive server reading back into the field.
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
