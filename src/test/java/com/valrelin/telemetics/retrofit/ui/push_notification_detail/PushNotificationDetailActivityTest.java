/*
 * Robolectric tests for the screen a tapped push notification opens. Given a message id in the
 * "msgId" extra, it fetches that message from the backend, forwards to the detail screen for the
 * message's type and finishes. open builds it the way a notification would and waits until it
 * finishes. Only then does it take the forwarded intent, so each test sees where the screen sent
 * the user. One test covers the inbox handing a notification intent on to this screen.
 */
package com.valrelin.telemetics.retrofit.ui.push_notification_detail;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static com.valrelin.telemetics.retrofit.TestSession.readOnServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.AlertMainActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.AlertDetailActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.MaintenanceDetailActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.OBDReconnectDetailActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.news.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationDetailActivityTest {

    private BackendServer server;
    /**
     * Used with readOnServer to query the read flag that the backend keeps for this account.
     */
    private LoginEntity login;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        login = logIn("13800138000", "Drive2026");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the push detail for a message, as a tapped notification does, and returns the screen it forwards to. */
    private Intent open(String msgId) throws Exception {
        // The "Subject" extra deliberately differs from every server subject. A title equal to the
        // server's subject therefore shows that the content was fetched rather than copied from
        // this extra.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushNotificationDetailActivity.class)
                .putExtra("Subject", "push").putExtra("msgId", msgId);
        final Activity activity = Robolectric.buildActivity(PushNotificationDetailActivity.class, push).setup().get();
        // Forwarding happens only after the server replies, and the screen finishes then. Reading
        // the started intent any earlier could return null.
        idleUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheServersMessageAndTheServerMarksItRead() throws Exception {
        // Checks that m1 is unread before the test, so the later read flag can only come from this
        // flow.
        assertFalse(readOnServer(login, "m1"));

        Intent detail = open("m1");
        idleUntil(() -> readOnServer(login, "m1"));

        // The forwarded intent alone fills the maintenance detail's title and body with the
        // server's text.
        Activity shown = Robolectric.buildActivity(MaintenanceDetailActivity.class, detail).setup().get();
        assertEquals("Maintenance due", ((TextView) shown.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Your vehicle is due for service within 500 km.",
                ((TextView) shown.findViewById(R.id.alertDetailBody)).getText().toString());
    }

    @Test
    public void theInboxForwardsATappedNotificationToTheDetail() {
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), AlertMainActivity.class)
                .putExtra("Subject", "Maintenance due").putExtra("msgId", "m1");
        // The inbox forwards straight away when setup() is done, without idling, and passes on the
        // same msgId.
        Activity inbox = Robolectric.buildActivity(AlertMainActivity.class, tapped).setup().get();

        Intent detail = shadowOf(inbox).getNextStartedActivity();
        assertEquals(PushNotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("msgId"));
    }

    @Test
    public void eachMessageTypeOpensItsScreen() throws Exception {
        // Messages m1 to m4 each lead to a different screen: maintenance, generic alert, reconnect
        // and news. Each open call builds its own push screen, so the intents do not mix.
        assertEquals(MaintenanceDetailActivity.class.getName(), open("m1").getComponent().getClassName());
        assertEquals(AlertDetailActivity.class.getName(), open("m2").getComponent().getClassName());
        assertEquals(OBDReconnectDetailActivity.class.getName(), open("m3").getComponent().getClassName());
        Intent news = open("m4");
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        // The news intent has to carry the link too, because the news detail shows it from the
        // intent.
        Activity shown = Robolectric.buildActivity(NewsDetailActivity.class, news).setup().get();
        assertEquals("https://pudong-auto.example/winter",
                ((TextView) shown.findViewById(R.id.newsDetailLink)).getText().toString());
    }
}
