/*
 * Checks the first-run language picker. With an empty database, choosing English and pressing
 * Continue stores a settings row with label "en" and enabled false, then starts the login screen.
 * Clicks are re-enabled at the start and idled at the end, so ButterKnife's shared click guard
 * does not carry over between tests.
 */
package com.valrelin.telemetics.retrofit.ui.default_language;

import static com.valrelin.telemetics.retrofit.TestSession.clearDatabase;
import static com.valrelin.telemetics.retrofit.TestSession.enableClicks;
import static com.valrelin.telemetics.retrofit.TestSession.idleAfterClicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;
import com.valrelin.telemetics.retrofit.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultLanguageActivityTest {

    @Test
    public void chosenLanguageIsSavedAndLoginOpens() throws Exception {
        // a click whose re-enabling post was dropped with an earlier test's looper leaves ButterKnife's guard off
        enableClicks();
        // Clearing the database makes findFirst below return the settings saved by this test, not
        // a row left by another test.
        clearDatabase();
        DefaultLanguageActivity activity = Robolectric.buildActivity(DefaultLanguageActivity.class).setup().get();

        activity.findViewById(R.id.ll_setting_english).performClick();
        // Idling runs the runnable ButterKnife posted to re-enable clicks; without it the Continue
        // click would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnContinue).performClick();

        SettingsEntity settings = RealmManager.getInstance().findFirst(SettingsEntity.class);
        assertEquals("en", settings.getLabel());
        assertFalse(settings.isEnabled());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // lets ButterKnife re-enable clicks before the looper is reset, for the tests that follow
        idleAfterClicks();
    }
}
