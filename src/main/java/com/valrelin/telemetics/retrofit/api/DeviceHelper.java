/*
 * Static helpers that read or change device state through a Context: the resource locale, the
 * active network, the configuration language and the GPS provider status. Each method works only
 * on the Context it is passed and keeps no state.
 */
package com.valrelin.telemetics.retrofit.api;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Locale;

public class DeviceHelper {
    /**
     * Overwrites the locale in the shared Resources configuration; text already shown keeps its
     * old strings until it is loaded again.
     */
    public static void setLanguage(Context context, String language) {
        Log.i("Retrofit", "set localization with " + language);

        Locale locale = new Locale(language);

        Resources res = context.getResources();

        Configuration config = res.getConfiguration();

        config.locale = locale;

        res.updateConfiguration(config, res.getDisplayMetrics());

    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // if no network is available networkInfo will be null otherwise check if we are connected
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns the language code of the current configuration's locale, such as "en".
     */
    public static String getLanguage(Context context) {

        Configuration config = context.getResources().getConfiguration();

        Log.e("DeviceHelper", "getlanguage " + config.locale.getLanguage());

        if (config.locale.getLanguage().equalsIgnoreCase("en")) {
            return "en";
        } else {
            return config.locale.getLanguage();
        }
    }

    public static boolean isGpsEnabled(Context context) {

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gpsEnabled = false;

        // Any exception from the provider check is logged and reported as GPS disabled.
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return gpsEnabled;

    }
}
