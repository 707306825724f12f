/*
 * Drives the two-step sign-up screen under Robolectric against a local backend server.
 * requestActivationCode fills step one and waits until the server has texted a code; the tests
 * then type that code back to reach step two. The full-flow test fills the customer and vehicle
 * fields, picks a registration date in the dialog and submits. It then logs in with the new
 * password to check the customer and vehicle. Other tests check the server's messages for a wrong
 * code and for an IMEI that is already registered, and the format errors that stop a request
 * before it is sent.
 */
package com.valrelin.telemetics.retrofit.profile.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.profile.binding.SignUpBinding;
import com.valrelin.telemetics.retrofit.profile.binding.SignUpStepOneBinding;
import com.valrelin.telemetics.retrofit.profile.binding.SignUpStepTwoBinding;
import com.valrelin.telemetics.retrofit.profile.model.request.ConfirmationRequest;
import com.valrelin.telemetics.retrofit.profile.model.request.ProfileRequest;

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
import static com.valrelin.telemetics.retrofit.TestSession.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    /**
     * These three values are shared by the helper and by the direct API calls, so the server sees
     * one registration in both.
     */
    private static final String PHONE = "13600136000";
    private static final String CONTRACT_CODE = "54321";
    private static final String IMEI = "861234567890999";

    private BackendServer server;
    private SignUpActivity activity;
    private SignUpBinding binding;

    @Before
    public void setUp() {
        server = BackendServer.start();
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The activity exposes no binding field, so the binding is recovered from the first child
        // of the content view, which is the root that data binding inflated.
        binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Step one: phone, contract code and IMEI, then Validate until the server has sent the code. */
    private String requestActivationCode() throws Exception {
        SignUpStepOneBinding step = binding.includedSignUp1;
        // slot 1 carries the phone number, slot 4 (phoneNoEditText) the activation code
        step.activationCodeEditText.setText(PHONE);
        step.cntRegCodeEditText.setText(CONTRACT_CODE);
        step.deviceImeiEditText.setText(IMEI);
        step.btnGetCode.performClick();
        // btnCancel becomes enabled once the code request has succeeded; the tests then click it
        // to submit the code and move on.
        idleUntil(() -> binding.btnCancel.isEnabled());
        String sms = server.sms(PHONE);
        // The code is the last space-separated word of the SMS: for a message ending in " 4821",
        // lastIndexOf finds the final space and substring returns "4821".
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    private String latestAlertMessage() throws Exception {
        // The alert may appear only after the request completes, so this waits for a non-null
        // message rather than returning null while the request is still in flight.
        idleUntil(() -> alertMessage() != null);
        return alertMessage();
    }

    @Test
    public void aWholeSignUpLeavesACustomerThatCanLogIn() throws Exception {
        String code = requestActivationCode();
        binding.includedSignUp1.phoneNoEditText.setText(code);
        binding.btnCancel.performClick();
        SignUpStepTwoBinding step = binding.includedSignUp2;
        idleUntil(() -> step.stepContainer.getVisibility() == View.VISIBLE);
        // Step one is hidden, the activity stays open and no other screen starts, so both steps
        // live in the same activity.
        assertEquals(View.GONE, binding.includedSignUp1.rootLayout.getVisibility());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the step bindings name their inputs apart from the fields they carry: slots 1-7 hold name,
        // password, confirmation, e-mail, VIN, plate and registration date
        step.confPasswordEditText.setText("Li Lei");
        step.emailEditText.setText("Welcome2026");
        step.nameEditText.setText("Welcome2026");
        step.passwordEditText.setText("li.lei@example.com");
        step.regDateEditText.setText("LSVAB2BM9GN123456");
        step.vinEditText.setText("沪BD13579");
        // Clicking the date field opens a picker dialog. Pressing its positive button and idling
        // the looper writes a date into the field, which is only checked for being non-empty, so
        // the test does not depend on the picked date.
        step.registrationDateInput.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(step.registrationDateInput.getText().toString().isEmpty());
        binding.btnSubmit.performClick();
        // The activity finishes once the server accepts the profile; waiting for that lets the
        // login below find the new customer.
        idleUntil(() -> activity.isFinishing());

        // Logging in with the password typed in step two shows the account was created with it.
        LoginEntity customer = login(PHONE, "Welcome2026");
        assertNotNull(customer.getTicketId());
        assertEquals("Li Lei", customer.getCustomerInfo().getName());
        assertEquals("沪BD13579", customer.getVehicleInfoList().get(0).getPlate());
        assertEquals("LSVAB2BM9GN123456", customer.getVehicleInfoList().get(0).getVin());
    }

    @Test
    public void aWrongActivationCodeAndAnAlreadyUsedImeiShowTheirMessages() throws Exception {
        String code = requestActivationCode();
        // The typed code always differs from the real one: a sent code of "1234" gives "4321", and
        // any other code gives "1234".
        binding.includedSignUp1.phoneNoEditText.setText(code.equals("1234") ? "4321" : "1234");
        binding.btnCancel.performClick();
        assertEquals(activity.getString(R.string.error_sign_up_activation_code_incorrect_code), latestAlertMessage());
        // After the rejection, step one stays visible so the code can be entered again.
        assertEquals(View.VISIBLE, binding.includedSignUp1.rootLayout.getVisibility());

        // The sign-up is then completed directly through the API with the real code, so the IMEI
        // becomes registered before the code is requested again from the screen.
        ConfirmationRequest confirmation = new ConfirmationRequest();
        confirmation.mobilePhoneNumber = PHONE;
        confirmation.contractRegistrationCode = CONTRACT_CODE;
        confirmation.obuImei = IMEI;
        confirmation.confirmationCode = code;
        SignUpApi api = ApiClient.createService(SignUpApi.class);
        assertTrue(api.checkConfirmationCode(confirmation).execute().isSuccessful());
        ProfileRequest profile = new ProfileRequest();
        profile.mobilePhoneNumber = PHONE;
        profile.contractRegistrationCode = CONTRACT_CODE;
        profile.obuImei = IMEI;
        profile.customer.password = "Welcome2026";
        profile.vehicle.vin = "LSVAB2BM9GN654321";
        assertTrue(api.completeSignUp(profile).execute().isSuccessful());

        // Requesting a code again for the now-registered IMEI gets the
        // vehicle-profile-already-done message.
        binding.includedSignUp1.btnGetCode.performClick();
        assertEquals(activity.getString(R.string.error_sing_up_vehicle_profile_already_done), latestAlertMessage());
    }

    @Test
    public void fieldRulesStopARequestAndShowOnTheirOwnFields() throws Exception {
        SignUpStepOneBinding step = binding.includedSignUp1;
        // A ten-digit phone number and a four-character contract code both fail their format
        // checks, while the valid IMEI shows no error. The server having no SMS for the number
        // shows the request was blocked.
        step.activationCodeEditText.setText("1360013600");
        step.cntRegCodeEditText.setText("5432");
        step.deviceImeiEditText.setText(IMEI);
        step.btnGetCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(step.lblWrongPhoneNo.isErrorEnabled());
        assertEquals(activity.getString(R.string.sign_up_error_format_contract_registration_code), step.lblWrongCntRegCode.getError().toString());
        assertNull(step.lblWrongDeviceImei.getError());
        assertNull(server.sms(PHONE));

        // A valid request then reaches code entry. A two-digit code fails the activation-code
        // format, and step two stays hidden.
        requestActivationCode();
        step.phoneNoEditText.setText("12");
        binding.btnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.sign_up_error_format_activation_code), step.errorWrongActivationCode.getText().toString());
        assertEquals(View.GONE, binding.includedSignUp2.stepContainer.getVisibility());
    }
}
