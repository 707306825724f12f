/*
 * Callbacks that the notification presenter drives. Progress is shown while a request runs and
 * hidden once one outcome is reported, and closeView is used instead when the device is offline.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.notification;

import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;

public interface NotificationContract {

    interface NotificationView {

        void showReminder(MaintenanceAlertEntity reminder);

        void showNetworkError();

        void showServerError();

        void showEmptyState();

        void showProgress();

        void hideProgress();

        void closeView();

    }
}
