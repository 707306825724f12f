/*
 * Loads one maintenance notification from the server and hands the outcome to a NotificationView.
 * loadNotification checks connectivity, remembers the request in pendingQuery and calls
 * fetchNotification, which shows progress and enqueues the Retrofit call. A successful reply that
 * carries a body object replaces the cached MaintenanceAlertEntity rows in the database and is
 * then displayed. A 400 goes to LoginPresenter together with the callback from
 * createErrorCallback, which can send the remembered request again with a new ticket id.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.notification;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.valrelin.telemetics.retrofit.request.alert.TicketVehicleIds;
import com.valrelin.telemetics.retrofit.response.dataobject.DataObjectResponse;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.ReminderSettingsViewModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationPresenter {

    private NotificationContract.NotificationView view;
    private ReminderSettingsViewModel navigator;
    private NotificationApi service;
    private RealmDao database;
    private Context context;
    private LoginPresenter errorHandler;
    /**
     * Holds the last request passed through loadNotification. The retry callback rewrites its
     * ticketId, so it must be set before a 400 can be handled.
     */
    private TicketVehicleIds pendingQuery;

    public NotificationPresenter(Context mContext, NotificationContract.NotificationView view, ReminderSettingsViewModel navigator, NotificationApi service, RealmDao database, LoginPresenter errorHandler) {
        this.context = mContext;
        this.view = view;
        this.navigator = navigator;
        this.service = service;
        this.database = database;
        this.errorHandler = errorHandler;
    }

    /**
     * Callback given to LoginPresenter after a 400. retryWithTicket puts the new token into
     * pendingQuery's ticketId and reloads through loadNotification, so the network is checked
     * again before retrying.
     */
    public BasePresenter.View2 createErrorCallback() {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showNetworkError();
            }

            @Override
            public void handleResponse(ResponseBody response) {
                view.hideProgress();
                view.showServerError();
            }

            @Override
            public void retryWithTicket(String token) {
                pendingQuery.ticketId = token;
                loadNotification(pendingQuery);
            }

            @Override
            public void loginRequired() {
                NotificationPresenter.this.view.hideProgress();
                NotificationPresenter.this.view.showEmptyState();
            }

        };
    }

    /**
     * When offline, the view is closed and pendingQuery keeps its previous value. Calling
     * fetchNotification directly skips both the network check and the remembering of the request.
     */
    public void loadNotification(TicketVehicleIds request) {
         /*
        check if device connected to the network before you do anything
        if device is not connected to the network, close view
        otherwise, proceed to fetch data from server
         */
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.closeView();
        } else {
            this.pendingQuery = request;
            fetchNotification(request);
        }
    }

    public void fetchNotification(TicketVehicleIds request) {
        view.showProgress();
        service.getMaintenanceNotification(request.ticketId, request.vehicleId).enqueue(new Callback<DataObjectResponse>() {
            @Override
            public void onFailure(Call<DataObjectResponse> call, Throwable throwable) {
                view.hideProgress();
                view.showNetworkError();
            }

            @Override
            public void onResponse(Call<DataObjectResponse> call, Response<DataObjectResponse> response) {
                if (response.isSuccessful()) {
                    view.hideProgress();
                    MaintenanceAlertEntity reminder = response.body().dataObject;
                    if (reminder != null) {
                        // Every stored MaintenanceAlertEntity is deleted before the new one is
                        // saved, so earlier alerts are not kept alongside it.
                        database.deleteAll(MaintenanceAlertEntity.class);
                        database.save(reminder);
                        view.showReminder(reminder);
                    } else {
                        // A successful status whose body has no dataObject is treated as a server
                        // error.
                        view.showServerError();
                    }
                } else {
                    // Progress stays visible on a 400. Each callback method hides it, except
                    // retryWithTicket, which starts a new request that shows progress again.
                    if (response.code() == 400) {
                        // setView must come before handleResponse so that LoginPresenter reports
                        // to this presenter's callback. A new callback is built for each 400.
                        errorHandler.setView(createErrorCallback());
                        errorHandler.handleResponse(response.errorBody());
                    } else {
                        view.hideProgress();
                        view.showServerError();
                    }
                }
            }
        });
    }
}
