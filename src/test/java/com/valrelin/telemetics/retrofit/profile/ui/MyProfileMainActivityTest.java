/*
 * Runs the profile screen under Robolectric against a local backend server, with edit mode already
 * on when each test starts. setUp starts the server, logs in through TestSession, builds the
 * activity, waits until the loaded name is shown and presses edit. One test saves a new e-mail and
 * city, then checks the shown value, the activity result, the locally stored login and a fresh
 * server login. The other enters a malformed e-mail and checks that only that field shows an error
 * and the server keeps the old address.
 */
package com.valrelin.telemetics.retrofit.profile.ui;

import android.app.Activity;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.profile.binding.MyProfileBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static com.valrelin.telemetics.retrofit.TestSession.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyProfileMainActivityTest {

    private BackendServer server;
    private MyProfileMainActivity activity;
    private MyProfileBinding binding;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // The session is created before the activity is built, so the screen has a customer to
        // load; without it the wait for the name below would never end.
        logIn("13800138000", "Drive2026");
        activity = Robolectric.buildActivity(MyProfileMainActivity.class).setup().get();
        binding = activity.binding;
        // the binding's value and edit views are named apart from the fields they show: the name
        // row holds valueProvince/editProvince, e-mail valueCity/editCity, city valueEmail/editEmail
        idleUntil(() -> "Wei".equals(binding.valueProvince.getText().toString()));
        // The wait for the name row to become visible makes sure the edit fields are on screen
        // before any test types into them.
        binding.btnEditProfile.performClick();
        idleUntil(() -> binding.nameLayout.getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, so stopping it here frees it for the next
        // test.
        server.stop();
    }

    @Test
    public void theEditedProfileIsSavedOnTheServerAndKeptLocally() throws Exception {
        assertEquals("wei.zhang@mail.cn", binding.editCity.getText().toString());
        binding.editCity.setText("wei@mail.cn");
        binding.editEmail.setText("Suzhou");
        binding.btnUpdateProfile.performClick();
        // The edit button coming back marks that the update has finished and the screen has left
        // edit mode; asserting earlier could read old values.
        idleUntil(() -> binding.btnEditProfile.getVisibility() == View.VISIBLE);

        assertEquals("wei@mail.cn", binding.valueCity.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LoginEntity stored = RealmManager.getInstance().findFirst(LoginEntity.class);
        assertEquals("Suzhou", stored.getCustomerInfo().getCity());
        // A fresh login reads the customer back from the server, which shows the change was sent
        // and not only kept locally; the unchanged name shows the other fields survived the
        // update.
        LoginEntity remote = login("13800138000", "Drive2026");
        assertEquals("wei@mail.cn", remote.getCustomerInfo().getEmail());
        assertEquals("Suzhou", remote.getCustomerInfo().getCity());
        assertEquals("Wei", remote.getCustomerInfo().getName());
    }

    @Test
    public void aWrongFieldShowsItsErrorAndNothingIsSent() throws Exception {
        // The address has no domain suffix. The assertions follow the click with no idling, so the
        // check runs synchronously and fails before any request is made.
        binding.editCity.setText("wei@mail");
        binding.btnUpdateProfile.performClick();

        assertEquals(activity.getString(R.string.error_email_format), binding.emailLayout.getError().toString());
        assertNull(binding.nameLayout.getError());
        assertEquals(View.VISIBLE, binding.btnUpdateProfile.getVisibility());
        // Logging in again shows the server still holds the original e-mail, so nothing was sent.
        assertEquals("wei.zhang@mail.cn", login("13800138000", "Drive2026").getCustomerInfo().getEmail());
    }
}
