/*
 * Fetches alert pages through AlertService, keeps the Realm MessageEntity table in step with them,
 * and then tells the view to redraw. loadInitial leads to requestPage, which replaces the whole
 * table with the returned messages, while loadMore leads to requestRefresh, which appends them and
 * shows a loading footer while it waits. Both fall back to redisplaying the cache when offline. A
 * 400 reply hands the error body to a new LoginPresenter, whose callbacks retry the same request
 * with the ticket they are given, send the user to login, or report a server error.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import okhttp3.ResponseBody;

import android.content.Context;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.messages2.MessageEntity;
import com.valrelin.telemetics.retrofit.core.entities.messages2.MessageResponseEntity;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketPageRequest;

import io.realm.RealmList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertListPresenter implements AlertContract.AlertPresenter {

    private AlertContract.AlertView view;
    /**
     * Kept only for isAdded checks: replies can arrive after the fragment is detached, and view
     * calls then would touch views and resources that are gone.
     */
    private AlertListFragment fragment;
    private AlertService service;
    private RealmDao database;
    private Context context;
    private SessionStore cacheStore;

    public AlertListPresenter(Context context, AlertContract.AlertView view, AlertListFragment alertFragment, AlertService service
            , RealmDao database, SessionStore cacheStore) {

        this.context = context;
        this.view = view;
        this.fragment = alertFragment;
        this.service = service;
        this.database = database;
        this.cacheStore = cacheStore;
    }

    @Override
    public void loadInitial(TicketPageRequest paging) {

        // Offline, no request is sent; the list is rebuilt from whatever the database holds and
        // any progress UI is cleared.
        if (DeviceHelper.isNetworkAvailable(context)) {
            requestPage(paging);
        } else {
            view.refreshListView();
            view.hideProgress();
        }
    }

    @Override
    public void loadMore(TicketPageRequest paging) {

        // Same offline fallback as loadInitial, which also resets the view's page counter through
        // refreshListView.
        if (DeviceHelper.isNetworkAvailable(context)) {
            requestRefresh(paging);
        } else {
            view.refreshListView();
            view.hideProgress();
        }
    }

    public void requestPage(final TicketPageRequest paging) {

        // The call is enqueued, so both callbacks run later on Retrofit's callback executor and
        // this method returns at once.
        Call<MessageResponseEntity> getMessageData = service.fetchAlerts(paging);

        getMessageData.enqueue(new Callback<MessageResponseEntity>() {
            @Override
            public void onFailure(Call<MessageResponseEntity> call, Throwable t) {

               if(fragment!=null && fragment.isAdded()){
                   view.refreshListView();
                    view.onRequestTimeout();
                }
            }

            @Override
            public void onResponse(Call<MessageResponseEntity> call, Response<MessageResponseEntity> response) {

                if (response.isSuccessful()) {
                    RealmList<MessageEntity> messages = response.body().getDataObject().getMessages();

                    if (messages != null) {

                        // The table is cleared only when the reply carries a message list, so a
                        // reply with a null list keeps the cached rows.
                        database.deleteAll(MessageEntity.class);

                        for (MessageEntity m : messages) {

                            // Each save has its own try, so one message that fails to store is
                            // skipped and the rest are still saved.
                            try {
                                database.save(m);
                            } catch (Exception e) {
                            }
                        }

                        if(fragment!=null && fragment.isAdded())
                            view.refreshListView();
                    } else {
                        if(fragment!=null && fragment.isAdded())
                            view.refreshListView();
                    }
                } else if (response.code() == 400) {

                    // Renews the ticket and retries the request with it
                    LoginPresenter p = new LoginPresenter(database, cacheStore);
                    // retryWithTicket retries with the ticket it receives, and loginRequired sends the
                    // user to login. The other two callbacks report a server error.
                    p.setView( new BasePresenter.View2() {
                        @Override
                        public void reloginFailed() {

                            if(fragment!=null && fragment.isAdded()) {
                                view.refreshListView();
                                view.onServerError();
                            }
                        }

                        @Override
                        public void handleResponse(ResponseBody body) {

                            if(fragment!=null && fragment.isAdded()) {
                                view.refreshListView();
                                view.onServerError();
                            }
                        }

                        @Override
                        public void retryWithTicket(String ticketId) {
                            // The ticket is written into the same paging object, so the retried
                            // request sends the same page with the new ticket.
                            paging.ticketId = ticketId;
                            requestPage(paging);
                        }

                        @Override
                        public void loginRequired() {
                            if(fragment!=null && fragment.isAdded())
                            view.navigateToLogin();
                        }
                    });
                    // LoginPresenter reads the 400 body and decides which of the four View2
                    // callbacks above to invoke.
                    p.handleResponse(response.errorBody());

                } else {

                    if(fragment!=null && fragment.isAdded()) {
                        view.refreshListView();
                        view.onServerError();
                    }
                }
            }
        });
    }

    public void requestRefresh(final TicketPageRequest paging) {

        // The footer is shown before the request is sent and is hidden on every outcome that
        // reaches a still-added fragment.
        view.showFooter();

        Call<MessageResponseEntity> getMessageData = service.fetchAlerts(paging);

        getMessageData.enqueue(new Callback<MessageResponseEntity>() {

            @Override
            public void onFailure(Call<MessageResponseEntity> call, Throwable t) {

                if(fragment!=null && fragment.isAdded()) {
                    view.hideFooter();
                    view.onRequestTimeout();
                }
            }

            @Override
            public void onResponse(Call<MessageResponseEntity> call, Response<MessageResponseEntity> response) {

                if (response.isSuccessful()) {

                    // Footer and progress are cleared before the body is read, so an empty page
                    // still stops the loading indicator.
                    if(fragment!=null && fragment.isAdded()) {
                        view.hideFooter();
                        view.hideProgress();
                    }
                    RealmList<MessageEntity> getMessages = response.body().getDataObject().getMessages();
                    // An empty or missing page saves nothing and does not call updateListView, so
                    // page stays the same and the next scroll to the bottom asks for the same page
                    // again.
                    if (getMessages != null && getMessages.size() > 0) {

                        // Rows are saved on top of the existing table without deleting anything,
                        // which is what lets updateListView show every page loaded so far.
                        for (MessageEntity m : getMessages)
                            database.save(m);

                        if(fragment!=null && fragment.isAdded())
                            view.updateListView();
                    }

                } else if (response.code() == 400) {

                    // Renews the ticket and retries the request with it
                    LoginPresenter p = new LoginPresenter(database, cacheStore);
                    p.setView(new BasePresenter.View2() {
                        @Override
                        public void reloginFailed() {

                            if(fragment!=null && fragment.isAdded()) {
                                view.hideFooter();
                                view.onServerError();
                            }
                        }

                        @Override
                        public void handleResponse(ResponseBody body) {

                            if(fragment!=null && fragment.isAdded()) {
                                view.hideFooter();
                                view.onServerError();
                            }
                        }

                        @Override
                        public void retryWithTicket(String ticketId) {
                            paging.ticketId = ticketId;
                            // The retry goes back through requestRefresh, so the footer is shown
                            // again for the new attempt.
                            requestRefresh(paging);
                        }

                        @Override
                        public void loginRequired() {

                            // The footer is removed before leaving, so a spinner row is not left
                            // in the list.
                            if(fragment!=null && fragment.isAdded()){
                                view.hideFooter();
                                view.navigateToLogin();
                            }
                        }
                    });
                    p.handleResponse(response.errorBody());
                } else {
                    if(fragment!=null && fragment.isAdded()){
                        view.hideFooter();
                        view.onServerError();
                    }
                }
            }
        });
    }

}
