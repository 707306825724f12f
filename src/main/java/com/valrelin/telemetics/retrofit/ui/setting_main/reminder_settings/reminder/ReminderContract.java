/*
 * Callbacks the reminder presenter drives: progress around each request, then one of the saved
 * reminder, an empty state, a disabled-reminder notice, or the offline, network or server error
 * messages.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.reminder;

import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;

public class ReminderContract {

    public interface ReminderView {

        void showReminder(MaintenanceAlertEntity reminder);

        void showEmptyState();

        void showProgress();

        void hideProgress();

        void showNoInternetMessage();

        void showNetworkError2();

        void showServerError2();

        void showDisabledReminder();

    }
}
