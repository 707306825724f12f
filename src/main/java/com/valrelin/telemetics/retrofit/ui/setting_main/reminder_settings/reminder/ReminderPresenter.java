/*
 * Decides from the reminder settings whether to create a maintenance notification on the server,
 * then sends it and reports the result to a ReminderView. loadReminder stores the request in
 * pendingRequest and checks the enabled flags and the filled fields before calling
 * fetchNotification. fetchNotification checks connectivity, posts the request and caches a
 * returned MaintenanceAlertEntity in place of the stored ones. A 400 is passed to LoginPresenter
 * with the callback from createErrorCallback, whose retry sends pendingRequest again with a new
 * ticket id.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.reminder;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.valrelin.telemetics.retrofit.request.alert.MileageAlertRequest;
import com.valrelin.telemetics.retrofit.response.dataobject.DataObjectResponse;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.ReminderSettingsViewModel;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.mvp.ReminderService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReminderPresenter {

    ReminderContract.ReminderView view;
    ReminderSettingsViewModel navigator;
    ReminderService service;
    RealmDao database;
    Context context;
    LoginPresenter errorHandler;
    /**
     * Kept for the retry after a 400. The retry changes its ticketId in place, and since this is
     * the same object the caller passed in, the caller's request changes too.
     */
    MileageAlertRequest pendingRequest;

    public ReminderPresenter(Context mContext, ReminderContract.ReminderView view, ReminderSettingsViewModel navigator, ReminderService service, RealmDao database, LoginPresenter errorHandler) {
        this.context = mContext;
        this.view = view;
        this.navigator = navigator;
        this.service = service;
        this.database = database;
        this.errorHandler = errorHandler;
    }

    /**
     * Callback given to LoginPresenter after a 400. retryWithTicket puts the received token into
     * pendingRequest's ticketId and sends the request again. pendingRequest is only set in
     * loadReminder, so that must have run first.
     */
    public BasePresenter.View2 createErrorCallback() {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showNetworkError2();
            }

            @Override
            public void handleResponse(ResponseBody response) {
                view.hideProgress();
                view.showServerError2();
            }

            @Override
            public void retryWithTicket(String token) {
                pendingRequest.ticketId = token;
                fetchNotification(pendingRequest);
            }

            @Override
            public void loginRequired() {
                ReminderPresenter.this.view.hideProgress();
                ReminderPresenter.this.view.showEmptyState();
            }

        };
    }

    public void fetchNotification(MileageAlertRequest request) {
        // When offline, only a message is shown and no progress starts, so no hideProgress call is
        // needed.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
        } else {
            view.showProgress();
            service.createMaintenanceNotification(request).enqueue(new Callback<DataObjectResponse>() {
                @Override
                public void onFailure(Call<DataObjectResponse> call, Throwable throwable) {
                    view.hideProgress();
                    view.showNetworkError2();
                }

                @Override
                public void onResponse(Call<DataObjectResponse> call, Response<DataObjectResponse> response) {
                    if (response.isSuccessful()) {
                        view.hideProgress();
                        MaintenanceAlertEntity reminder = response.body().dataObject;
                        if (reminder != null) {
                            // All stored alerts are removed first, so the saved reply is not kept
                            // next to older MaintenanceAlertEntity rows.
                            database.deleteAll(MaintenanceAlertEntity.class);
                            database.save(reminder);
                            view.showReminder(reminder);
                        }
                    } else {
                        // A 400 leaves progress visible until a callback method from
                        // createErrorCallback hides it or a retry restarts it.
                        if (response.code() == 400) {
                            errorHandler.setView(createErrorCallback());
                            errorHandler.handleResponse(response.errorBody());
                        } else {
                            view.hideProgress();
                            view.showServerError2();
                        }
                    }
                }
            });
        }
    }

    /**
     * Outcomes by flag: with the mileage reminder on and scheduled maintenance off, the request is
     * sent only when a filled pair has a non-zero value, and the disabled notice is shown for "0".
     * With both flags off, it is sent whatever the fields hold. With scheduled maintenance on,
     * nothing is sent. For example, on/off with a start date and periodInMonths "0" shows the
     * disabled notice, while periodInMonths "6" calls fetchNotification.
     */
    public void loadReminder(MileageAlertRequest request, boolean isMileageReminderEnabled, boolean isScheduledMaintenanceEnabled) {

        // Stored before any check, so a later retry uses this request even when this call sends
        // nothing.
        this.pendingRequest = request;

        // The start-date pair is tested before the mileage pair below, so when both pairs are
        // filled only periodInMonths decides.
        boolean isMileageSet = request.startDate != null && !StringUtils.isBlank(request.periodInMonths);
        boolean isScheduledMaintenanceSet = !StringUtils.isBlank(request.startingMileage) && !StringUtils.isBlank(request.mileageInterval);

        if (isMileageReminderEnabled) {
            if ((isMileageSet || isScheduledMaintenanceSet) && !isScheduledMaintenanceEnabled) {
                if (isMileageSet) {
                    // This is string equality, so only the exact text "0" counts as disabled; "00"
                    // would be sent.
                    if (request.periodInMonths.equals("0")) {
                        view.showDisabledReminder();
                    } else {
                        fetchNotification(request);
                    }
                } else {
                    // Reached only when the start-date pair is incomplete, so the outer condition
                    // already makes this test true.
                    if (isScheduledMaintenanceSet) {
                        if (request.mileageInterval.equals("0")) {
                            view.showDisabledReminder();
                        } else {
                            fetchNotification(request);
                        }
                    }
                }
            }
        } else {
            // With the mileage reminder off, the field checks are skipped entirely and only the
            // scheduled-maintenance flag decides.
            if (!isScheduledMaintenanceEnabled) {
                fetchNotification(request);
            }
        }
    }
}
