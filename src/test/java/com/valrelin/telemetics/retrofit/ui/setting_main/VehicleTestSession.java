package com.valrelin.telemetics.retrofit.ui.setting_main;

import android.os.Looper;

import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.feature.request.account.LoginRequest;

import java.time.Duration;
import java.util.concurrent.Callable;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the vehicle-area tests: a logged-in customer (u1, active vehicle 42) and looper idling. */
public final class VehicleTestSession {

    private VehicleTestSession() {
    }

    /** Logs u1 in against the running stand-in server and stores the login as the app does. */
    public static LoginEntity logIn() throws Exception {
        Realm.deleteRealm(new RealmConfiguration.Builder(null).name("retrofit.core").build());
        LoginEntity login = login("13800138000", "Drive2026");
        RealmManager.getInstance().save(login);
        return login;
    }

    /** A fresh login of the given customer: the server's current view of its vehicles. */
    public static LoginEntity login(String phone, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.username = phone;
        request.password = password;
        return ApiClient.createService(AuthApi.class).login(request).execute().body();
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
}
