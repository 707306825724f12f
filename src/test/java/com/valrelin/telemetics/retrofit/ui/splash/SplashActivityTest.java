/*
 * Checks where the launcher screen sends the user, depending on what the Realm database holds:
 * nothing, a saved language setting, or a stored login. Each test starts from an emptied database,
 * runs the screen through its start-up work and its delay, and reads the intent the screen fired.
 */
package com.valrelin.telemetics.retrofit.ui.splash;

import static com.valrelin.telemetics.retrofit.TestSession.clearDatabase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.ui.default_language.DefaultLanguageActivity;
import com.valrelin.telemetics.retrofit.ui.login.LoginActivity;
import com.valrelin.telemetics.retrofit.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Emptying the database first keeps an earlier test's settings or login from changing
        // which screen is chosen.
        clearDatabase();
    }

    /** Starts the launcher screen, lets the push stand-in answer and the splash delay pass. */
    private Intent start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle() runs only what is already queued. idleFor then advances the clock by one second
        // so that delayed posts fire as well.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunGetsAPushClientIdAndOpensTheLanguageChoice() {
        Intent next = start();

        assertEquals(DefaultLanguageActivity.class.getName(), next.getComponent().getClassName());
        // The token in the stored session must equal the push client id, so the first run has to
        // have saved it during start-up.
        assertEquals(PushManager.getInstance().getClientid(app),
                new RealmSessionStore(Realm.getDefaultInstance()).getSession().getToken());
    }

    @Test
    public void savedLanguageOpensLogin() {
        SettingsEntity settings = new SettingsEntity();
        settings.setLabel("en");
        // A saved SettingsEntity with a label and no stored login is the case that leads to the
        // login screen.
        RealmManager.getInstance().save(settings);

        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void storedLoginOpensHome() {
        LoginEntity login = new LoginEntity();
        login.setUserId("u1");
        // A LoginEntity carrying a user id is enough for the screen to go straight to home.
        RealmManager.getInstance().save(login);

        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }
}
