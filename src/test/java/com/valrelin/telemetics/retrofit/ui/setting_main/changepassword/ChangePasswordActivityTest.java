/*
 * Exercises the change-password screen against a BackendServer and checks both the server and the
 * locally saved session. submit waits until the data binding has nothing pending, then types into
 * the three fields and clicks submit; storedPassword reads the password back through
 * RealmSessionStore on the default Realm. The tests cover a successful change, local validation
 * errors, a server refusal of the new password, and renewal of an expired ticket followed by a
 * retry.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.changepassword;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.valrelin.telemetics.retrofit.TestSession.PASSWORD;
import static com.valrelin.telemetics.retrofit.TestSession.PHONE;
import static com.valrelin.telemetics.retrofit.TestSession.alertMessage;
import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static com.valrelin.telemetics.retrofit.TestSession.loginStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private BackendServer server;
    private ChangePasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        logIn();
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void submit(String oldPassword, String newPassword, String confirmPassword) throws Exception {
        // Typing waits for pending bindings to run, so the values set below are the ones present
        // when submit is clicked.
        idleUntil(() -> !activity.binding.hasPendingBindings());
        activity.binding.etOldPassword.setText(oldPassword);
        activity.binding.etNewPassword.setText(newPassword);
        activity.binding.etConfirmPassword.setText(confirmPassword);
        activity.binding.btnSubmit.performClick();
    }

    private String storedPassword() {
        return new RealmSessionStore(Realm.getDefaultInstance()).getSession().getPassword();
    }

    @Test
    public void changesThePasswordOnTheServerAndInTheSession() throws Exception {
        submit(PASSWORD, "Newpass2027", "Newpass2027");
        idleUntil(() -> activity.isFinishing());

        assertEquals("Newpass2027", storedPassword());
        // A status of 200 for a login with the new password shows the server took the change, not
        // only the local session.
        assertEquals(200, loginStatus(PHONE, "Newpass2027"));
    }

    @Test
    public void wrongOldPasswordAndMismatchStayLocal() throws Exception {
        // Both errors appear on their fields: the old password is flagged and the confirm field
        // shows the mismatch, while the new password field stays clear.
        submit("Wrong2026", "Newpass2027", "Newpass2028");
        idleUntil(() -> true);

        assertEquals(activity.getString(R.string.error_old_password_incorrect), activity.binding.tilOldPassword.getError().toString());
        assertEquals(activity.getString(R.string.change_password_error_password_mismatch), activity.binding.tilConfirmPassword.getError().toString());
        assertNull(activity.binding.tilNewPassword.getError());
        assertFalse(activity.isFinishing());
        // The session keeps the original password, since the change did not go through.
        assertEquals(PASSWORD, storedPassword());
    }

    @Test
    public void refusedNewPasswordIsReported() throws Exception {
        // Reusing the current password as the new one is refused by the server and reported in an
        // alert instead of on a field.
        submit(PASSWORD, PASSWORD, PASSWORD);
        idleUntil(() -> alertMessage() != null);

        assertEquals(activity.getString(R.string.error_new_password_incorrect), alertMessage());
        assertEquals(PASSWORD, storedPassword());
    }

    @Test
    public void expiredTicketIsRenewedAndTheChangeRetried() throws Exception {
        RealmManager db = RealmManager.getInstance();
        LoginEntity login = db.findFirst(LoginEntity.class);
        // The ticket is overwritten inside a transaction because Realm allows changes to managed
        // objects only within one.
        db.beginTransaction();
        login.setTicketId("T-expired");
        db.commitTransaction();

        submit(PASSWORD, "Newpass2027", "Newpass2027");
        idleUntil(() -> activity.isFinishing());

        assertEquals("Newpass2027", storedPassword());
        // After the retry the stored ticket must differ from the expired one, showing the renewed
        // ticket was saved.
        assertTrue(!"T-expired".equals(RealmManager.getInstance().findFirst(LoginEntity.class).getTicketId()));
    }
}
