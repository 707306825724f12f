package com.ixvorix.onemobile.core;

import android.app.Application;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Custom Application class takes care of initialisation of AOMCore wide dependencies such as
 * Calligraphy.
 */
public class AOMCoreApplication extends Application
{
    /**
     * Runs once per process before any activity starts; the font path equals
     * AOMAllianzTextView.FONT_ALLIANZ_SANS_REGULAR.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();

        // Load the default font for AOM.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/ALSANREG.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build());
    }
}
