package com.valrelin.telemetics.retrofit.ui.setting_main.language;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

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
        server.stop();
    }

    @Test
    public void choosingChineseChangesItOnTheServerAndInTheAppThenAsksForARedirect() throws Exception {
        LanguageSettingActivity activity = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.cb_setting_english.getVisibility());

        activity.findViewById(R.id.ll_setting_chinese).performClick();
        idleUntil(() -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("language_settings", result.getStringExtra("redirect"));
        assertEquals("zh", result.getStringExtra("language_settings"));
        assertEquals("zh", RealmManager.getInstance().findFirst(LoginEntity.class).getLanguage());
        assertEquals("zh", RealmManager.getInstance().findFirst(SettingsEntity.class).getLabel());
        assertEquals("zh", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals("zh", logIn().getLanguage());
    }
}
