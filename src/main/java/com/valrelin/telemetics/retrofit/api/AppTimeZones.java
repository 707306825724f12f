/*
 * Holds Joda and java.util time zone constants for the same Asia/Shanghai ID so both libraries
 * agree.
 */
package com.valrelin.telemetics.retrofit.api;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public class AppTimeZones {
    public static final DateTimeZone dateTimeZone = org.joda.time.DateTimeZone.forID("Asia/Shanghai");
    public static final TimeZone timeZone = java.util.TimeZone.getTimeZone("Asia/Shanghai");
}
