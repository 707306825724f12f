/*
 * Splits positive decimal values into whole degrees, minutes and seconds, and builds Joda
 * month-boundary times in the app time zone.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis;

import com.valrelin.telemetics.retrofit.api.AppTimeZones;

import java.math.BigDecimal;
import java.util.Locale;

import org.joda.time.DateTime;

public class DateAndCoordinateUtils {

    public static String formatDms(String format, double d) {

        int[] dms = toDms(d);

        return String.format(Locale.ENGLISH, format, dms[0], dms[1], dms[2]);
    }

    public static int[] toDms(double d) {

        int[] dms = new int[3];

        // Zero and negative inputs return {0, 0, 0}.
        if (!(d <= 0.0)) {

            // BigDecimal keeps the fractions exact while each part is truncated: 12.5125 gives 12,
            // then 0.5125*60 = 30.75 gives 30 minutes, then 0.75*60 = 45 seconds.
            BigDecimal coord = BigDecimal.valueOf(d);

            dms[0] = coord.intValue();
            coord = coord.subtract(BigDecimal.valueOf(dms[0]));
            coord = coord.multiply(BigDecimal.valueOf(60));
            dms[1] = coord.intValue();
            coord = coord.subtract(BigDecimal.valueOf(dms[1]));
            coord = coord.multiply(BigDecimal.valueOf(60));
            dms[2] = coord.intValue();
        }

        return dms;
    }

    /**
     * Splits a duration in hours into whole hours, minutes and seconds, truncating as toDms does.
     */
    public static int[] splitDuration(double hours) {

        return toDms(hours);
    }

    public static DateTime monthStart(int year, int month) {

        // Year and month are set on the current date-time, so day and time start from now until
        // dayStart resets them.
        DateTime dt = DateTime.now(AppTimeZones.dateTimeZone);
        dt = dt.withYear(year);
        dt = dt.withMonthOfYear(month);

        return dayStart(dt);
    }

    public static DateTime monthEnd(int year, int month) {

        DateTime dt = DateTime.now(AppTimeZones.dateTimeZone);
        dt = dt.withYear(year);
        dt = dt.withMonthOfYear(month);

        return dayEnd(dt);
    }

    public static DateTime dayStart(DateTime dateTime) {

        // Goes to the first day of the given month at 00:00:00.000, not the start of the given
        // day.
        return dateTime.dayOfMonth().withMinimumValue()
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
    }

    public static DateTime dayEnd(DateTime dateTime) {

        // Goes to the last day of the month at 23:59:59.997.
        return dateTime.dayOfMonth().withMaximumValue()
                .withHourOfDay(23)
                .withMinuteOfHour(59)
                .withSecondOfMinute(59)
                .withMillisOfSecond(997);
    }
}
