/*
 * Tests the maintenance reminder screen against a BackendServer: viewing, editing and saving
 * intervals, input limits and validation, and the on/off switch. setUp waits until the mileage
 * interval shows 5000, which marks the reminder as loaded, so every test starts from the backend's
 * stored values. edit and update press their buttons and idle, while onServer reads the reminder
 * back through NotificationApi with the login's ticket and the fixed id 42, so tests check what
 * reached the server. Tests call edit before typing, since the edit fields are visible only in
 * edit mode.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.notification.NotificationApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static com.valrelin.telemetics.retrofit.TestSession.alertMessage;
import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ReminderSettingActivityTest {

    private BackendServer server;
    private LoginEntity login;
    private ReminderSettingActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        login = logIn("13800138000", "Drive2026");
        activity = Robolectric.buildActivity(ReminderSettingActivity.class).setup().get();
        idleUntil(() -> "5000".equals(activity.textIntervalKM.getText().toString()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MaintenanceAlertEntity onServer() throws Exception {
        return ApiClient.createService(NotificationApi.class).getMaintenanceNotification(login.getTicketId(), "42")
                .execute().body().dataObject;
    }

    private void edit() throws Exception {
        activity.btnEditReminderSetting.performClick();
        idleUntil(() -> true);
    }

    private void update() throws Exception {
        activity.btnUpdateReminderSetting.performClick();
        idleUntil(() -> true);
    }

    @Test
    public void showsTheReminderAndSavesTheEditedInterval() throws Exception {
        assertEquals("2026-01-01", activity.textLastDate.getText().toString());
        assertEquals("10000", activity.textLastDistance.getText().toString());
        assertEquals("6", activity.textIntervalMonths.getText().toString());
        assertEquals("7", activity.textDaysBefore.getText().toString());
        assertEquals("500", activity.textKMBefore.getText().toString());

        edit();
        assertEquals(View.VISIBLE, activity.editIntervalMonths.getVisibility());
        activity.editIntervalMonths.setText("12");
        update();
        // The update button hides once the save finishes, so the server and Realm are checked only
        // after that.
        idleUntil(() -> activity.btnUpdateReminderSetting.getVisibility() == View.GONE);

        assertEquals("12", activity.textIntervalMonths.getText().toString());
        assertEquals("12", onServer().getPeriodInMonths());
        assertEquals("12", RealmManager.getInstance().findFirst(MaintenanceAlertEntity.class).getPeriodInMonths());
        // Fields not edited, such as the last date, keep their values after the save.
        assertEquals("2026-01-01", activity.textLastDate.getText().toString());
    }

    @Test
    public void anIntervalTypedPastNineDigitsIsCutToNine() throws Exception {
        edit();
        // Eleven digits are typed and the saved value is the first nine, 123456789, so extra
        // digits are dropped instead of the input being refused.
        activity.editIntervalKM.setText("12345678901");
        update();
        idleUntil(() -> activity.btnUpdateReminderSetting.getVisibility() == View.GONE);

        assertEquals("123456789", onServer().getMileageInterval());
    }

    @Test
    public void remindersMayNotExceedTheirIntervals() throws Exception {
        edit();
        // Example: 200 days against a 6-month interval and 6000 km against a 5000 km interval both
        // exceed their intervals, so both errors show.
        activity.editDaysBefore.setText("200");
        activity.editKMBefore.setText("6000");
        update();

        assertEquals(View.VISIBLE, activity.errorDaysBefore.getVisibility());
        assertEquals(View.VISIBLE, activity.errorKMBefore.getVisibility());
        assertEquals(activity.getString(R.string.reminder_setting_error_invalid_interval_and_reminder_value),
                activity.errorKMBefore.getText().toString());
        // The update button stays visible and the server still has 7 days, so nothing was saved.
        assertEquals(View.VISIBLE, activity.btnUpdateReminderSetting.getVisibility());
        assertEquals("7", onServer().getAdvNotificationDays());
    }

    @Test
    public void anIntervalWithoutDateAndDistanceIsRefused() throws Exception {
        edit();
        // With the date cleared and the distance blank, both required-field warnings show and the
        // server keeps 10000 as the starting mileage.
        activity.btnClearDate.performClick();
        activity.editLastDistance.setText("");
        update();

        assertEquals(activity.getString(R.string.reminder_setting_warning_date_is_required), activity.errorLastDate.getText().toString());
        assertEquals(activity.getString(R.string.reminder_setting_warning_distance_is_required), activity.errorLastDistance.getText().toString());
        assertEquals("10000", onServer().getStartingMileage());
    }

    @Test
    public void anAllZeroFormHasNothingToSave() throws Exception {
        edit();
        activity.btnClearDate.performClick();
        // Zero distance, months and kilometres with no date leave no interval to save, which is
        // reported in an alert instead of on a field, and the server keeps 6 months.
        activity.editLastDistance.setText("0");
        activity.editIntervalMonths.setText("0");
        activity.editIntervalKM.setText("0");
        update();

        assertEquals(activity.getString(R.string.error_reminder_setting_no_interval_setting), alertMessage());
        assertEquals("6", onServer().getPeriodInMonths());
    }

    @Test
    public void theSwitchTurnsTheReminderOff() throws Exception {
        // The switch saves without the edit and update buttons, and the wait polls the server
        // until it reports the reminder off.
        activity.btnReminderSwitch.setChecked(false);
        idleUntil(() -> !onServer().isAlertEnabled());
        assertFalse(RealmManager.getInstance().findFirst(MaintenanceAlertEntity.class).isAlertEnabled());

        // a refused change is put back once the user has read why, and not sent again
        server.fail("create-maintenance-notification", 500);
        activity.btnReminderSwitch.setChecked(true);
        idleUntil(() -> alertMessage() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The sleep leaves time for work off the main looper to finish before the last idle, so
        // the checks below see its effects.
        Thread.sleep(500);
        idleUntil(() -> true);
        assertFalse(activity.btnReminderSwitch.isChecked());
        // No alert remains, consistent with the change not being sent a second time.
        assertNull(alertMessage());
    }
}
