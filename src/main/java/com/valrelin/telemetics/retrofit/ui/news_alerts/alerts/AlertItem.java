/*
 * Mutable holder for one alert row, copied field by field from a stored MessageEntity when the
 * list is rebuilt and handed to the list adapter.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import java.util.Date;

public class AlertItem {

    public String messageId;
    public String subject;
    public Date timestamp;
    public String body;
    public String summary;
    public String type;
    public boolean read;

    public AlertItem(String messageId, String subject, Date timestamp, String body, String summary, String type,boolean read) {

        this.messageId = messageId;
        this.subject = subject;
        this.timestamp = timestamp;
        this.body = body;
        this.summary = summary;
        this.type = type;
        this.read = read;
        }

        /**
         * Flipped to true when the row is tapped, so the adapter can redraw it as read before the
         * list is next rebuilt.
         */
        public void setRead(boolean read) {

        this.read = read;
    }

}
