/*
 * Pairs a view that is told of progress and of each outcome of a password change with a presenter
 * whose changePassword takes the session ticket id.
 */
package com.valrelin.telemetics.retrofit.ui.login;

public interface ChangePasswordContract {
    interface ChangePasswordViewContract {
        void showProgress();

        void hideProgress();

        void showNoInternetMessage();

        void showTimeoutError();

        void showServerErrorMessage();

        void showEmptyState();

        void showWrongOldPassword();

        void showWrongNewPassword();

        void onPasswordChanged();
    }

    interface ChangePasswordPresenterContract {
        void changePassword(String ticketId);
    }
}
