package com.ixvorix.onemobile.core;

import android.app.Application;

import d.a.a.a.a_2;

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
        a_2.a(new a_2.a_3()
            .a("fonts/ALSANREG.ttf")
            .a(R.attr.fontPath)
            .a());
    }
}
