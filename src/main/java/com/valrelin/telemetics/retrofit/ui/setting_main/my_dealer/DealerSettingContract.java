/*
 * Declares the callbacks the dealer notification settings screen must answer: timeout and server
 * failures, lost connection, an empty state, progress on and off, the loaded switch values and
 * closing the screen.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import com.valrelin.telemetics.retrofit.core.entities.settings.NotificationSettingsEntity;

public interface DealerSettingContract {

    /**
     * View of the dealer notification switches, as NotificationSettingsPresenter drives it.
     */
    interface DealerSettingView {
        void showTimeout();
        void showServerError();
        void showServerMessage();
        void showTimeoutMessage();
        /**
         * Carries the four notification flags that MyDealerMainActivity copies onto its switches.
         */
        void showSettings(NotificationSettingsEntity settings);
        void closeView();
        void showNoInternetMessage();
        void showEmptyState();
        void showProgress();
        void hideProgress();
    }
}
