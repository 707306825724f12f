/*
 * Checks the terms screen in its two modes. With TERMS_AND_CONDITIONS_MODE set to 1, it loads the
 * bundled HTML page and shows Accept, whose click returns RESULT_OK and finishes the activity.
 * With no mode extra, both Accept and Decline are hidden.
 */
package com.valrelin.telemetics.retrofit.termsandconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest {

    @Test
    public void signUpModeShowsTheTermsAndAcceptReturnsOk() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity.class);
        intent.putExtra("TERMS_AND_CONDITIONS_MODE", 1);
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();

        WebView webView = (WebView) activity.findViewById(R.id.webView);
        // Robolectric's web view records the requested URL without rendering it, so the asset is
        // opened separately to show content.html is packaged.
        assertEquals("file:///android_asset/content.html", shadowOf(webView).getLastLoadedUrl());
        activity.getAssets().open("content.html").close();
        View accept = activity.findViewById(R.id.btnAccept);
        assertTrue(accept.isShown());

        accept.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutModeTheButtonsAreHidden() {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();

        assertFalse(activity.findViewById(R.id.btnAccept).isShown());
        assertFalse(activity.findViewById(R.id.btnDecline).isShown());
    }
}
