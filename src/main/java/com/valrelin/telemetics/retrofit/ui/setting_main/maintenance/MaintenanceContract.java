/*
 * Pairs the maintenance screen's odometer-loading presenter with the view callbacks it reports
 * results through.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import com.valrelin.telemetics.retrofit.api.UiCallback;

public interface MaintenanceContract {

    interface MaintenancePresenter {
        void loadOdometer();
    }

    interface MaintenanceView extends UiCallback {
        void showNoOdometer();
        void showOdometer(int contents);
        void showEmptyState();
    }
}
