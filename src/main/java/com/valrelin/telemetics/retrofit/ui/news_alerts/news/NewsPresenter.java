/*
 * Loads the news message list into the local Realm cache and drives the list view's progress,
 * refresh, empty and error states. loadNews and refreshNews first check connectivity, then start
 * fetchNews or fetchRefreshedNews, which run asynchronously through Retrofit's enqueue. A 400
 * response is passed to a new LoginPresenter whose callbacks come from createFetchErrorHandler or
 * createRefreshErrorHandler. A retry with a new ticket id re-enters the same fetch method with the
 * same request object. Error and failure paths change the view only while the fragment is added.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.news;

import okhttp3.ResponseBody;

import io.realm.RealmList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.BasePresenter;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;
import com.valrelin.telemetics.retrofit.core.entities.messages.MessagesResponse;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketPageRequest;

public class NewsPresenter implements NewsContract.Presenter {

    private NewsService service;
    private RealmDao database;
    private NewsContract.View2 view;
    /**
     * Used only as a lifecycle guard. Error and failure callbacks update the view only when this
     * is non-null and isAdded() is true, so a late response after the fragment detached changes
     * nothing on screen.
     */
    private NewsListFragment fragment;
    /**
     * Passed to DeviceHelper for the connectivity check and used for nothing else here.
     */
    private android.content.Context Context;
    private SessionStore sessionStore;

    public NewsPresenter(android.content.Context context,
                         NewsContract.View2 view,
                         NewsListFragment fragment,
                         NewsService service,
                         RealmDao database,
                         SessionStore sessionStore) {
        this.Context = context;
        this.view = view;
        this.fragment = fragment;
        this.service = service;
        this.database = database;
        this.sessionStore = sessionStore;
    }

    /**
     * Without a network no request is made. Progress is hidden and the empty state is shown at
     * once, and the cached messages are left untouched.
     */
    @Override
    public void loadNews(final TicketPageRequest pageRequest) {
        if (DeviceHelper.isNetworkAvailable(Context)) {
            fetchNews(pageRequest);
        } else {
            view.hideProgress();
            view.showEmptyState();
        }
    }

    @Override
    public void refreshNews(TicketPageRequest pageRequest) {
        if (DeviceHelper.isNetworkAvailable(Context)) {
            fetchRefreshedNews(pageRequest);
        } else {
            view.hideProgress();
            view.showEmptyState();
        }
    }

    /**
     * Initial load path. On success it replaces the cache and only hides progress; it does not
     * call showNews here.
     */
    public void fetchNews(final TicketPageRequest pageRequest) {
        Call<MessagesResponse> call = service.fetchMessages(pageRequest);
        call.enqueue(new Callback<MessagesResponse>() {
            @Override
            public void onResponse(Call<MessagesResponse> call, Response<MessagesResponse> response) {
                if (response.isSuccessful()) {
                    RealmList<MessageEntity> messageList = response.body().getDataObject().getMessages();

                    // The cache is cleared only when at least one message arrived, so a null or
                    // empty list keeps what was stored before. Example: 5 returned messages delete
                    // the old rows and save all 5, while 0 returned messages leave the table as it
                    // was.
                    if (messageList != null && messageList.size() > 0) {

                        // Deleting before saving means messages the server no longer returns do
                        // not stay in the cache.
                        database.deleteAll(MessageEntity.class);

                        for (final MessageEntity Messages : messageList) {
                            database.save(Messages);
                        }
                    }
                    view.hideProgress();
                } else {
                    // A 400 is not shown directly. The error body goes to a LoginPresenter, which
                    // reports back through one of the createFetchErrorHandler callbacks: relogin
                    // failure, retry with a ticket, login required or a plain error.
                    if (response.code() == 400) {
                        // Resolve the error body; a new ticket id retries the request
                        LoginPresenter errorResolver = new LoginPresenter(database, sessionStore);
                        errorResolver.setView(createFetchErrorHandler(pageRequest));
                        errorResolver.handleResponse(response.errorBody());
                    } else {
                        // Any other HTTP error ends the load with the server error message.
                        if (fragment != null && fragment.isAdded()) {
                            view.hideProgress();
                            view.showServerErrorMessage();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MessagesResponse> call, Throwable t) {
                // Network failures arrive here instead of onResponse and are always shown as a
                // timeout.
                if (fragment != null && fragment.isAdded()) {
                    view.hideProgress();
                    view.showTimeoutMessage();
                }
            }
        });
    }

    /**
     * Refresh path. Unlike fetchNews, nothing is deleted first: a fetched message replaces the
     * cached one with its id, and a new one is added. An empty but non-null list still calls
     * showNews; only a null list shows the empty state.
     */
    public void fetchRefreshedNews(final TicketPageRequest pageRequest) {
        // Each later outcome hides this indicator again. On a ticket retry it is shown once more,
        // because the retry re-enters this method.
        view.showRefreshing();

        Call<MessagesResponse> call = service.fetchMessages(pageRequest);
        call.enqueue(new Callback<MessagesResponse>() {
            @Override
            public void onResponse(Call<MessagesResponse> call, Response<MessagesResponse> response) {
                if (response.isSuccessful()) {
                    // Refreshing is hidden before the list is checked, so it stops even when the
                    // empty state follows.
                    view.hideRefreshing();

                    RealmList<MessageEntity> messageList = response.body().getDataObject().getMessages();

                    if (messageList != null) {
                        for (final MessageEntity Messages : messageList) {
                            database.save(Messages);
                        }
                        view.showNews();
                    } else {
                        view.showEmptyState();
                    }
                } else {
                    // Same 400 handling as fetchNews, but the callbacks come from
                    // createRefreshErrorHandler, so they clear the refresh indicator rather than
                    // the progress indicator.
                    if (response.code() == 400) {
                        // Resolve the error body; a new ticket id retries the request
                        LoginPresenter errorResolver = new LoginPresenter(database, sessionStore);
                        errorResolver.setView(createRefreshErrorHandler(pageRequest));
                        errorResolver.handleResponse(response.errorBody());
                    } else {
                        if (fragment != null && fragment.isAdded()) {
                            view.hideRefreshing();
                            view.showServerErrorMessage();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MessagesResponse> call, Throwable t) {
                if (fragment != null && fragment.isAdded()) {
                    view.hideRefreshing();
                    view.showTimeoutMessage();
                }
            }


        });

    }

    /**
     * Maps error-resolver callbacks to the list view. retryWithTicket writes the new ticket id into the
     * same request object, which the caller also sees, and loads it again.
     */
    BasePresenter.View2 createFetchErrorHandler(final TicketPageRequest request) {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                if (fragment != null && fragment.isAdded()) {
                    view.hideProgress();
                    view.showServerErrorMessage();
                }
            }

            @Override
            public void retryWithTicket(String ticketId) {
                request.ticketId = ticketId;
                // The retry calls fetchNews directly, so it skips the network check in loadNews.
                fetchNews(request);
            }

            @Override
            public void loginRequired() {
                // Only shows the login prompt; the progress indicator is left as it is.
                if (fragment != null && fragment.isAdded()) {
                    view.showLoginRequired();
                }
            }

            @Override
            public void handleResponse(ResponseBody apiError) {
                if (fragment != null && fragment.isAdded()) {
                    view.hideProgress();
                    view.showServerErrorMessage();
                }
            }
        };
    }

    /**
     * Same mapping as createFetchErrorHandler for the refresh path. Each outcome hides the refresh
     * indicator, loginRequired included, and retryWithTicket re-enters fetchRefreshedNews with the
     * updated request.
     */
    BasePresenter.View2 createRefreshErrorHandler(final TicketPageRequest request) {
        return new BasePresenter.View2() {
            @Override
            public void reloginFailed() {
                if (fragment != null && fragment.isAdded()) {
                    view.hideRefreshing();
                    view.showServerErrorMessage();
                }
            }

            @Override
            public void retryWithTicket(String ticketId) {
                request.ticketId = ticketId;
                fetchRefreshedNews(request);
            }

            @Override
            public void loginRequired() {
                if (fragment != null && fragment.isAdded()) {
                    view.hideRefreshing();
                    view.showLoginRequired();
                }
            }

            @Override
            public void handleResponse(ResponseBody apiError) {
                if (fragment != null && fragment.isAdded()) {
                    view.hideRefreshing();
                    view.showServerErrorMessage();
                }
            }
        };
    }
}
