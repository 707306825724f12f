/*
 * Drives the vehicle profile form. It fills the view model from the active vehicle stored in the
 * local database, then validates edits and posts them to the server. The edits are written back
 * locally only after the server accepts them. Entering edit mode also fetches the engine type list
 * for the view. Both network calls are enqueued asynchronously. A 400 reply goes to the shared
 * LoginPresenter together with a callback object from createErrorHandler, and other failures hide
 * progress and show a message through the view.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.request.vehicleregistration.VehicleInfo;
import com.valrelin.telemetics.retrofit.request.vehicleregistration.VehicleRegistrationRequest;
import com.valrelin.telemetics.retrofit.response.plain.ResponsePlain;
import com.valrelin.telemetics.retrofit.profile.model.response.EngineInfo;
import com.valrelin.telemetics.retrofit.profile.model.response.EngineTypesResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class VehicleProfilePresenterImpl implements VehicleProfileContract.Presenter {

    private Context context;
    private VehicleProfileContract.View view;
    private VehicleProfileViewModel viewModel;
    private VehicleProfileApi service;
    private RealmDao database;
    // First entry of the engine type list shown to the user
    private String emptyOption = "";

    /**
     * Handles 400 replies; its view is replaced with a fresh callback object before each use.
     */
    private LoginPresenter errorHandler;

    public VehicleProfilePresenterImpl(Context context, VehicleProfileContract.View view, VehicleProfileViewModel viewModel, VehicleProfileApi service, RealmDao database, LoginPresenter errorHandler) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.service = service;
        this.database = database;
        this.errorHandler = errorHandler;
    }

    /**
     * Does nothing unless a login record has at least one vehicle and the "active" query finds
     * one. In that case it copies the vehicle's fields into the view model and notifies bindings
     * once at the end.
     */
    @Override
    public void populateForm() {
        LoginEntity loginEntity = database.findFirst(LoginEntity.class);
        if(loginEntity != null && loginEntity.getVehicleInfoList() != null && loginEntity.getVehicleInfoList().size() > 0) {
            VehicleInfoListEntity vehicleInfo = database.findFirstByQuery(loginEntity.getVehicleInfoList(), "active");
            if(vehicleInfo != null) {
                viewModel.setPlate(vehicleInfo.getPlate());
                viewModel.setBrand(vehicleInfo.getBrand());
                viewModel.setModel(vehicleInfo.getModel());
                viewModel.setColor(vehicleInfo.getColor());
                viewModel.setEngineType(vehicleInfo.getEngineType());
                if(vehicleInfo.getRegistrationDate() != null) {
                    // The stored Date is formatted in UTC with the app date pattern, so a date
                    // saved as 00:00 UTC shows as that same day in any device time zone.
                    // saveToDatabase and submit parse it back the same way.
                    viewModel.setRegistrationDate(new DateTime(vehicleInfo.getRegistrationDate(), DateTimeZone.UTC).toString(context.getString(R.string.app_date_format)));
                } else {
                    viewModel.setRegistrationDate(null);
                }
                viewModel.notifyChange();
            }
        }
    }

    /**
     * Called from the success branch of submit, so the local record changes only after the server
     * has accepted the update. The writes to the active vehicle run inside one transaction. The
     * text values are stored as the view model holds them, while the request sent trimmed copies.
     */
    public void saveToDatabase(VehicleProfileViewModel viewModel) {
        LoginEntity loginEntity = database.findFirst(LoginEntity.class);
        if(loginEntity != null) {
            database.beginTransaction();
            VehicleInfoListEntity vehicleInfo = database.findFirstByQuery(loginEntity.getVehicleInfoList(), "active");
            vehicleInfo.setPlate(viewModel.getPlate());
            vehicleInfo.setBrand(viewModel.getBrand());
            vehicleInfo.setModel(viewModel.getModel());
            vehicleInfo.setColor(viewModel.getColor());
            vehicleInfo.setEngineType(viewModel.getEngineType());
            // Reverses the formatting in populateForm: the text is read as a local date-time with
            // the app pattern and pinned to UTC before conversion to Date.
            vehicleInfo.setRegistrationDate(LocalDateTime.parse(viewModel.getRegistrationDate(), DateTimeFormat.forPattern(context.getString(R.string.app_date_format))).toDateTime(DateTimeZone.UTC).toDate());
            database.commitTransaction();
        }
    }

    /**
     * Runs every validator even after one fails, so each field's validate() is called in a single
     * pass. It counts the failures and returns true only when there are none. Engine type is not
     * among the validated fields.
     */
    public boolean isFormValid() {
        List<Validator> validators = new ArrayList<>();
        validators.add(viewModel.plate);
        validators.add(viewModel.brand);
        validators.add(viewModel.model);
        validators.add(viewModel.color);
        validators.add(viewModel.registrationDate);

        int errors = 0;
        for(int i = 0; i < validators.size(); i++) {
            Validator validator = validators.get(i);
            if(!validator.validate()) {
                errors++;
            }
        }
        return errors == 0;
    }

    /**
     * The steps run in order: validation, then the network check, then building and sending the
     * request. An invalid form returns without any message from here.
     */
    @Override
    public void submit() {
        if(!isFormValid()) {
           return;
        }

        if(!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
            return;
        }

        LoginEntity loginEntity = database.findFirst(LoginEntity.class);
        // The ticket comes from the login record and the vehicle id from the active vehicle's
        // amId. Text fields are trimmed, engine type is sent as selected, and the date is
        // converted as in saveToDatabase.
        VehicleRegistrationRequest request = new VehicleRegistrationRequest()
            .setTicketId(loginEntity.getTicketId())
            .setVehicleId(database.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId())
            .setVehicleInfo(new VehicleInfo()
                .setPlate(StringUtils.trimSafe(viewModel.getPlate()))
                .setBrand(StringUtils.trimSafe(viewModel.getBrand()))
                .setModel(StringUtils.trimSafe(viewModel.getModel()))
                .setColor(StringUtils.trimSafe(viewModel.getColor()))
                .setEngineType(viewModel.getEngineType())
                .setRegistrationDate(LocalDateTime.parse(viewModel.getRegistrationDate(), DateTimeFormat.forPattern(context.getString(R.string.app_date_format))).toDateTime(DateTimeZone.UTC).toDate())
            );
        // Progress stays visible through a 400 reply until one of the createErrorHandler callbacks
        // hides it.
        view.showProgress();
        service.updateVehicle(request).enqueue(new Callback<ResponsePlain>() {
            @Override
            public void onResponse(Call<ResponsePlain> call, Response<ResponsePlain> response) {
                if(response.isSuccessful()) {
                    view.hideProgress();
                    saveToDatabase(viewModel);
                    view.leaveEditMode();
                } else if (response.code() == 400) {
                    // A 400 reply is handed to the shared error handler with a callback bound to
                    // this screen; that callback's retryWithTicket re-runs submit from validation.
                    errorHandler.setView(createErrorHandler());
                    errorHandler.handleResponse(response.errorBody());
                } else {
                    view.hideProgress();
                    view.showServerErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<ResponsePlain> call, Throwable throwable) {
                // A transport failure with no reply shows the generic server error here, whereas
                // loadEngineTypes shows a timeout message in the same case.
                view.hideProgress();
                view.showServerErrorMessage();
            }
        });
    }

    /**
     * Switches the form to edit mode and refreshes bindings before requesting the engine types
     * that the edit form lists.
     */
    @Override
    public void startEditing() {
        viewModel.setEditing(true);
        viewModel.notifyChange();
        loadEngineTypes();
    }

    /**
     * The view model's loadFailed flag records the outcome. It is set when offline, on non-400
     * errors and on transport failure, and cleared on success; a 400 reply leaves it unchanged.
     */
    @Override
    public void loadEngineTypes() {
        if(!DeviceHelper.isNetworkAvailable(context)) {
            viewModel.setLoadFailed(true);
            viewModel.notifyChange();
            view.showNoInternetMessage();
            return;
        }

        view.showProgress();
        service.getEngineTypes().enqueue(new Callback<EngineTypesResponse>() {
            @Override
            public void onResponse(Call<EngineTypesResponse> call, Response<EngineTypesResponse> response) {
                    if(response.isSuccessful()) {
                        view.hideProgress();
                        viewModel.setLoadFailed(false);
                        viewModel.notifyChange();
                        // The list always starts with emptyOption, followed by each engine type in
                        // reply order, so a reply with two entries gives the view three items.
                        List<String> engineTypes = new ArrayList<>();
                        engineTypes.add(emptyOption);
                        for (EngineInfo engineInfo : response.body().dataObjects) {
                            engineTypes.add(engineInfo.engineType);
                        }
                        view.showEngineTypes(engineTypes);
                    } else if (response.code() == 400) {
                        errorHandler.setView(createErrorHandler());
                        errorHandler.handleResponse(response.errorBody());
                    } else {
                        viewModel.setLoadFailed(true);
                        viewModel.notifyChange();
                        view.hideProgress();
                        view.showServerErrorMessage();
                    }
            }

            @Override
            public void onFailure(Call<EngineTypesResponse> call, Throwable throwable) {
                viewModel.setLoadFailed(true);
                viewModel.notifyChange();
                view.hideProgress();
                view.showTimeoutMessage();
            }
        });
    }

    /**
     * Builds a new callback each time a 400 reply is handled. Each of its methods except
     * retryWithTicket hides the progress shown before the request.
     */
    public BasePresenter.View2 createErrorHandler() {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showTimeoutMessage();
            }

            @Override
            public void handleResponse(ResponseBody errorBody) {
                view.hideProgress();
                // The error body is decoded through a converter from a newly created Retrofit
                // instance, and its status text is shown as the message. An IOException while
                // decoding falls back to the generic server error.
                Converter converter = ApiClient.createRetrofit()
                    .responseBodyConverter(ResponsePlain.class, new Annotation[0]);
                try {
                    ResponsePlain response = (ResponsePlain) converter.convert(errorBody);
                    view.showMessage(response.getStatus());
                } catch (IOException e) {
                    e.printStackTrace();
                    view.showServerErrorMessage();
                }
            }

            @Override
            public void retryWithTicket(String errorMessage) {
                submit();
            }

            // Shows the empty state instead of the form when the handler reports that a new login
            // is needed.
            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }
}
