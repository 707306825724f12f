/*
 * Exercises the login screen under Robolectric against a local backend server. It covers a
 * successful login, the sign-up route through the terms screen, errors for empty fields and a
 * wrong password, both forgot-password paths, and an expired password that must be changed before
 * home. setUp re-enables clicks, starts the server, clears the database and stores one settings
 * row. open builds the activity and idles briefly; logIn fills both fields and clicks.
 * waitForAnswer then polls until a screen starts or a non-progress dialog shows. Session and
 * account state are read and written through the Realm stores.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import static com.valrelin.telemetics.retrofit.TestSession.clearDatabase;
import static com.valrelin.telemetics.retrofit.TestSession.enableClicks;
import static com.valrelin.telemetics.retrofit.TestSession.idleAfterClicks;
import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.profile.ui.SignUpActivity;
import com.valrelin.telemetics.retrofit.termsandconditions.TermsAndConditionsActivity;
import com.valrelin.telemetics.retrofit.core.account.AccountRecord;
import com.valrelin.telemetics.retrofit.core.account.RealmAccountStore;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.SettingsEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // a click whose re-enabling post was dropped with an earlier test's looper leaves ButterKnife's guard off
        enableClicks();
        server = BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Clearing first and then saving a settings row labelled zh gives each test one known
        // settings row; the successful login is checked to copy this language onto the stored
        // login.
        clearDatabase();
        SettingsEntity settings = new SettingsEntity();
        settings.setLabel("zh");
        RealmManager.getInstance().save(settings);
    }

    @After
    public void tearDown() {
        // lets ButterKnife re-enable clicks before the looper is reset, for the tests that follow
        idleAfterClicks();
        server.stop();
    }

    private LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling for 100 ms runs the work posted during creation before a test touches the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private void logIn(LoginActivity activity, String phone, String password) {
        ((TextInputLayout) activity.findViewById(R.id.lblInvalidPhone)).getEditText().setText(phone);
        ((EditText) activity.findViewById(R.id.passwordTextField)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    /** Idles the main looper until the activity starts another one or a dialog other than the progress shows. */
    private Intent waitForAnswer(Activity activity) throws InterruptedException {
        // Idling alone does not wait for the server's reply, so the loop idles, checks and sleeps
        // 10 ms in turn, and gives up after 10 seconds with an AssertionError.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog containing android.R.id.progress is the loading indicator and does not
            // count as an answer. Any other showing dialog, such as an error, does count, and in
            // that case next is null.
            if (next != null || (dialog != null && dialog.isShowing() && dialog.findViewById(android.R.id.progress) == null)) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer");
    }

    /**
     * Reads a text view from the most recent dialog; it throws a NullPointerException if no dialog
     * exists or the id is not in it.
     */
    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private SessionRecord session() {
        return new RealmSessionStore(Realm.getDefaultInstance()).getSession();
    }

    @Test
    public void loginSavesTheSessionAndOpensHome() throws Exception {
        // A session and an account for another number are stored first, so the test can check that
        // login replaces the session and removes that account record.
        SessionRecord previous = new SessionRecord();
        previous.setUsername("13700137000");
        new RealmSessionStore(Realm.getDefaultInstance()).saveSession(previous);
        AccountRecord account = new AccountRecord();
        account.setUsername("13700137000");
        new RealmAccountStore(Realm.getDefaultInstance()).save(account);
        LoginActivity activity = open();
        ((CompoundButton) activity.findViewById(R.id.switchAutomaticLogin)).setChecked(true);

        // With automatic login switched on just above, login is expected to set the settings row's
        // enabled flag and to keep the password in the session.
        logIn(activity, "13800138000", "Drive2026");
        Intent next = waitForAnswer(activity);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(RealmManager.getInstance().findFirst(LoginEntity.class).getTicketId());
        assertEquals("zh", RealmManager.getInstance().findFirst(LoginEntity.class).getLanguage());
        assertEquals("13800138000", session().getUsername());
        assertEquals("Drive2026", session().getPassword());
        assertNotNull(session().getToken());
        assertTrue(RealmManager.getInstance().findFirst(SettingsEntity.class).isEnabled());
        assertNull(new RealmAccountStore(Realm.getDefaultInstance()).findByUsername("13700137000"));
    }

    @Test
    public void signUpGoesThroughTheAcceptedTermsToSignUp() {
        LoginActivity activity = open();

        activity.findViewById(R.id.btnSignUp).performClick();
        // The sign-up button first opens the terms screen in mode 1. Feeding RESULT_OK back
        // through receiveResult delivers the activity result, which then starts sign-up.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(1, terms.getIntExtra("TERMS_AND_CONDITIONS_MODE", 0));
        shadowOf(activity).receiveResult(terms, Activity.RESULT_OK, null);

        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreReportedWithoutARequest() {
        LoginActivity activity = open();

        // Clicking with both fields empty sets a required error on each layout and starts nothing;
        // no idling is needed because the check runs before any request.
        activity.findViewById(R.id.btnLogin).performClick();

        assertEquals(app.getString(R.string.error_login_phone_number_required),
                ((TextInputLayout) activity.findViewById(R.id.lblInvalidPhone)).getError().toString());
        assertEquals(app.getString(R.string.error_login_password_required),
                ((TextInputLayout) activity.findViewById(R.id.lblInvalidPassword)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStoresNothing() throws Exception {
        LoginActivity activity = open();

        logIn(activity, "13800138000", "Wrong2026");

        // A wrong password produces a dialog rather than a new screen, so waitForAnswer returns
        // null. The dialog shows the internal-server-error text and no login is stored.
        assertNull(waitForAnswer(activity));
        assertEquals(app.getString(R.string.msg_internal_server_error), dialogText(android.R.id.message));
        assertNull(RealmManager.getInstance().findFirst(LoginEntity.class));
    }

    @Test
    public void forgotPasswordForTheStoredUserSendsTheSms() throws Exception {
        // With a username in the stored session, the forgot-password button uses that number
        // directly. A confirmation dialog then names it and the server sends the new-password SMS.
        SessionRecord stored = new SessionRecord();
        stored.setUsername("13800138000");
        new RealmSessionStore(Realm.getDefaultInstance()).saveSession(stored);
        LoginActivity activity = open();

        activity.findViewById(R.id.btnForgetPassword).performClick();
        waitForAnswer(activity);

        assertEquals(app.getString(R.string.forgot_pwd_phone_confirm_msg, "13800138000"), dialogText(R.id.textPhoneConfirmMsg));
        assertTrue(server.sms("13800138000").startsWith("Your new password is "));
    }

    @Test
    public void forgotPasswordDialogChecksTheNumberAndReportsAnUnknownUser() throws Exception {
        LoginActivity activity = open();
        activity.findViewById(R.id.btnForgetPassword).performClick();
        Dialog phoneDialog = ShadowDialog.getLatestDialog();
        EditText number = (EditText) phoneDialog.findViewById(R.id.smsPhoneNumber);

        // Seven digits fail the mobile format check, which sets the dialog's own error without a
        // request.
        number.setText("1380013");
        phoneDialog.findViewById(R.id.button_submit_number).performClick();
        assertEquals(app.getString(R.string.sign_up_error_format_mobile_phone),
                ((TextInputLayout) phoneDialog.findViewById(R.id.inputSMSPhoneNumber)).getError().toString());

        // A well-formed number the server does not know gets the user-not-found message.
        number.setText("13600136000");
        phoneDialog.findViewById(R.id.button_submit_number).performClick();
        waitForAnswer(activity);
        assertEquals(app.getString(R.string.error_user_not_found), dialogText(android.R.id.message));

        // spaces around a known number are not sent
        number.setText(" 13800138000 ");
        phoneDialog.findViewById(R.id.button_submit_number).performClick();
        idleUntil(() -> server.sms("13800138000") != null);
        assertTrue(server.sms("13800138000").startsWith("Your new password is "));
    }

    @Test
    public void expiredPasswordMustBeChangedBeforeHome() throws Exception {
        LoginActivity login = open();
        // The server treats this account's password as expired, so login starts the reset screen
        // instead of home and stores no login yet.
        logIn(login, "13900139000", "Reset2026");
        Intent change = waitForAnswer(login);
        assertEquals(LoginResetPasswordActivity.class.getName(), change.getComponent().getClassName());
        assertNull(RealmManager.getInstance().findFirst(LoginEntity.class));

        // The reset screen is built from the intent that login started. Submitting a matching new
        // password opens home, clears the expired flag and saves the new password in the session.
        LoginResetPasswordActivity activity = Robolectric.buildActivity(LoginResetPasswordActivity.class, change).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((TextInputLayout) activity.findViewById(R.id.til_reset_password_new_password)).getEditText().setText("Fresh2027");
        ((TextInputLayout) activity.findViewById(R.id.til_reset_password_confirm_password)).getEditText().setText("Fresh2027");
        activity.findViewById(R.id.btnSubmit).performClick();
        Intent next = waitForAnswer(activity);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(RealmManager.getInstance().findFirst(LoginEntity.class).isPasswordExpired());
        assertEquals("13900139000", session().getUsername());
        assertEquals("Fresh2027", session().getPassword());
    }
}
