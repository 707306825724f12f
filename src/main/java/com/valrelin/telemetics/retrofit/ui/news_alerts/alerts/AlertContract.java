/*
 * Pairs the alert list view with a presenter that loads pages of tickets, loadInitial for the
 * first and loadMore for later ones. The view's callbacks cover timeouts, server errors, list
 * refresh or append, a footer, and sending the user to login.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketPageRequest;

public interface AlertContract {

    /**
     * Implemented by AlertListFragment.
     */
    interface AlertView {
        void onRequestTimeout();

        void hideProgress();

        void onServerError();

        void refreshListView();

        void updateListView();

        void navigateToLogin();

        void showFooter();

        void hideFooter();
    }

    interface AlertPresenter {
        void loadInitial(TicketPageRequest paging);

        void loadMore(TicketPageRequest paging);
    }
}
