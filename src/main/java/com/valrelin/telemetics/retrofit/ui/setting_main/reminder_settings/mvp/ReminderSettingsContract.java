/*
 * Lists what the reminder presenter calls on its screen: progress and warning toggles, error,
 * empty-state and nothing-to-save messages, showing a stored alert, switching to the display view,
 * and getReminderRequest, which builds the request once validation passes.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.mvp;

import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.valrelin.telemetics.retrofit.request.alert.MileageAlertRequest;

public class ReminderSettingsContract {

    public interface ReminderSettingsView {
        void showProgress();
        void hideProgress();
        void showMileageWarning();
        void showDaysWarning();
        void hideDaysWarning();
        void hideMileageWarning();
        void clearWarnings();
        void showNoInternetMessage();
        void showServerError3();
        void showNetworkError3();
        void showReminder(MaintenanceAlertEntity maintenanceAlert);
        void showNothingToSave();
        void showEmptyState();
        void switchToDisplayView();
        MileageAlertRequest getReminderRequest();
    }

}
