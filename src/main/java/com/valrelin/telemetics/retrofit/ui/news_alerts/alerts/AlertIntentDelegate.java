/*
 * Forwards each Intent passed to deliver straight to the IntentListener given at construction,
 * without filtering or storing it.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import android.content.Intent;

public class AlertIntentDelegate {

    private AlertIntentCallbacks.IntentListener listener;

    public AlertIntentDelegate(AlertIntentCallbacks.IntentListener listener){

    this.listener = listener;

    }

    public void deliver(Intent intent){

        listener.onIntent(intent);
    }

}
