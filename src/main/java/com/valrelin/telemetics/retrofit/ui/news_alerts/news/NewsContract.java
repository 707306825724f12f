/*
 * Pairs the news list view with its presenter. loadNews and refreshNews each take a paging
 * request, and the view's callbacks report progress, refresh state, errors, an empty list, new
 * data or a required login.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.news;

import com.valrelin.telemetics.retrofit.d.ticketmessages.TicketPageRequest;

public interface NewsContract {

    /**
     * Implemented by NewsListFragment.
     */
    interface View2 {
        void hideProgress();

        void showEmptyState();

        void showServerErrorMessage();

        void showTimeoutMessage();

        void showRefreshing();

        void hideRefreshing();

        void showNews();

        void showLoginRequired();
    }

    interface Presenter {
        void loadNews(TicketPageRequest pageRequest);

        void refreshNews(TicketPageRequest pageRequest);
    }
}
