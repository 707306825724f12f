/*
 * Drives the vehicle profile screen under Robolectric against a local BackendServer. Each test
 * starts the server and logs in first, so the screen opens on the account's active vehicle. The
 * test then enters edit mode, changes fields and submits. Results are checked in three places: the
 * screen's views, the Realm copy of the active vehicle, and the server's state as read back
 * through a fresh login. tearDown stops the server, so each test starts again from the data file.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile;

import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.VehicleInfoListEntity;
import com.valrelin.telemetics.retrofit.databinding.ActivityVehicleProfileBinding;
import com.valrelin.telemetics.retrofit.state.DataHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.valrelin.telemetics.retrofit.TestSession.alertMessage;
import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static com.valrelin.telemetics.retrofit.TestSession.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VehicleProfileActivityTest {

    private BackendServer server;
    private VehicleProfileActivity activity;
    private ActivityVehicleProfileBinding binding;

    @Before
    public void setUp() throws Exception {
        // start() sets the URL system properties the app's clients read, so it has to run before
        // logIn and before the activity is built.
        server = BackendServer.start();
        logIn("13800138000", "Drive2026");
        // setup() takes the activity through create, start and resume, so the first load of the
        // active vehicle may still be running when a test body begins; tests wait for it with
        // idleUntil.
        activity = Robolectric.buildActivity(VehicleProfileActivity.class).setup().get();
        binding = activity.binding;
    }

    @After
    public void tearDown() {
        // Stopping also clears the URL properties that start() set.
        server.stop();
    }

    /**
     * Clicking btnSave enters edit mode here. The spinner reaching five entries shows that the
     * engine types have loaded, which the steps that select by index rely on.
     */
    private void startEditing() throws Exception {
        binding.btnSave.performClick();
        idleUntil(() -> binding.spnEngineType.getCount() == 5);
    }

    @Test
    public void showsTheActiveVehicleThenSavesTheEditedOne() throws Exception {
        // Waiting on the colour label gives the asynchronous load time to fill the read-only rows
        // before they are asserted.
        idleUntil(() -> "White".equals(binding.tvColorValue.getText().toString()));
        assertEquals("Volkswagen", binding.tvBrandValue.getText().toString());
        assertEquals("Lavida", binding.tvModelValue.getText().toString());
        assertEquals("1.6L", binding.tvEngineTypeValue.getText().toString());
        assertEquals("2016-05-01", binding.tvRegDateValue.getText().toString());
        // the model row is hidden with the other edit rows while reading
        assertEquals(View.GONE, ((View) binding.inputLayoutModel.getParent()).getVisibility());

        startEditing();
        assertEquals(View.VISIBLE, ((View) binding.inputLayoutModel.getParent()).getVisibility());
        assertEquals("1.6L", ((DataHolder) binding.spnEngineType.getSelectedItem()).message);
        assertEquals(View.VISIBLE, binding.etColor.getVisibility());
        assertEquals("White", binding.etColor.getText().toString());
        binding.etPlateNo.setText("沪AD54321");
        binding.etColor.setText("Blue");
        // Index 4 of the loaded engine-type list is the entry the assertions below expect to read
        // back as 2.0T.
        binding.spnEngineType.setSelection(4);
        // btnCancel submits the edits. The wait ends only when the model has left edit mode, after
        // the save has finished.
        binding.btnCancel.performClick();
        idleUntil(() -> !activity.model.isEditing());

        assertEquals("Blue", binding.tvColorValue.getText().toString());
        // The active vehicle is looked up through the stored login, so this checks the local store
        // as well as the screen.
        LoginEntity stored = RealmManager.getInstance().findFirst(LoginEntity.class);
        VehicleInfoListEntity local = RealmManager.getInstance().findFirstByQuery(stored.getVehicleInfoList(), "active");
        assertEquals("沪AD54321", local.getPlate());
        assertEquals("2.0T", local.getEngineType());
        // A fresh login returns the server's current vehicle list, so these lines check what
        // reached the backend. Lavida was never edited and has to survive the update.
        VehicleInfoListEntity remote = login("13800138000", "Drive2026").getVehicleInfoList().get(0);
        assertEquals("Blue", remote.getColor());
        assertEquals("2.0T", remote.getEngineType());
        assertEquals("Lavida", remote.getModel());
    }

    @Test
    public void changingOnlyTheColourKeepsTheStoredPlate() throws Exception {
        startEditing();
        binding.etColor.setText("Silver");
        binding.btnCancel.performClick();
        idleUntil(() -> !activity.model.isEditing());

        // The plate label keeps its earlier value, and the engine-type input is hidden again once
        // editing ends.
        assertEquals("沪AD12345", binding.tvPlateNoValue.getText().toString());
        assertEquals(View.GONE, binding.inputLayoutEngineType.getVisibility());
        VehicleInfoListEntity remote = login("13800138000", "Drive2026").getVehicleInfoList().get(0);
        assertEquals("Silver", remote.getColor());
        assertEquals("沪AD12345", remote.getPlate());
    }

    @Test
    public void invalidFieldsShowTheirErrorsOnTheirOwnInputs() throws Exception {
        startEditing();
        binding.etPlateNo.setText("");
        binding.etBrand.setText("Volkswagen");
        binding.etColor.setText("White!");
        // No wait follows this click. The assertions run at once and expect the field checks to
        // have refused the save on the spot, leaving the screen in edit mode.
        binding.btnCancel.performClick();

        assertTrue(binding.inputLayoutPlateNo.isErrorEnabled());
        // The brand was given a valid value, so its layout must carry no error; each error lands
        // only on its own input.
        assertNull(binding.inputLayoutBrand.getError());
        assertTrue(binding.inputLayoutColor.isErrorEnabled());
        assertEquals(activity.getString(R.string.vehicle_profile_error_format_color), binding.inputLayoutColor.getError().toString());
        assertTrue(activity.model.isEditing());
    }

    @Test
    public void aPlateOfAnotherVehicleIsRefusedWithItsOwnMessage() throws Exception {
        startEditing();
        // This plate is expected to belong to another vehicle in the server data. updateVehicle
        // refuses a plate found on a different vehicle with VEHICLE_ALREADY_ASSIGNED_TO_CUSTOMER.
        binding.etPlateNo.setText("沪CD24680");
        binding.btnCancel.performClick();
        idleUntil(() -> alertMessage() != null);

        // The alert shows the screen's own string for that status, and edit mode stays on so the
        // plate can be corrected.
        assertEquals(activity.getString(R.string.vehicle_profile_server_error_vehicle_already_assigned_to_customer), alertMessage());
        assertTrue(activity.model.isEditing());
    }
}
