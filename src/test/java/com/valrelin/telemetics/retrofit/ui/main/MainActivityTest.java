/*
 * Tests the home board under Robolectric against a local backend server. The cases are a
 * diagnostics tile that opens diagnostics, e-call and b-call tiles that post the position and
 * dial, a logout broadcast, a language redirect returned from settings, and a launch from a push
 * notification. setUp starts the server, sets a fixed position through AMapLocationClient's
 * property keys, grants call and fine-location permissions, enables GPS and logs in. tearDown
 * stops the server and clears the properties. Tiles are found by searching the view tree for their
 * title text.
 */
package com.valrelin.telemetics.retrofit.ui.main;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.diagnostic.ui.DiagnosticActivity;
import com.valrelin.telemetics.retrofit.ui.login.LoginActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.AlertMainActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.SettingMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // The position is set through AMapLocationClient's property keys so the call payload
        // carries a known latitude, checked as 31.2304 in the e-call test.
        System.setProperty(AMapLocationClient.LATITUDE, "31.2304");
        System.setProperty(AMapLocationClient.LONGITUDE, "121.4737");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        logIn();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the properties keeps the fixed position from reaching other test classes
        // running in the same JVM.
        System.clearProperty(AMapLocationClient.LATITUDE);
        System.clearProperty(AMapLocationClient.LONGITUDE);
    }

    private MainActivity openBoard() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling until the looper is empty runs the board set-up posted during creation, so the
        // tiles exist before they are searched for.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search: a widget_text view whose text equals the title means its parent is the
     * tile. Otherwise each child of a group is searched in order, the first match wins, and the
     * result is null if there is none.
     */
    private static View tile(View view, String title) {
        if (view.getId() == R.id.widget_text && title.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tile(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void diagnosticsTileOpensDiagnostics() {
        MainActivity activity = openBoard();
        View diagnostics = tile(activity.getWindow().getDecorView(), activity.getString(R.string.tile_diagnostics));

        // the tile's tinted background keeps the whole picture
        Bitmap picture = BitmapFactory.decodeResource(activity.getResources(), R.drawable.notepad_background);
        Bitmap background = ((BitmapDrawable) diagnostics.getBackground()).getBitmap();
        assertEquals(picture.getWidth(), background.getWidth());
        assertEquals(picture.getHeight(), background.getHeight());

        diagnostics.performClick();

        assertEquals(DiagnosticActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmedECallSendsThePositionAndDials() throws Exception {
        MainActivity activity = openBoard();

        tile(activity.getWindow().getDecorView(), activity.getString(R.string.tile_e_call)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The wait ends once the server has recorded a call in server.calls(42). Exactly one call
        // must be there, carrying the eCall type, the logged-in phone and the latitude set in
        // setUp.
        idleUntil(() -> server.calls(42).size() > 0);
        JsonArray calls = server.calls(42);
        assertEquals(1, calls.size());
        JsonObject call = calls.get(0).getAsJsonObject();
        assertEquals("eCall", call.get("type").getAsString());
        assertEquals("13800138000", call.get("mobilePhone").getAsString());
        assertEquals("31.2304", call.get("positionLat").getAsString());
        // Dialing follows the position post: the next started activity is an ACTION_CALL to the
        // service number.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4000000001", dial.getDataString());
    }

    @Test
    public void callsWhosePositionCannotBeSentAreReported() throws Exception {
        MainActivity activity = openBoard();
        // Stopping the server makes every position post fail. For each of the two tiles, the toast
        // count is taken before the click and a new toast is awaited, which must show the
        // request-time-out message.
        server.stop();

        for (int title : new int[]{R.string.tile_e_call, R.string.tile_b_call}) {
            int shown = ShadowToast.shownToastCount();
            tile(activity.getWindow().getDecorView(), activity.getString(title)).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(activity.getString(R.string.msg_request_time_out), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void logoutBroadcastClearsTheLoginAndOpensLogin() {
        MainActivity activity = openBoard();

        // The activity listens for this broadcast action. Idling delivers it, after which the
        // stored login is gone and login is started.
        activity.sendBroadcast(new Intent("logoutRtfApplication"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(RealmManager.getInstance().findFirst(LoginEntity.class));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageRedirectFromSettingsRebuildsTheBoardsOnTheSameBoard() {
        MainActivity activity = openBoard();
        activity.findViewById(R.id.btnSettingProfile).performClick();
        // Settings is started for a result. Returning RESULT_OK with redirect language_settings
        // and main_index 2 makes the board rebuild on page 2, show the third board's title and
        // reopen settings with the same redirect.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;

        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK,
                new Intent().putExtra("redirect", "language_settings").putExtra("main_index", 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.main_board_view_pager)).getCurrentItem());
        assertEquals(activity.getString(R.string.board3_title), ((TextView) activity.findViewById(R.id.title)).getText());
        Intent reopened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SettingMainActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("language_settings", reopened.getStringExtra("redirect"));
    }

    @Test
    public void pushMessageLaunchOpensTheInbox() {
        // A launch with notification set to true forwards msgId to the alert inbox and finishes
        // the home activity at once, with no idling needed.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notification", true).putExtra("Subject", "Service due").putExtra("msgId", "77");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, push).setup().get();

        Intent inbox = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlertMainActivity.class.getName(), inbox.getComponent().getClassName());
        assertEquals("77", inbox.getStringExtra("msgId"));
        assertTrue(activity.isFinishing());
    }
}
