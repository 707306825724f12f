/*
 * Drives the vehicle-change screen in Robolectric against a BackendServer started for each test,
 * after logging in and storing a MaintenanceAlertEntity. The helpers move the wizard along: click
 * presses a view and then calls idleUntil, toStepTwo waits for the engine-type list to hold 5
 * items, and fill types the form and confirms the registration-date dialog. A test must call
 * toStepTwo before fill, because fill selects index 3 of that list and types into the step-two
 * fields. The tests cover the full path through four panels, form validation with Back, and a
 * refusal shown as an alert.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;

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
import static com.valrelin.telemetics.retrofit.TestSession.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangeVehicleActivityTest {

    private BackendServer server;
    private ChangeVehicleActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        logIn("13800138000", "Drive2026");
        // A stored maintenance alert is placed here so the first test can check that completing
        // the change leaves no MaintenanceAlertEntity behind.
        RealmManager.getInstance().save(new MaintenanceAlertEntity());
        activity = Robolectric.buildActivity(ChangeVehicleActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void click(View button) throws Exception {
        button.performClick();
        // The condition is already true, so any waiting ends at its first check; the call is there
        // for the idling it does after the click, not for a state change.
        idleUntil(() -> true);
    }

    private void toStepTwo() throws Exception {
        click(activity.btnNext);
        // Step two needs its engine-type items loaded, and fill's setSelection(3) relies on that
        // index existing; the first test expects that entry to be stored as 1.8T.
        idleUntil(() -> activity.btnEngineType.getCount() == 5);
    }

    private void fill(String vin, String plate) throws Exception {
        activity.lblWrongVin.getEditText().setText(vin);
        activity.lblWrongPlateNo.getEditText().setText(plate);
        activity.lblWrongBrand.getEditText().setText("Skoda");
        activity.lblWrongModel.getEditText().setText("Octavia");
        activity.lblWrongColor.getEditText().setText("Grey");
        activity.btnEngineType.setSelection(3);
        // Clicking the registration date opens a dialog, and its positive button accepts the date
        // it shows, which fills the field that step two requires.
        click(activity.txtRegDate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
    }

    @Test
    public void theFourStepsMakeTheNewVehicleTheActiveOne() throws Exception {
        assertEquals(View.VISIBLE, activity.ll_change_vehicle_1.getVisibility());
        toStepTwo();
        assertEquals(View.VISIBLE, activity.ll_change_vehicle_2.getVisibility());
        fill("LSVAB4180E2000099", "沪AF99999");

        click(activity.btnNext);
        assertEquals(View.VISIBLE, activity.ll_change_vehicle_3.getVisibility());
        View vinLabel = activity.ll_change_vehicle_3.findViewById(R.id.lblVin);
        // The review panel places each value view right after its label in the same parent, so the
        // VIN value is read at the label's index plus one.
        android.view.ViewGroup review = (android.view.ViewGroup) vinLabel.getParent();
        assertEquals("LSVAB4180E2000099", ((TextView) review.getChildAt(review.indexOfChild(vinLabel) + 1)).getText().toString());

        click(activity.btnNext);
        // The fourth panel appears only after the server call finishes, so this waits instead of
        // asserting straight after the click.
        idleUntil(() -> activity.ll_change_vehicle_4.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.btnFinish.getVisibility());

        LoginEntity stored = RealmManager.getInstance().findFirst(LoginEntity.class);
        // The locally stored login must now mark the new VIN as the active vehicle, with the
        // engine type picked at index 3.
        VehicleInfoListEntity active = RealmManager.getInstance().findFirstByQuery(stored.getVehicleInfoList(), "active");
        assertEquals("LSVAB4180E2000099", active.getVin());
        assertEquals("1.8T", active.getEngineType());
        assertNull(RealmManager.getInstance().findFirst(MaintenanceAlertEntity.class));
        // A fresh login shows the server's view: each vehicle is active exactly when its VIN is
        // the new one, and that vehicle's plate and amId match what was typed and stored locally.
        for (VehicleInfoListEntity vehicle : login("13800138000", "Drive2026").getVehicleInfoList()) {
            assertEquals("LSVAB4180E2000099".equals(vehicle.getVin()), vehicle.isActive());
            if (vehicle.isActive()) {
                assertEquals("沪AF99999", vehicle.getPlate());
                assertEquals(active.getAmId(), vehicle.getAmId());
            }
        }
    }

    @Test
    public void stepTwoNeedsAValidFormAndBackReturnsToStepOne() throws Exception {
        toStepTwo();
        // Next on an empty form must keep step two visible and flag at least the VIN and
        // registration date.
        click(activity.btnNext);
        assertEquals(View.VISIBLE, activity.ll_change_vehicle_2.getVisibility());
        assertTrue(activity.lblWrongVin.isErrorEnabled());
        assertTrue(activity.lblWrongRegDate.isErrorEnabled());

        // Back returns to step one, hides itself and clears the errors that step two showed.
        click(activity.btnBack);
        assertEquals(View.VISIBLE, activity.ll_change_vehicle_1.getVisibility());
        assertEquals(View.GONE, activity.ll_change_vehicle_2.getVisibility());
        assertEquals(View.GONE, activity.btnBack.getVisibility());
        assertFalse(activity.lblWrongVin.isErrorEnabled());
    }

    @Test
    public void aVehicleOfAnotherCustomerIsRefusedWithItsOwnMessage() throws Exception {
        toStepTwo();
        // This VIN passes local validation; the refusal comes only at the confirm step after the
        // review panel.
        fill("LFV2A21K8G3000050", "沪CD24680");
        click(activity.btnNext);
        click(activity.btnNext);
        // The alert must carry the specific already-assigned message, and the review panel stays
        // visible.
        idleUntil(() -> activity.getString(R.string.change_vehicle_error_vehicle_already_assigned_to_customer).equals(alertMessage()));
        assertEquals(View.VISIBLE, activity.ll_change_vehicle_3.getVisibility());
    }
}
