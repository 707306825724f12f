/*
 * Callback contract through which a delegate hands an alert's Intent to its screen.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import android.content.Intent;

public interface AlertIntentCallbacks {

    interface IntentListener {
        void onIntent(Intent intent);
    }
}
