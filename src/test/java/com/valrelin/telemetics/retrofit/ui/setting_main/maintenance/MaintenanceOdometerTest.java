/*
 * Tests reading and updating the odometer through the maintenance screens against a BackendServer,
 * with the login from setUp kept for its ticket. serverOdometer asks the backend directly through
 * OdometerService with that ticket and the fixed id 42, so checks rest on the server's value and
 * not only on the screen. The tests follow the main screen to the editor and back through an
 * activity result, renew an expired ticket from stored credentials, and reject a zero reading.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.realm.Realm;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceOdometerTest {

    private BackendServer server;
    private LoginEntity login;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // The returned login is kept because serverOdometer needs its ticket, and the expiry test
        // overwrites that same object's ticket.
        login = logIn("13800138000", "Drive2026");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int serverOdometer() throws Exception {
        // Calls the endpoint outside the UI and unwraps body and data object; for a non-success
        // response Retrofit returns a null body, which throws here.
        return ApiClient.createService(OdometerService.class).getOdometerReading(login.getTicketId(), 42)
                .execute().body().getDataObject().getOdometerReading();
    }

    @Test
    public void readsTheOdometerAndUpdatesIt() throws Exception {
        final MaintenanceMainActivity main = Robolectric.buildActivity(MaintenanceMainActivity.class).setup().get();
        // The reading line becomes visible only once loading completes, so visibility marks when
        // its text can be checked.
        idleUntil(() -> main.txt_maintenance_current_odometer.getVisibility() == View.VISIBLE);
        assertEquals("12345 km", main.txt_maintenance_current_odometer.getText().toString());

        main.findViewById(R.id.ll_current_odometer).performClick();
        // peek leaves the intent queued; the same intent is later passed to receiveResult so main
        // matches the result to its request.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        ActivityController<MaintenanceOdometerActivity> controller = Robolectric.buildActivity(MaintenanceOdometerActivity.class, started).setup();
        final MaintenanceOdometerActivity editor = controller.get();
        TextInputLayout input = editor.findViewById(R.id.til_current_odometer);
        // The editor holds the current reading as soon as it is created.
        assertEquals("12345", input.getEditText().getText().toString());
        input.getEditText().setText("13000");
        // leaving the app and coming back keeps what was typed
        controller.pause().resume();
        assertEquals("13000", input.getEditText().getText().toString());
        editor.findViewById(R.id.btnUpdate).performClick();
        // The editor finishes once the update call returns, so the server value can be checked
        // afterwards.
        idleUntil(editor::isFinishing);

        assertEquals(13000, serverOdometer());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        // The new value comes back in the currentOdometer extra, and main shows 13000 km after
        // receiving it.
        assertEquals(13000, result.getIntExtra("currentOdometer", 0));
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);
        assertEquals("13000 km", main.txt_maintenance_current_odometer.getText().toString());
    }

    @Test
    public void anExpiredTicketIsRenewedWithTheStoredCredentialsAndTheReadingLoaded() throws Exception {
        // The session store gets the username and password so the app has credentials to log in
        // again when the expired ticket is refused.
        SessionRecord credentials = new SessionRecord();
        credentials.setUsername("13800138000");
        credentials.setPassword("Drive2026");
        new RealmSessionStore(Realm.getDefaultInstance()).saveSession(credentials);
        // The ticket is changed inside a transaction because Realm allows changes to managed
        // objects only within one.
        RealmManager.getInstance().beginTransaction();
        login.setTicketId("T-expired");
        RealmManager.getInstance().commitTransaction();

        final MaintenanceMainActivity main = Robolectric.buildActivity(MaintenanceMainActivity.class).setup().get();
        idleUntil(() -> main.txt_maintenance_current_odometer.getVisibility() == View.VISIBLE);
        assertEquals("12345 km", main.txt_maintenance_current_odometer.getText().toString());
        // The stored ticket no longer matches the expired one, showing the renewed ticket was
        // saved after the reading loaded.
        assertNotEquals("T-expired", RealmManager.getInstance().findFirst(LoginEntity.class).getTicketId());
    }

    @Test
    public void theLoadedReadingCannotBeReplacedByZero() throws Exception {
        // Built without an intent, the editor has to load the reading itself, so the test waits
        // until 12345 appears.
        final MaintenanceOdometerActivity editor = Robolectric.buildActivity(MaintenanceOdometerActivity.class).setup().get();
        final TextInputLayout input = editor.findViewById(R.id.til_current_odometer);
        idleUntil(() -> "12345".equals(input.getEditText().getText().toString()));
        input.getEditText().setText("0");
        editor.findViewById(R.id.btnUpdate).performClick();
        idleUntil(() -> true);

        TextView error = editor.findViewById(R.id.errorCurrentOdometer);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(editor.getString(R.string.setting_maintenance_main_field_odometer_error), error.getText().toString());
        assertFalse(editor.isFinishing());
        // The server still holds 12345, so the zero reading was not saved.
        assertEquals(12345, serverOdometer());
    }
}
