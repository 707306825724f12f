/*
 * Fetches one message by id and routes it to a detail screen chosen from its category and type.
 * fetchPushMessage stores the request, shows progress and enqueues the call, and a success hides
 * progress and calls exactly one open method on the view. A 400 goes to the shared LoginPresenter
 * with callbacks from createErrorHandler, whose retry reuses the stored request. Other HTTP errors
 * call onRetry, and network failures show the message as unavailable.
 */
package com.valrelin.telemetics.retrofit.ui.push_notification_detail;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;
import com.valrelin.telemetics.retrofit.core.entities.notifications.MessageResponse;
import com.valrelin.telemetics.retrofit.request.ticketid.TicketIdRequest;

public class PushNotificationPresenter {
    /**
     * Last request sent. It is kept so that retryWithTicket can resend it with a new ticket id.
     */
    private TicketIdRequest request;
    private PushNotificationService service;
    private RealmDao database;
    private PushNotificationContract.View2 view;
    /**
     * One LoginPresenter serves all calls; setView replaces its callbacks before each 400 is
     * handled.
     */
    private LoginPresenter errorHandler;

    public PushNotificationPresenter(PushNotificationContract.View2 view,
                                     PushNotificationService service,
                                     RealmDao database,
                                     LoginPresenter errorHandler) {
        this.view = view;
        this.service = service;
        this.database = database;
        this.errorHandler = errorHandler;
    }

    /**
     * reloginFailed and handleResponse report the message as unavailable; loginRequired shows the empty
     * state; retryWithTicket retries with the returned ticket id.
     */
    public BasePresenter.View2 createErrorHandler() {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showMessageUnavailable();
            }

            @Override
            public void retryWithTicket(String result){
                // Retry the last request with the new ticket id
                request.ticketId=result;
                fetchPushMessage(request);
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }

            @Override
            public void handleResponse(ResponseBody apiError) {
                view.hideProgress();
                view.showMessageUnavailable();
            }

        };
    }


    public void fetchPushMessage(TicketIdRequest pageRequest) {
        // Stored before the call, so a retry set off by this call's 400 resends this same request.
        request = pageRequest;

        view.showProgress();
        Call<MessageResponse> call = service.fetchMessage(pageRequest);
        call.enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                if (response.isSuccessful()) {
                    MessageEntity message = response.body().getDataObject().getMessage();

                    view.hideProgress();
                    // All matching here ignores case. Category OBD_ALERTS or MAINTENANCE_ALERTS
                    // picks an alert screen by type: MILEAGE or TIME go to maintenance,
                    // OBD_CONNECTION goes to OBD reconnect, and anything else goes to the plain
                    // alert screen. Any other category, null included, opens news. Example:
                    // category "maintenance_alerts" with type "Time" opens the maintenance screen.
                    if ("OBD_ALERTS".equalsIgnoreCase(message.getCategory()) || "MAINTENANCE_ALERTS".equalsIgnoreCase(message.getCategory()))
                    {
                        if("MILEAGE".equalsIgnoreCase(message.getType()) ||"TIME".equalsIgnoreCase(message.getType()))
                        {
                            view.openMaintenanceDetail(message);
                        }
                        else if ("OBD_CONNECTION".equalsIgnoreCase(message.getType()))
                        {
                            view.openObdReconnectDetail(message);
                        }
                        else
                        {
                            view.openAlertDetail(message);
                        }
                    } else {
                        view.openNewsDetail(message);
                    }

                } else {
                    // The 400 body goes to the shared LoginPresenter. Its outcome comes back
                    // through the callbacks built by createErrorHandler.
                    if (response.code() == 400) {
                        errorHandler.setView(createErrorHandler());
                        errorHandler.handleResponse(response.errorBody());

                    } else {
                        view.hideProgress();
                        view.onRetry();
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                // A network failure is shown the same way as an unavailable message.
                view.hideProgress();
                view.showMessageUnavailable();
            }

        });

    }
}
