package com.valrelin.telemetics.retrofit;

import static org.robolectric.Shadows.shadowOf;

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

/** Shared by the feature screens' tests: a customer logged in as the app stores it, and looper idling. */
public final class FeaturesTestSession {

    private FeaturesTestSession() {
    }

    /** Logs the customer in against the running stand-in server and stores the login as the app does. */
    public static LoginEntity logIn(String phone, String password) throws Exception {
        Realm.deleteRealm(new RealmConfiguration.Builder(null).name("retrofit.core").build());
        LoginRequest request = new LoginRequest();
        request.username = phone;
        request.password = password;
        LoginEntity login = ApiClient.createService(AuthApi.class).login(request).execute().body();
        RealmManager.getInstance().save(login);
        return login;
    }

    /** Runs the main looper (Retrofit posts its callbacks there) until the condition holds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
