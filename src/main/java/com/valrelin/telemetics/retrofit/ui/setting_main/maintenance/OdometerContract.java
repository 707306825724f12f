package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import com.valrelin.telemetics.retrofit.api.UiCallback;

/**
 * Contract between MaintenanceOdometerActivity and OdometerPresenterImpl. The error and progress
 * callbacks come from UiCallback.
 */
public interface OdometerContract {

    interface OdometerPresenter {
        void saveOdometer();
        void loadOdometer();
    }

    interface OdometerView extends UiCallback {
        void setOdometer(int currentOdometer);
        void displayOdometer(String odometerToDisplay);
        void closeAfterSave();
        void showEmptyState();
    }
}
