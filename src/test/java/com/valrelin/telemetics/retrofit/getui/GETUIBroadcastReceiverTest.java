/*
 * Feeds push payloads to the app as broadcasts and checks the notifications that result. setUp
 * empties the database and saves a login with a user id, and push builds the same intent for every
 * message: a GET_MSG_DATA command, UTF-8 payload bytes, and task and message ids. push then idles
 * the main looper so the receiver runs before the NotificationManager is returned. The tests show
 * that the payload's msgId becomes the notification id, that a repeated msgId leaves the
 * notification opening the newer message, and that text that is not JSON or has no alert section
 * posts nothing.
 */
package com.valrelin.telemetics.retrofit.getui;

import static com.valrelin.telemetics.retrofit.TestSession.clearDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushConsts;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GETUIBroadcastReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts from an empty database holding only this login.
        clearDatabase();
        LoginEntity login = new LoginEntity();
        login.setUserId("u1");
        RealmManager.getInstance().save(login);
    }

    private NotificationManager push(String payload) {
        // setPackage limits delivery of the broadcast to this app's package.
        Intent intent = new Intent("com.igexin.sdk.action.retrofit").setPackage(app.getPackageName());
        intent.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA);
        intent.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        intent.putExtra("taskid", "task-1");
        intent.putExtra("messageid", "message-1");
        app.sendBroadcast(intent);
        // sendBroadcast is asynchronous; idling the main looper lets the receiver run and post
        // before the test inspects the manager.
        shadowOf(Looper.getMainLooper()).idle();
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void payloadBecomesANotificationThatOpensTheMessage() {
        NotificationManager manager = push(
                "{\"aps\":{\"alert\":{\"title\":\"Maintenance due\",\"body\":\"Your car is due for service.\"}},\"msgId\":\"17\"}");

        // The msgId "17" is used as the notification id, so the notification is looked up under
        // 17.
        Notification notification = shadowOf(manager).getNotification(17);
        assertEquals("Maintenance due", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your car is due for service.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent recovers the Intent inside the PendingIntent: tapping opens the message
        // with its msgId, the title as Subject and the notification flag set.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("17", open.getStringExtra("msgId"));
        assertEquals("Maintenance due", open.getStringExtra("Subject"));
        assertTrue(open.getBooleanExtra("notification", false));
    }

    @Test
    public void aRepeatedMessageIdOpensTheNewestMessage() {
        push("{\"aps\":{\"alert\":{\"title\":\"Old\",\"body\":\"b\"}},\"msgId\":\"17\"}");
        NotificationManager manager = push("{\"aps\":{\"alert\":{\"title\":\"New\",\"body\":\"b\"}},\"msgId\":\"17\"}");

        // Both pushes use msgId 17, so the second post replaces the first under the same id, and
        // the newer Subject shows the open intent's extras were replaced rather than kept from the
        // first post.
        Intent open = shadowOf(shadowOf(manager).getNotification(17).contentIntent).getSavedIntent();
        assertEquals("New", open.getStringExtra("Subject"));
    }

    @Test
    public void malformedPayloadIsIgnored() {
        NotificationManager manager = push("aps: not json");
        // JSON without an alert section
        push("{\"msgId\":\"18\"}");

        // The shadow's size counts every notification posted, so zero covers both malformed
        // payloads.
        assertEquals(0, shadowOf(manager).size());
    }
}
