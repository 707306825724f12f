/*
 * Drives the vehicle change screen: it validates the form, sends the change request, stores the
 * returned vehicle locally and loads engine types for a picker. Both network paths check
 * connectivity first, then show progress and enqueue a Retrofit call. That call's callback hides
 * progress and shows a result or a message. start() copies the request from the view into a field
 * that submitChange() sends, so start must come first. A 400 reply goes to the login error handler
 * with a callback built here. That callback shows the server's status text, shows the empty state,
 * or reruns start().
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.valrelin.telemetics.retrofit.profile.model.response.EngineInfo;
import com.valrelin.telemetics.retrofit.profile.model.response.EngineTypesResponse;
import com.valrelin.telemetics.retrofit.d.vehicles.VehicleRequest;
import com.valrelin.telemetics.retrofit.response.vehicle.VehicleDetails;
import com.valrelin.telemetics.retrofit.response.vehicle.VehicleListResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class ChangeVehiclePresenterImpl implements ChangeVehicleContract.ChangeVehiclePresenter {

    private Context context;

    /**
     * Used only for 400 replies from the change call; its view is set to a fresh callback from
     * createErrorCallback() each time before it handles a reply.
     */
    private LoginPresenter errorHandler;
    private ChangeVehicleContract.ChangeVehicleView view;
    private ChangeVehicleViewModel viewModel;
    private ChangeVehicleApi api;
    /**
     * Written only by start() and read by submitChange(); it stays null until start() has run.
     */
    private VehicleRequest changeRequest;
    /**
     * May be null, in which case saveVehicle() writes nothing.
     */
    private RealmDao database;

    public ChangeVehiclePresenterImpl(Context context,
                                      ChangeVehicleContract.ChangeVehicleView view,
                                      ChangeVehicleViewModel viewModel,
                                      ChangeVehicleApi api,
                                      LoginPresenter loginPresenter,
                                      RealmDao database) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.api = api;
        this.errorHandler = loginPresenter;
        this.database = database;
    }


    /**
     * Makes the vehicle from a successful change the active one in the stored login record.
     * Nothing is written when the database, the details or the first LoginEntity is null. In one
     * transaction it clears the active flag on the current vehicle, copies the returned details
     * into a new entity at index 0, and deletes every stored maintenance alert.
     */
    public void saveVehicle(VehicleDetails profileResponse) {
        if (database != null && profileResponse != null) {

            LoginEntity login = database.findFirst(LoginEntity.class);
            if (login != null) {
                // The null checks above run before the transaction opens, so no transaction is
                // begun when there is nothing to write.
                database.beginTransaction();

                // The previously active vehicle is deactivated; the new one goes first in the list
                VehicleInfoListEntity vehicle = database.findFirstByQuery(login.getVehicleInfoList(), "active");
                if (vehicle != null)
                    vehicle.setActive(false);

                vehicle = new VehicleInfoListEntity();
                vehicle.setActive(true);
                vehicle.setAmId(profileResponse.getAmId());
                vehicle.setPlate(profileResponse.getPlate());
                vehicle.setVin(profileResponse.getVin());
                vehicle.setBrand(profileResponse.getBrand());
                vehicle.setModel(profileResponse.getModel());
                vehicle.setColor(profileResponse.getColor());
                vehicle.setEngineType(profileResponse.getEngineType());
                vehicle.setRegistrationDate(profileResponse.getRegistrationDate());

                // Inserting at index 0 shifts older entries down; with A active in [A, B], the
                // list becomes [new, A (now inactive), B].
                login.getVehicleInfoList().add(0, vehicle);

                // Clears alerts for every vehicle, not only those tied to the new one.
                database.deleteAll(MaintenanceAlertEntity.class);
                database.commitTransaction();
            }
        }
    }

    @Override
    public boolean isValid() {
        // Only the six vehicle fields are checked; the view model's contact and driver validators
        // are not consulted here.
        List<Validator> vfs = new ArrayList<>();
        vfs.add(viewModel.vinField);
        vfs.add(viewModel.plateNumberField);
        vfs.add(viewModel.brandField);
        vfs.add(viewModel.modelField);
        vfs.add(viewModel.colorField);
        vfs.add(viewModel.registrationDateField);

        // Validate all and count the ones with bad format
        int badFormatFields = 0;
        // Failures are counted instead of returning at the first one, so validate() runs on every
        // field; a bad VIN and a bad color give 2, and the result is false.
        for (Validator vf : vfs) {
            badFormatFields += vf.validate() ? 0 : 1;
        }

        // Valid only when all fields have the right format
        return badFormatFields == 0;
    }

    @Override
    public void start() {
        // The request is rebuilt from the view on every call, including the retry that
        // retryWithTicket triggers.
        changeRequest = view.buildChangeRequest();
        submitChange();
    }

    @Override
    public void loadEngineTypes() {
        // With no network, the form is reset and no request is made.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.resetForm();
            view.showNoInternetMessage();
        } else {
            view.showProgress();
            api.getEngineTypes().enqueue(new Callback<EngineTypesResponse>() {
                @Override
                public void onResponse(Call<EngineTypesResponse> call, Response<EngineTypesResponse> response) {
                    view.hideProgress();

                    if (response.isSuccessful()) {
                        List<String> engineTypes = new ArrayList<>();
                        // A blank entry goes ahead of the server's types, so a reply with two
                        // engine types yields three entries: "", then the two types in reply
                        // order.
                        engineTypes.add("");
                        for (EngineInfo info : response.body().dataObjects) {
                            engineTypes.add(info.engineType);
                        }
                        // The view's previous list is cleared before the new one is shown.
                        view.clearEngineTypes();
                        view.showEngineTypes(engineTypes);
                    } else {
                        view.resetForm();
                        view.showServerErrorMessage();
                    }
                }

                @Override
                public void onFailure(Call<EngineTypesResponse> call, Throwable t) {
                    view.hideProgress();
                    // Any transport failure, not only a timeout, resets the form and ends with the
                    // timeout message.
                    view.resetForm();
                    view.showTimeoutMessage();
                }
            });
        }
    }

    /**
     * Sends the request captured by start(). Unlike loadEngineTypes, its no-network and failure
     * paths leave the form as it is.
     */
    public void submitChange() {
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            view.showProgress();
            api.changeVehicle(changeRequest).enqueue(new Callback<VehicleListResponse>() {
                @Override
                public void onResponse(Call<VehicleListResponse> call,
                                       Response<VehicleListResponse> response) {
                    if (response.isSuccessful()) {
                        view.hideProgress();
                        VehicleListResponse vehicleResponse = response.body();
                        // The local record is updated before success is shown.
                        saveVehicle(vehicleResponse.getData());
                        view.showSuccess();

                    } else if (response.code() == 400) {
                        // For a 400 reply, progress stays on at this point. The callback's methods
                        // hide it, except retryWithTicket, which starts a new request. setView
                        // must come before handleResponse so the handler reports to this screen.
                        errorHandler.setView(createErrorCallback());
                        errorHandler.handleResponse(response.errorBody());

                    } else {
                        // Any other non-success status is treated as a server error.
                        view.hideProgress();
                        view.showServerErrorMessage();
                    }
                }

                @Override
                public void onFailure(Call<VehicleListResponse> call, Throwable t) {
                    view.hideProgress();
                    view.showTimeoutMessage();
                }
            });
        }
    }

    /**
     * Maps the error handler's callbacks onto this view: reloginFailed hides progress and shows the
     * timeout message, and loginRequired shows the empty state.
     */
    public BasePresenter.View2 createErrorCallback() {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showTimeoutMessage();
            }

            @Override
            public void handleResponse(ResponseBody errorResponse) {
                view.hideProgress();
                VehicleListResponse vehicleListResponse;
                // The error body is parsed into the same VehicleListResponse type, using a
                // converter from a newly created Retrofit instance, and its status text is shown
                // as the message.
                Converter converter = ApiClient
                        .createRetrofit()
                        .responseBodyConverter(VehicleListResponse.class, new Annotation[0]);
                try {
                    vehicleListResponse = (VehicleListResponse) converter.convert(errorResponse);
                    view.showMessage(vehicleListResponse.getStatus());
                } catch (IOException e) {
                    // An unreadable error body falls back to the generic server error message.
                    e.printStackTrace();
                    view.showServerErrorMessage();
                }
            }

            @Override
            public void retryWithTicket(String error) {
                // Rebuilds the request from the view and submits it again; the error string is
                // ignored.
                start();
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }
}
