/*
 * Applies the bundled ALSANBOL font asset to text, either as a Calligraphy typeface span over a
 * whole string or directly on the TextViews inside a TabLayout's tabs. Each call loads the
 * Typeface from assets again.
 */
package com.valrelin.telemetics.retrofit.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;

public class FontUtils {

    public static Spannable createFontSpannable(Context context, String message) {

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/ALSANBOL.ttf");

        CalligraphyTypefaceSpan fontSpan = new CalligraphyTypefaceSpan(font);
        Spannable spannable = new SpannableString(message);
        // The span runs from 0 to message.length(), so the whole text uses the font; for
        // "Required" that is 0 to 8.
        spannable.setSpan(fontSpan, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }


    public static void applyFontToTabs(Activity activity, ViewPager inputViewPager, TabLayout inputTabLayout) {

        final Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/ALSANBOL.ttf");

        for (int j = 0; j < inputViewPager.getAdapter().getCount(); j++) {
            // setupWithViewPager rebuilds the tabs from the adapter, so the font is applied after
            // it by walking the TabLayout's first child, one ViewGroup per tab, and each tab's
            // TextView children.
            inputTabLayout.setupWithViewPager(inputViewPager);
            ViewGroup vg = (ViewGroup) inputTabLayout.getChildAt(0);

            int tabsCount = vg.getChildCount();
            for (int i = 0; i < tabsCount; i++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(i);
                int tabChildCount = vgTab.getChildCount();
                for (int j1 = 0; j1 < tabChildCount; j1++) {
                    View tabViewChild = vgTab.getChildAt(j1);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(font);
                    }
                }
            }
        }

    }

}
