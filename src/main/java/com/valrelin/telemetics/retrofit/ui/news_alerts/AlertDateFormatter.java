/*
 * Turns an alert's Date into a display label. A date on the same calendar day as now gives the
 * "today" template filled with its time, the previous day gives the "yesterday" template, any
 * other day gives a full friendly date-time, and null gives null. All formatting uses
 * AppTimeZones.dateTimeZone and English.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.AppTimeZones;

import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class AlertDateFormatter {

    public String format(Context context, Date date) {
        String formatted;
        if (date == null) {
            formatted = null;
        } else {
            DateTime dateTime = new DateTime(date, AppTimeZones.dateTimeZone);

            String appDateFormat = context.getString(R.string.app_date_format);

            // Locale.ENGLISH keeps both the compared strings and the shown text independent of the
            // device language.
            String timeStr = dateTime.toString(context.getString(R.string.app_time_format), Locale.ENGLISH);
            String dateStr = dateTime.toString(appDateFormat, Locale.ENGLISH);
            // Days are matched by comparing strings in app_date_format, so the match is only as
            // precise as that pattern. For example, an alert from earlier today formats to the
            // same string as now, so it yields the today template with its time string filled in.
            String todayStr = DateTime.now(AppTimeZones.dateTimeZone).toString(appDateFormat, Locale.ENGLISH);
            String yesterdayStr = DateTime.now(AppTimeZones.dateTimeZone).plusDays(-1).toString(appDateFormat, Locale.ENGLISH);

            if (dateStr.equalsIgnoreCase(todayStr)) {
                formatted = String.format(context.getString(R.string.alerts_and_news_msg_today), timeStr);
            } else if (dateStr.equalsIgnoreCase(yesterdayStr)) {
                formatted = String.format(context.getString(R.string.alerts_and_news_msg_yesterday), timeStr);
            } else {
                formatted = dateTime.toString(context.getString(R.string.app_date_time_friendly_format), Locale.ENGLISH);
            }
        }
        return formatted;
    }
}
