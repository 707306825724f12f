/*
 * Robolectric tests for changing the account's phone number against a local backend. A user first
 * proves their password on the verify screen. The request screen then asks the backend to send an
 * SMS code to the new number and opens the confirm screen, where the code is entered.
 * requestCodeFor and submitCode drive those two screens. server.sms gives the text the backend
 * sent, and alertMessage gives the text of the latest alert.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.TextInputLayout;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static com.valrelin.telemetics.retrofit.TestSession.PASSWORD;
import static com.valrelin.telemetics.retrofit.TestSession.PHONE;
import static com.valrelin.telemetics.retrofit.TestSession.alertMessage;
import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static com.valrelin.telemetics.retrofit.TestSession.loginStatus;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberTest {

    /**
     * Must differ from TestSession.PHONE, so that a changed session username shows the change took
     * effect.
     */
    private static final String NEW_PHONE = "13811112222";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ConfirmChangePhoneNumberActivity requestCodeFor(String phone) throws Exception {
        RequestChangePhoneNumberActivity request = Robolectric.buildActivity(RequestChangePhoneNumberActivity.class).setup().get();
        // Waits until the data binding has no pending updates. A pending bind could otherwise
        // overwrite the number typed on the next line.
        idleUntil(() -> !request.binding.hasPendingBindings());
        request.binding.editNewPhoneNumber.setText(phone);
        request.binding.btnSubmit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peekNext leaves the intent in the queue, so the getNext call on the following line can
        // still take it.
        idleUntil(() -> shadowOf(request).peekNextStartedActivityForResult() != null);

        Intent confirm = shadowOf(request).getNextStartedActivityForResult().intent;
        // The confirm screen gets the new number through the "phoneNumber" extra.
        assertEquals(phone, confirm.getStringExtra("phoneNumber"));
        return Robolectric.buildActivity(ConfirmChangePhoneNumberActivity.class, confirm).setup().get();
    }

    private void submitCode(ConfirmChangePhoneNumberActivity confirm, String code) throws Exception {
        // Waits for the binding here too, so that the entered code is not overwritten by a pending
        // bind.
        idleUntil(() -> !confirm.binding.hasPendingBindings());
        confirm.binding.etConfirmationCode.setText(code);
        confirm.binding.btnSubmit.performClick();
    }

    @Test
    public void verifiesTheUserThenChangesTheNumberWithTheSmsCode() throws Exception {
        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class).setup().get();
        // Waits until the current number is shown, as a sign that the verify screen has loaded.
        idleUntil(() -> PHONE.equals(verify.binding.phoneLabel.getText().toString()));
        verify.binding.passwordEditText.setText(PASSWORD);
        verify.binding.btnNext.performClick();
        idleUntil(() -> verify.isFinishing());
        // The right password makes the verify screen finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        ConfirmChangePhoneNumberActivity confirm = requestCodeFor(NEW_PHONE);
        String sms = server.sms(NEW_PHONE);
        // The code is taken as the last four characters of the SMS text. For example, a text
        // ending in "4821" gives "4821".
        submitCode(confirm, sms.substring(sms.length() - 4));
        idleUntil(() -> confirm.getString(R.string.change_phone_number_confirm_change_phone_number_dialog_success_message).equals(alertMessage()));

        // After the change, the session holds the new number, and the backend accepts a login with
        // the new number and the same password.
        assertEquals(NEW_PHONE, new RealmSessionStore(Realm.getDefaultInstance()).getSession().getUsername());
        assertEquals(200, loginStatus(NEW_PHONE, PASSWORD));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void wrongConfirmationCodeIsReported() throws Exception {
        ConfirmChangePhoneNumberActivity confirm = requestCodeFor(NEW_PHONE);
        String sms = server.sms(NEW_PHONE);
        // Picks "0000" unless the real code ends in "0000", in which case it picks "1111". Either
        // way the submitted code cannot match.
        String wrong = sms.endsWith("0000") ? "1111" : "0000";
        submitCode(confirm, wrong);
        idleUntil(() -> alertMessage() != null);

        assertEquals(confirm.getString(R.string.change_phone_number_request_change_phone_confirmation_code_not_found), alertMessage());
        // A rejected code leaves the session username at the old number.
        assertEquals(PHONE, new RealmSessionStore(Realm.getDefaultInstance()).getSession().getUsername());
    }

    @Test
    public void failedLoginWithTheNewNumberAsksForThePassword() throws Exception {
        RealmSessionStore sessions = new RealmSessionStore(Realm.getDefaultInstance());
        SessionRecord stale = sessions.getSession();
        // With a wrong password saved in the session, the automatic login using the new number
        // fails after a correct code.
        stale.setPassword("Stale2026");
        sessions.saveSession(stale);
        ConfirmChangePhoneNumberActivity confirm = requestCodeFor(NEW_PHONE);
        String sms = server.sms(NEW_PHONE);
        submitCode(confirm, sms.substring(sms.length() - 4));
        idleUntil(() -> confirm.getString(R.string.change_phone_number_confirm_change_phone_number_dialog_failed_message).equals(alertMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Closing the failure alert places VerifyNewUserFragment in R.id.fragment, which asks for
        // the password again.
        idleUntil(() -> confirm.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);

        VerifyNewUserFragment fragment = (VerifyNewUserFragment) confirm.getSupportFragmentManager().findFragmentById(R.id.fragment);
        ((TextInputLayout) fragment.getView().findViewById(R.id.inputLayoutPassword)).getEditText().setText(PASSWORD);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> confirm.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Once the password is accepted, the screen ends with RESULT_OK and the session holds the
        // new number.
        assertEquals(NEW_PHONE, sessions.getSession().getUsername());
    }
}
