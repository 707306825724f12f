/*
 * Reads and updates a dealer's notification settings over DealerNotificationApi and saves each
 * successful result in the local database before showing it. fetchSettings and saveSettings check
 * the network, remember their request in settingsQuery or settingsUpdate, and hand off to
 * requestSettings or postSettings. Both response handlers normalize the returned entity the same
 * way: the version is set to 1 and any null flag is set to true. On a 400, each path installs its
 * own retry callback on the LoginPresenter; a retry writes the new ticket id into the remembered
 * request and goes back through fetchSettings or saveSettings. The fetch path and the save path
 * report failures through differently named view methods.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.settings.NotificationSettingsEntity;
import com.valrelin.telemetics.retrofit.core.entities.settings.SettingsResponseEntity;
import com.valrelin.telemetics.retrofit.d.ticketsettings.TicketNotificationSettings;
import com.valrelin.telemetics.retrofit.d.ticketsettings.TicketVehicleRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationSettingsPresenter {

    private Context context;
    private DealerNotificationApi api;
    private DealerSettingContract.DealerSettingView view;
    private RealmDao db;
    /**
     * The last request passed to fetchSettings. The fetch retry callback edits it and sends it
     * again, so after a retry it holds the newer ticket id.
     */
    private TicketVehicleRequest settingsQuery;
    /**
     * The last update passed to saveSettings, kept for the save retry callback in the same way.
     */
    private TicketNotificationSettings settingsUpdate;
    /**
     * Receives the error body of each 400. Before each hand-off it is given a new callback that
     * matches the path that failed, fetch or save.
     */
    private LoginPresenter errorHandler;

    public NotificationSettingsPresenter(Context context, DealerSettingContract.DealerSettingView view, DealerNotificationApi dealerNotificationApi, RealmDao db, LoginPresenter errorHandler) {
        this.context = context;
        this.view = view;
        this.api = dealerNotificationApi;
        this.db = db;
        this.errorHandler = errorHandler;
    }

    /**
     * Callback given to errorHandler when a fetch gets a 400. Each method maps a recovery outcome
     * to a view state, and only retryWithTicket retries. settingsQuery must already be set by
     * fetchSettings.
     */
    public BasePresenter.View2 createFetchRetryCallback() {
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
                // Retry the fetch with the new ticket id
                settingsQuery.ticketId = error;
                // The retry goes through fetchSettings rather than requestSettings, so the network
                // check runs again and can close the view.
                fetchSettings(settingsQuery);
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }

    public void fetchSettings(TicketVehicleRequest ticketVehicleRequest) {
        // A fetch without a network closes the screen, while a save without a network shows a
        // message and keeps the screen open.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.closeView();
            return;
        }
        // Remembered before the request goes out, because the retry callback for a 400 response
        // reads it.
        settingsQuery = ticketVehicleRequest;
        requestSettings(ticketVehicleRequest);
    }

    public void saveSettings(TicketNotificationSettings ticketNotificationSettings) {
        if (!DeviceHelper.isNetworkAvailable(context)) {
            view.showNoInternetMessage();
            return;
        }
        // Stored before posting so that createSaveRetryCallback has an update to patch if the
        // server answers 400.
        settingsUpdate = ticketNotificationSettings;
        postSettings(ticketNotificationSettings);
    }

    /**
     * Counterpart of createFetchRetryCallback for saves. retryWithTicket patches settingsUpdate and
     * resubmits it, so use this only after saveSettings has stored an update.
     */
    public BasePresenter.View2 createSaveRetryCallback() {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                view.hideProgress();
                view.showTimeoutMessage();
            }

            @Override
            public void handleResponse(ResponseBody error) {
                view.hideProgress();
                view.showServerMessage();
            }

            @Override
            public void retryWithTicket(String error) {
                // Retry the update with the new ticket id
                settingsUpdate.ticketId = error;
                // saveSettings stores its argument again, so settingsUpdate stays the same object
                // across retries, with only its ticket id replaced.
                saveSettings(settingsUpdate);
            }

            @Override
            public void loginRequired() {
                view.hideProgress();
                view.showEmptyState();
            }
        };
    }

    /**
     * Calling this directly skips the network check and leaves settingsQuery as it was, which the
     * 400 retry path still reads.
     */
    public void requestSettings(TicketVehicleRequest querySettings) {
        view.showProgress();
        api.getSettings(querySettings.ticketId, querySettings.vehicleId)
                .enqueue(new Callback<SettingsResponseEntity>() {
                    @Override
                    public void onFailure(Call<SettingsResponseEntity> call, Throwable t) {
                        view.hideProgress();
                        view.showTimeout();
                    }

                    @Override
                    public void onResponse(Call<SettingsResponseEntity> call, Response<SettingsResponseEntity> response) {
                        if (response.isSuccessful()) {
                            view.hideProgress();
                            // getDataObject can be null even on a successful status. That case is
                            // reported as a server error after progress has already been hidden.
                            NotificationSettingsEntity notificationSettings = response.body().getDataObject();
                            if (notificationSettings != null) {
                                // The version is fixed at 1 whatever the server sent. Only null
                                // flags are replaced: a reply with dtc false and ecall absent is
                                // stored with dtc still false and ecall true.
                                notificationSettings.setVersion(1);
                                // Missing flags default to enabled
                                if (notificationSettings.getBcallNotificationEnabled() == null) {
                                    notificationSettings.setBcallNotificationEnabled(true);
                                }
                                if (notificationSettings.getEcallNotificationEnabled() == null) {
                                    notificationSettings.setEcallNotificationEnabled(true);
                                }
                                if (notificationSettings.getDtcNotificationEnabled() == null) {
                                    notificationSettings.setDtcNotificationEnabled(true);
                                }
                                if (notificationSettings.getMaintenanceNotificationEnabled() == null) {
                                    notificationSettings.setMaintenanceNotificationEnabled(true);
                                }
                                // Saved before showSettings, so the stored copy matches what the
                                // view displays.
                                db.save(notificationSettings);
                                view.showSettings(notificationSettings);
                            } else {
                                view.showServerError();
                            }
                        } else {
                            // Progress stays on here; the fetch retry callback hides it for its
                            // final outcomes, and a retry shows it again through requestSettings.
                            if (response.code() == 400) {
                                errorHandler.setView(createFetchRetryCallback());
                                errorHandler.handleResponse(response.errorBody());
                            } else {
                                view.hideProgress();
                                view.showServerError();
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as requestSettings, but failures show showTimeoutMessage and showServerMessage in
     * place of showTimeout and showServerError.
     */
    public void postSettings(TicketNotificationSettings ticketNotificationSettings) {
        view.showProgress();
        api.updateSettings(ticketNotificationSettings).enqueue(new Callback<SettingsResponseEntity>() {
            @Override
            public void onFailure(Call<SettingsResponseEntity> call, Throwable t) {
                view.hideProgress();
                view.showTimeoutMessage();
            }

            @Override
            public void onResponse(Call<SettingsResponseEntity> call, Response<SettingsResponseEntity> response) {
                if (response.isSuccessful()) {
                    view.hideProgress();
                    // As in requestSettings, a successful status with no data object still counts
                    // as a failure.
                    NotificationSettingsEntity notificationSettings = response.body().getDataObject();
                    if (notificationSettings != null) {
                        // This normalization repeats the one in requestSettings, so a change to
                        // the version or the defaults has to be made in both handlers.
                        notificationSettings.setVersion(1);
                        // Missing flags default to enabled
                        if (notificationSettings.getBcallNotificationEnabled() == null) {
                            notificationSettings.setBcallNotificationEnabled(true);
                        }
                        if (notificationSettings.getEcallNotificationEnabled() == null) {
                            notificationSettings.setEcallNotificationEnabled(true);
                        }
                        if (notificationSettings.getDtcNotificationEnabled() == null) {
                            notificationSettings.setDtcNotificationEnabled(true);
                        }
                        if (notificationSettings.getMaintenanceNotificationEnabled() == null) {
                            notificationSettings.setMaintenanceNotificationEnabled(true);
                        }
                        db.save(notificationSettings);
                        view.showSettings(notificationSettings);
                    } else {
                        // An empty data object uses showServerMessage, the save path's
                        // server-error method, after progress is hidden.
                        view.showServerMessage();
                    }
                } else {
                    // On a 400, retryWithTicket in the save callback replaces the ticket id and calls
                    // saveSettings again.
                    if (response.code() == 400) {
                        errorHandler.setView(createSaveRetryCallback());
                        errorHandler.handleResponse(response.errorBody());
                    } else {
                        view.hideProgress();
                        view.showServerMessage();
                    }
                }
            }
        });
    }
}
