/*
 * Drives the accident report screen against a local backend. Before each test the server is
 * started, the customer is logged in, the activity is built and its binding is read by reflection.
 * Each test picks a date and time through the screen's own picker dialogs and submits. It then
 * checks what the server recorded for vehicle 42 and which alert or field error the screen shows.
 * The server is stopped after each test.
 */
package com.valrelin.telemetics.retrofit.accidentreport.ui;

import static com.valrelin.telemetics.retrofit.TestSession.alertMessage;
import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.accidentreport.databinding.AccidentReportBinding;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccidentReportActivityTest {

    private BackendServer server;
    private AccidentReportActivity activity;
    private AccidentReportBinding binding;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // The login is stored in an emptied database before the activity is built, so the
        // activity's setup can read it; the first test expects the email field to be prefilled.
        logIn("13800138000", "Drive2026");
        activity = Robolectric.buildActivity(AccidentReportActivity.class).setup().get();
        // The binding is read by field name, so renaming that field in the activity breaks these
        // tests.
        binding = ReflectionHelpers.getField(activity, "binding");
        // Runs callbacks posted during setup before any test acts on the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the accident's local date and time in the screen's picker dialogs. */
    private void pick(int year, int month, int day, int hour, int minute) {
        binding.dateEdit.performClick();
        ((DatePicker) latestDialog().findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the date dialog posted before the time field is clicked, so latestDialog()
        // below finds the time dialog.
        shadowOf(Looper.getMainLooper()).idle();
        binding.timeEdit.performClick();
        TimePicker timePicker = (TimePicker) latestDialog().findViewById(R.id.timePicker);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsThePickedDateTimeAndEmail() throws Exception {
        assertEquals("wei.zhang@mail.cn", binding.emailEdit.getText().toString());
        // the recorded accident is at 06:30 UTC, 14:30 in the app's zone
        pick(2026, 11, 20, 14, 30);
        binding.emailEdit.setText("claims@mail.cn");

        binding.submitButton.performClick();
        // Two waits: first until the server has stored reportEmail on vehicle 42's first accident,
        // then until an alert is showing.
        idleUntil(() -> server.accidents(42).get(0).getAsJsonObject().has("reportEmail"));
        idleUntil(() -> alertMessage() != null);

        assertEquals("claims@mail.cn", server.accidents(42).get(0).getAsJsonObject().get("reportEmail").getAsString());
        // The expected confirmation is the resource string, a space, then the email that was
        // entered.
        assertEquals(activity.getString(R.string.accident_report_confirmation) + " claims@mail.cn", alertMessage());
    }

    @Test
    public void aTimeWithNoAccidentGetsTheNotFoundMessage() throws Exception {
        // A time on the next day, when the server holds no accident.
        pick(2026, 11, 21, 10, 0);
        binding.emailEdit.setText("claims@mail.cn");

        binding.submitButton.performClick();
        idleUntil(() -> alertMessage() != null);

        assertEquals(activity.getString(R.string.accident_report_not_found), alertMessage());
    }

    @Test
    public void aMissingEmailIsShownAndNothingIsSent() throws Exception {
        pick(2026, 11, 20, 14, 30);
        binding.emailEdit.setText("");

        binding.submitButton.performClick();
        // No server answer is expected, so the looper gets a fixed half second before the check
        // that nothing was stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(activity.getString(R.string.accident_report_error_email_required),
                ((TextInputLayout) activity.findViewById(R.id.lblWrongEmail)).getError().toString());
        // The recorded accident still has no reportEmail, so the submit sent nothing.
        assertFalse(server.accidents(42).get(0).getAsJsonObject().has("reportEmail"));
    }
}
