/*
 * Listener for reporting that the message with a given id should be marked read.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.markread;

public interface MarkReadCallbacks {

    interface MarkReadListener {
        void onResult(String messageId);
    }
}
