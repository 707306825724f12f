/*
 * Builds and posts a single notification with the default notification sound, a short vibration
 * and the full body as expandable text; tapping it opens the given activity intent and dismisses
 * the notification.
 */
package com.valrelin.telemetics.retrofit.feature.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper {

    public void showNotification(Context context, int icSmall, String title, String body, int notiId, Intent intent) {
        NotificationCompat.Builder notifyBuilder;

        // Priority 2 is NotificationCompat's maximum priority; the vibrate pattern waits 0 ms,
        // vibrates 100 ms, pauses 200 ms, then vibrates 300 ms.
        notifyBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(icSmall)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setVibrate(new long[]{0L, 100L, 200L, 300L})
                .setAutoCancel(true)
                .setPriority(2)
                .setContentText(body)
                .setContentTitle(title);

        // Reusing notiId as the request code keeps each notification's PendingIntent separate.
        // With FLAG_UPDATE_CURRENT, an existing matching PendingIntent takes the new extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notiId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notifyBuilder.setContentIntent(contentIntent);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under notiId replaces any notification already shown with the same id.
        mNotificationManager.notify(notiId, notifyBuilder.build());
    }
}
