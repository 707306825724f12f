/*
 * Callbacks the push notification presenter drives on its screen: progress, empty and unavailable
 * states, a retry prompt, and four ways to open the fetched message by its kind.
 */
package com.valrelin.telemetics.retrofit.ui.push_notification_detail;

import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;

public interface PushNotificationContract {

    interface View2 {
        void showProgress();

        void hideProgress();

        void openAlertDetail(MessageEntity message);

        void openNewsDetail(MessageEntity message);

        void showEmptyState();

        void showMessageUnavailable();

        void onRetry();

        void openMaintenanceDetail(MessageEntity message);

        void openObdReconnectDetail(MessageEntity message);
    }
}
