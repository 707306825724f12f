/*
 * Robolectric tests for the inbox screen's two tabs, run against a local backend started fresh for
 * each test. setUp starts the server, logs in, builds the activity and waits until both tab lists
 * have loaded. Each test then reads rows through a chain of helpers: list finds a tab's ListView,
 * row builds a view for one position, and unread and subject read that view. open taps a row and
 * takes the screen the tap started. tearDown drains leftover work from taps before it stops the
 * server.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts;

import static com.valrelin.telemetics.retrofit.TestSession.idleAfterClicks;
import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static com.valrelin.telemetics.retrofit.TestSession.readOnServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.AlertDetailActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.MaintenanceDetailActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.OBDReconnectDetailActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.maintenance.MaintenanceOdometerActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.ReminderSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AlertMainActivityTest {

    private BackendServer server;
    /**
     * Kept so that readOnServer can ask the backend about this account's read flags.
     */
    private LoginEntity login;
    private AlertMainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        login = logIn("13800138000", "Drive2026");
        activity = Robolectric.buildActivity(AlertMainActivity.class).setup().get();
        // The lists fill in asynchronously, so the tests can only index rows once both counts are
        // in: 3 in the alerts tab and 1 in the news tab. Any other count keeps this waiting.
        idleUntil(() -> list(0).getAdapter().getCount() == 3 && list(1).getAdapter().getCount() == 1);
    }

    @After
    public void tearDown() {
        // Runs before the server stops, so that work still queued by taps in the test is processed
        // while the backend can answer.
        idleAfterClicks();
        server.stop();
    }

    /** The list of the alerts tab (0) or the news tab (1). */
    private ListView list(int tab) {
        // The cast assumes that both pages of the pager are ListFragments. Any other fragment type
        // throws ClassCastException here.
        return ((ListFragment) activity.pagerAdapter.getFragment(tab)).getListView();
    }

    private View row(int tab, int position) {
        // Passing a null convertView makes the adapter inflate a new row on each call. The view
        // therefore shows the adapter's current data rather than a recycled, stale row.
        return list(tab).getAdapter().getView(position, null, list(tab));
    }

    private boolean unread(int tab, int position) {
        // A row carries two subject TextViews, one for each read state. The unread one being
        // visible is what counts as unread.
        return row(tab, position).findViewById(R.id.textUnreadSubject).getVisibility() == View.VISIBLE;
    }

    private String subject(int tab, int position) {
        // Reads the text from whichever of the two subject views is in use, so callers get the
        // subject regardless of read state.
        int id = unread(tab, position) ? R.id.textUnreadSubject : R.id.textReadSubject;
        return ((TextView) row(tab, position).findViewById(id)).getText().toString();
    }

    /** Taps a row and returns the screen it opens. */
    private Intent open(int tab, int position) {
        // The position is passed as both position and row id. getNextStartedActivity removes the
        // intent from Robolectric's queue, so each call to open returns only what its own tap
        // started.
        list(tab).performItemClick(row(tab, position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheServersMessagesWithUnreadMarks() {
        // newest first
        assertEquals("Device disconnected", subject(0, 0));
        assertEquals("Engine fault detected", subject(0, 1));
        assertEquals("Maintenance due", subject(0, 2));
        // Only the newest alert starts out read. The two older ones and the single news item are
        // unread.
        assertEquals(false, unread(0, 0));
        assertEquals(true, unread(0, 1));
        assertEquals(true, unread(0, 2));
        assertEquals("Winter check", subject(1, 0));
        assertEquals(true, unread(1, 0));
    }

    @Test
    public void openingAMessageMarksItReadOnTheServer() throws Exception {
        // Row 2 is the message the backend knows as m1. The wait ends only once the server has
        // recorded it as read, so the later checks see the reloaded state.
        Intent detail = open(0, 2);
        idleUntil(() -> readOnServer(login, "m1"));

        // A freshly built row now uses the read subject view, which shows that the list took in
        // the new read state.
        assertEquals(false, unread(0, 2));
        // The detail screen gets the subject and body through the "Subject" and "Body" extras of
        // the intent, not through a second fetch.
        assertEquals("Maintenance due", detail.getStringExtra("Subject"));
        assertEquals("Your vehicle is due for service within 500 km.", detail.getStringExtra("Body"));
    }

    @Test
    public void eachAlertTypeOpensItsScreen() {
        // The alert type chooses the screen: row 0 goes to the reconnect detail, row 1 to the
        // generic alert detail and row 2 to the maintenance detail.
        assertEquals(OBDReconnectDetailActivity.class.getName(), open(0, 0).getComponent().getClassName());
        assertEquals(AlertDetailActivity.class.getName(), open(0, 1).getComponent().getClassName());
        assertEquals(MaintenanceDetailActivity.class.getName(), open(0, 2).getComponent().getClassName());
    }

    @Test
    public void maintenanceAndReconnectDetailsLeadOnToTheirSettings() {
        // Each detail screen is built from the intent that the list tap produced, so it starts
        // with the same extras as in the app. Its btnSetting then leads to a different settings
        // screen for each type.
        Activity maintenance = Robolectric.buildActivity(MaintenanceDetailActivity.class, open(0, 2)).setup().get();
        maintenance.findViewById(R.id.btnSetting).performClick();
        assertEquals(ReminderSettingActivity.class.getName(),
                shadowOf(maintenance).getNextStartedActivity().getComponent().getClassName());

        Activity reconnect = Robolectric.buildActivity(OBDReconnectDetailActivity.class, open(0, 0)).setup().get();
        reconnect.findViewById(R.id.btnSetting).performClick();
        assertEquals(MaintenanceOdometerActivity.class.getName(),
                shadowOf(reconnect).getNextStartedActivity().getComponent().getClassName());
    }
}
