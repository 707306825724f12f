package com.valrelin.telemetics.retrofit;

import static org.robolectric.Shadows.shadowOf;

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
import com.valrelin.telemetics.retrofit.request.ticketid.TicketIdRequest;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;
import com.valrelin.telemetics.retrofit.ui.push_notification_detail.PushNotificationService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebouncingOnClickListener;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import retrofit2.Response;

/**
 * Shared by the tests: a customer logged in against the stand-in server and stored as the app stores it, looper
 * idling, the alert shown, and ButterKnife's click guard.
 */
public final class TestSession {

    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "Drive2026";

    private TestSession() {
    }

    /** Empties the app's database. */
    public static void clearDatabase() {
        Realm.deleteRealm(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).name("retrofit.core").build());
    }

    /** Logs the customer in against the running stand-in server and stores the login, alone, in an emptied database. */
    public static LoginEntity logIn(String phone, String password) throws Exception {
        clearDatabase();
        LoginEntity login = login(phone, password);
        RealmManager.getInstance().save(login);
        return login;
    }

    /** Logs u1 (active vehicle 42) in as the login screen leaves it: the login, the credentials and the language settings. */
    public static LoginEntity logIn() throws Exception {
        LoginEntity login = logIn(PHONE, PASSWORD);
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

    /** A fresh login of the given customer, not stored: the server's current view of it. */
    public static LoginEntity login(String phone, String password) throws Exception {
        return loginResponse(phone, password).body();
    }

    /** The HTTP status the stand-in server answers a login with. */
    public static int loginStatus(String phone, String password) throws Exception {
        return loginResponse(phone, password).code();
    }

    private static Response<LoginEntity> loginResponse(String phone, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.username = phone;
        request.password = password;
        return ApiClient.createService(AuthApi.class).login(request).execute();
    }

    /** Whether the server holds the customer's message (of vehicle 42) as read. */
    public static boolean readOnServer(LoginEntity login, String msgId) throws Exception {
        TicketIdRequest request = new TicketIdRequest();
        request.ticketId = login.getTicketId();
        request.vehicleId = "42";
        request.id = msgId;
        return ApiClient.createService(PushNotificationService.class).fetchMessage(request).execute()
                .body().getDataObject().getMessage().getRead();
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there), then a little longer. */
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

    /** Turns ButterKnife's click guard on, in case an earlier test's looper dropped the post that turns it back on. */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** At a test's end: lets ButterKnife's post turn clicks back on before the looper is reset, for the tests that follow. */
    public static void idleAfterClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
