/*
 * Shows a splash screen, then opens the next screen. That is the main screen when a login record
 * exists, the login screen when only a saved session exists, and otherwise the default language
 * screen. Navigation runs only through one delayed Runnable on the main-thread handler. onResume
 * posts it after a short delay, or, when online without a stored client id, first calls
 * GetuiHelper.initPush with a 30-second fallback that a client-id broadcast shortens. onPause
 * cancels pending runs, and a notification subject and message id from the launch intent are
 * forwarded to the screen that opens.
 */
package com.valrelin.telemetics.retrofit.ui.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.RetrofitApplication;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.getui.GetuiHelper;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.session.SessionStore;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;
import com.valrelin.telemetics.retrofit.ui.default_language.DefaultLanguageActivity;
import com.valrelin.telemetics.retrofit.ui.login.LoginActivity;
import com.valrelin.telemetics.retrofit.ui.main.MainActivity;

import io.realm.Realm;

public class SplashActivity extends AppCompatActivity {

    private final String LOG_TAG = "SplashActivity";

    /**
     * Registered at most once, when push setup first starts, and unregistered in onDestroy.
     */
    private BroadcastReceiver clientIdReceiver;
    private Handler uiHandler;
    private Runnable delayedNavigation;
    private RealmManager database;
    /**
     * Session store read by openNext to choose between the login and default language screens.
     */
    private SessionStore userRepository;
    /**
     * Separate store for the client id token; hasClientId reads it and the receiver writes it.
     */
    private com.valrelin.telemetics.retrofit.core.session.SessionStore clientIdRepository;
    private Realm clientIdRealm;
    private String notificationSubject, notificationMsgId;
    /**
     * Milliseconds before openNext runs: 1000 normally, 0 when opened from a notification, and
     * 30000 as the fallback while waiting for a client id.
     */
    private int shortDelayMs = 1000, longDelayMs = 30000;

    /**
     * Both extras must be present to capture the subject and message id. shortDelayMs then becomes
     * 0, so the next screen opens on the next handler turn.
     */
    private void readNotificationExtras() {
        if(getIntent().hasExtra("notification") && getIntent().hasExtra("msgId")) {
            notificationSubject = getIntent().getExtras().getString("Subject");
            notificationMsgId = getIntent().getExtras().getString("msgId");
            shortDelayMs = 0;
        }
    }

    /**
     * Each open method forwards the extras whenever the intent has "notification", so the values
     * are null unless msgId was also present. finish removes the splash from the back stack.
     */
    private void openLoginActivity() {
        Log.d(LOG_TAG, "openLoginActivity");
        Intent intent = new Intent(this, LoginActivity.class);
        if(getIntent().hasExtra("notification")) {
            intent.putExtra("Subject", notificationSubject);
            intent.putExtra("msgId", notificationMsgId);
        }
        startActivity(intent);
        finish();
    }

    private void openDefaultLanguageActivity() {
        Log.d(LOG_TAG, "openDefaultLanguageActivity");
        Intent intent = new Intent(this, DefaultLanguageActivity.class);
        if(getIntent().hasExtra("notification")) {
            intent.putExtra("Subject", notificationSubject);
            intent.putExtra("msgId", notificationMsgId);
        }
        startActivity(intent);
        finish();
    }

    private void openMainActivity() {
        Log.d(LOG_TAG, "openMainActivity");
        Intent intent = new Intent(this, MainActivity.class);
        if(getIntent().hasExtra("notification")) {
            intent.putExtra("Subject", notificationSubject);
            intent.putExtra("msgId", notificationMsgId);
        }
        startActivity(intent);
        finish();
    }

    private void openNext() {
        Log.d(LOG_TAG, "openNext is called");

        // Covers a post that runs after the activity was destroyed.
        if(isDestroyed()) {
            Log.d(LOG_TAG, "Has been destroyed");
            return;
        }

        // The login record is checked before the session, so a logged-in user reaches the main
        // screen even when a session also exists.
        LoginEntity loginEntity = database.findFirst(LoginEntity.class);
        if(loginEntity != null) {
            openMainActivity();
        } else {
            if(userRepository.getSession() != null) {
                openLoginActivity();
            } else {
                openDefaultLanguageActivity();
            }
        }
    }

    /**
     * Runs on every resume. Offline, or with a stored client id, it waits the short delay; online
     * without one, it starts push setup first.
     */
    private void checkNetworkAndProceed() {
        if(!DeviceHelper.isNetworkAvailable(this)) {
            scheduleShortDelay();
        } else {
            if(!hasClientId()) {
                startGetuiService();
            } else {
                scheduleShortDelay();
            }

        }
    }

    private void scheduleShortDelay() {
        uiHandler.postDelayed(delayedNavigation, shortDelayMs);
    }

    private void scheduleLongDelay() {
        uiHandler.postDelayed(delayedNavigation, longDelayMs);
    }

    private void startGetuiService() {
        // The receiver is registered before initPush so it is already listening when setup reports
        // a client id. A NameNotFoundException falls back to the short delay.
        registerClientIdReceiver();
        try {
            Log.d(LOG_TAG, "call GETUIService");
            GetuiHelper.initPush(this);
            scheduleLongDelay();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "GETUI.Error: " + e.toString(), e);
            scheduleShortDelay();
        }
    }

    private void registerClientIdReceiver() {
        if(clientIdReceiver == null) {
            clientIdReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Stores the received client id and posts the short delay. Once the next
                    // screen opens, onPause clears any 30-second post still pending.
                    String token = intent.getExtras().getString("clientId");
                    clientIdRepository.setToken(token);
                    scheduleShortDelay();
                }
            };
            // Only senders holding BROADCAST_PERMISSION are delivered, and the null handler runs
            // onReceive on the main thread.
            registerReceiver(clientIdReceiver, new IntentFilter("getuiClientId"), RetrofitApplication.BROADCAST_PERMISSION, null);
        }
    }

    /**
     * True only when a record exists and its token is not blank.
     */
    public boolean hasClientId() {
        SessionRecord sessionRecord = clientIdRepository.getSession();
        return !(sessionRecord == null || StringUtils.isBlank(sessionRecord.getToken()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        uiHandler = new Handler();
        delayedNavigation = new Runnable() {
            @Override
            public void run() {
                openNext();
            }
        };
        database = RealmManager.getInstance();
        userRepository = new DatabaseSessionStore(database);
        // A second Realm handle backs the client id store; onDestroy closes it along with
        // database.
        clientIdRealm = Realm.getDefaultInstance();
        clientIdRepository = new RealmSessionStore(clientIdRealm);
        readNotificationExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(database != null) {
            database.close();
        }
        // Unregistration errors are printed and ignored, so the Realm close below still runs.
        try {
            if(clientIdReceiver != null) {
                unregisterReceiver(clientIdReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(clientIdRealm != null) {
            clientIdRealm.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes every pending post of delayedNavigation, including the 30-second fallback, so
        // leaving the screen stops navigation until onResume posts it again.
        uiHandler.removeCallbacks(delayedNavigation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkNetworkAndProceed();
    }
}
