package com.valrelin.telemetics.retrofit.ui.setting_main;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;

import java.time.Duration;
import java.util.concurrent.Callable;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the settings-area tests: a logged-in customer as the login screen leaves it (login, credentials, language settings), and looper idling. */
public final class SettingsTestSession {

    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "Drive2026";

    private SettingsTestSession() {
    }

    /** Logs the customer in against the running stand-in server; stores the login and the credentials. */
    public static LoginEntity logIn() throws Exception {
        Realm.deleteRealm(new RealmConfiguration.Builder(null).name("retrofit.core").build());
        LoginRequest request = new LoginRequest();
        request.username = PHONE;
        request.password = PASSWORD;
        LoginEntity login = ApiClient.createService(AuthApi.class).login(request).execute().body();
        RealmManager.getInstance().save(login);
        SessionRecord session = new SessionRecord();
        session.setUsername(PHONE);
        session.setPassword(PASSWORD);
        session.setToken("client-1");
        new RealmSessionStore(Realm.getDefaultInstance()).saveSession(session);
        SettingsEntity settings = new SettingsEntity();
        settings.setLabel(login.getLanguage());
        settings.setEnabled(true);
        new DatabaseSessionStore(RealmManager.getInstance()).saveSession(settings);
        return login;
    }

    /** The HTTP status the stand-in server answers a login with. */
    public static int loginStatus(String phone, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.username = phone;
        request.password = password;
        return ApiClient.createService(AuthApi.class).login(request).execute().code();
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The message of the alert shown last, or null while none shows. */
    public static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
