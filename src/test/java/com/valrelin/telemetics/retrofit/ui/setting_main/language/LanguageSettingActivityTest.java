/*
 * Checks language switching end to end: the settings language screen sends the choice to a
 * BackendServer, updates LoginEntity, SettingsEntity and the app locale, and returns a redirect
 * result. The second test follows a first-run Chinese choice through login, main and settings
 * screens and back to English. Each screen is built from the intent the previous one started, and
 * results are delivered by hand with receiveResult, since Robolectric does not chain activities
 * itself. tearDown sets the locale back to English so that tests run later start from it.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.language;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;
import com.valrelin.telemetics.retrofit.ui.default_language.DefaultLanguageActivity;
import com.valrelin.telemetics.retrofit.ui.login.LoginActivity;
import com.valrelin.telemetics.retrofit.ui.main.MainActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.SettingMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static com.valrelin.telemetics.retrofit.TestSession.PASSWORD;
import static com.valrelin.telemetics.retrofit.TestSession.PHONE;
import static com.valrelin.telemetics.retrofit.TestSession.clearDatabase;
import static com.valrelin.telemetics.retrofit.TestSession.enableClicks;
import static com.valrelin.telemetics.retrofit.TestSession.idleAfterClicks;
import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        logIn();
    }

    @After
    public void tearDown() {
        // lets ButterKnife re-enable clicks, and puts the locale back for the tests that follow
        idleAfterClicks();
        DeviceHelper.setLanguage(RuntimeEnvironment.getApplication(), "en");
        server.stop();
    }

    @Test
    public void choosingChineseChangesItOnTheServerAndInTheAppThenAsksForARedirect() throws Exception {
        LanguageSettingActivity activity = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.cb_setting_english.getVisibility());

        activity.findViewById(R.id.ll_setting_chinese).performClick();
        // The activity finishes only after the server call returns, so waiting for isFinishing
        // also waits for that call.
        idleUntil(() -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result asks the caller to redirect: the redirect extra names the key,
        // language_settings, under which the new language code is carried.
        assertEquals("language_settings", result.getStringExtra("redirect"));
        assertEquals("zh", result.getStringExtra("language_settings"));
        assertEquals("zh", RealmManager.getInstance().findFirst(LoginEntity.class).getLanguage());
        assertEquals("zh", RealmManager.getInstance().findFirst(SettingsEntity.class).getLabel());
        assertEquals("zh", activity.getResources().getConfiguration().locale.getLanguage());
        // Logging in again returns the language held by the server, showing the change reached the
        // backend and not only Realm.
        assertEquals("zh", logIn().getLanguage());
    }

    @Test
    public void chineseChosenAtFirstRunShowsOnTheNextScreensUntilEnglishIsChosenInSettings() throws Exception {
        // a click whose re-enabling post was dropped with an earlier test's looper leaves ButterKnife's guard off
        enableClicks();
        // The database is emptied so the app starts as on a first run and DefaultLanguageActivity
        // is shown first.
        clearDatabase();
        DefaultLanguageActivity first = Robolectric.buildActivity(DefaultLanguageActivity.class).setup().get();
        first.findViewById(R.id.ll_setting_chinese).performClick();
        // Idling lets the work posted by the row click run, including re-enabling clicks, before
        // Continue is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.btnContinue).performClick();

        // LoginActivity is built from the intent DefaultLanguageActivity started, and its button
        // text shows that the Chinese choice already applies.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        assertEquals("登录", text(login, R.id.btnLogin));
        ((TextInputLayout) login.findViewById(R.id.lblInvalidPhone)).getEditText().setText(PHONE);
        ((EditText) login.findViewById(R.id.passwordTextField)).setText(PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btnLogin).performClick();
        // Login goes to the server, so the test waits until the next activity is started; peek
        // leaves the intent queued for the get call below.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("救援", text(main, R.id.title));
        main.findViewById(R.id.btnSettingProfile).performClick();
        // Settings is opened for a result, which is how the language change later flows back to
        // MainActivity.
        Intent toSettings = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, toSettings).setup().get();
        assertEquals("设置", text(settings, R.id.toolbar_title));

        settings.findViewById(R.id.ll_setting_language).performClick();
        Intent toLanguage = shadowOf(settings).getNextStartedActivityForResult().intent;
        LanguageSettingActivity language = Robolectric.buildActivity(LanguageSettingActivity.class, toLanguage).setup().get();
        assertEquals("语言", text(language, R.id.toolbar_title));
        language.findViewById(R.id.ll_setting_english).performClick();
        idleUntil(() -> language.isFinishing());
        // Results are handed back in stack order: from the language screen to settings, then from
        // settings to main.
        shadowOf(settings).receiveResult(toLanguage, Activity.RESULT_OK, shadowOf(language).getResultIntent());
        shadowOf(main).receiveResult(toSettings, Activity.RESULT_OK, shadowOf(settings).getResultIntent());

        // MainActivity must show English texts after the result without being rebuilt.
        assertEquals("Assistance", text(main, R.id.title));
        // The result makes main start settings again, and the screen built from that new intent
        // has an English title.
        SettingMainActivity reopened = Robolectric.buildActivity(SettingMainActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Settings", text(reopened, R.id.toolbar_title));
    }

    /**
     * Reads a view's text by id; the cast throws if the id names something other than a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
