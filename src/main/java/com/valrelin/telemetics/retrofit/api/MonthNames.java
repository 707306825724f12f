/*
 * Maps a month number to its localized name from string resources.
 */
package com.valrelin.telemetics.retrofit.api;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;

public class MonthNames {
    /**
     * January is 1 and December is 12, so a zero-based value such as Calendar.MONTH needs +1
     * first; any number outside 1 to 12 returns null.
     */
    public static String getMonthName(Context context, int month) {
        String monthName = null;

        // Each case reads its string through the given Context, so the name follows that Context's
        // current locale, for example after DeviceHelper.setLanguage.
        switch (month) {
            case 1:
                monthName = context.getString(R.string.calendar_month_january);
                break;
            case 2:
                monthName = context.getString(R.string.calendar_month_february);
                break;
            case 3:
                monthName = context.getString(R.string.calendar_month_march);
                break;
            case 4:
                monthName = context.getString(R.string.calendar_month_april);
                break;
            case 5:
                monthName = context.getString(R.string.calendar_month_may);
                break;
            case 6:
                monthName = context.getString(R.string.calendar_month_june);
                break;
            case 7:
                monthName = context.getString(R.string.calendar_month_july);
                break;
            case 8:
                monthName = context.getString(R.string.calendar_month_august);
                break;
            case 9:
                monthName = context.getString(R.string.calendar_month_september);
                break;
            case 10:
                monthName = context.getString(R.string.calendar_month_october);
                break;
            case 11:
                monthName = context.getString(R.string.calendar_month_november);
                break;
            case 12:
                monthName = context.getString(R.string.calendar_month_december);
                break;
            default:
                break;
        }

        return monthName;
    }
}
