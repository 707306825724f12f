/*
 * Robolectric tests for the settings hub against a local backend, covering its rows, the results
 * it gets back, the language redirect, logout and changing the profile photo. setUp logs in with
 * the default account, builds the screen and runs the main looper. click taps a view, runs the
 * looper again and takes the intent the tap started, so each call sees only its own navigation.
 * pickPhoto walks the whole gallery-then-crop sequence and reads back the bytes stored for the
 * user.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.account.AccountRecord;
import com.valrelin.telemetics.retrofit.core.account.RealmAccountStore;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.profile.ui.MyProfileMainActivity;
import com.valrelin.telemetics.retrofit.termsandconditions.TermsAndConditionsActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.RequestChangePhoneNumberActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.VerifyUserActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.changepassword.ChangePasswordActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.language.LanguageSettingActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.maintenance.MaintenanceMainActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer.DealerApi;
import com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer.MyDealerMainActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest {

    private BackendServer server;
    private LoginEntity login;
    private SettingMainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        login = logIn();
        activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        // Runs work posted during setup, such as filling in views, before any test reads the
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent click(int row) {
        activity.findViewById(row).performClick();
        // Click handlers may post their startActivity call, so the looper is run before the
        // started intent is taken.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        // The name shown on the screen comes from the customer info of the logged-in account.
        assertEquals(login.getCustomerInfo().getName(), ((android.widget.TextView) activity.findViewById(R.id.nameText)).getText().toString());
        // Each row's view id is paired with the screen it must open. Note that the
        // change-phone-number row goes to VerifyUserActivity first, not straight to the request
        // screen.
        Object[][] rows = {
                {R.id.ll_setting_my_profile, MyProfileMainActivity.class},
                {R.id.ll_setting_my_vehicle, VehicleProfileActivity.class},
                {R.id.ll_setting_my_dealer, MyDealerMainActivity.class},
                {R.id.ll_setting_maintenance, MaintenanceMainActivity.class},
                {R.id.ll_setting_language, LanguageSettingActivity.class},
                {R.id.ll_setting_change_password, ChangePasswordActivity.class},
                {R.id.ll_setting_change_vehicle, ChangeVehicleActivity.class},
                {R.id.ll_setting_change_phone_number, VerifyUserActivity.class},
                {R.id.ll_setting_terms_and_conditions, TermsAndConditionsActivity.class}};
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), click((Integer) row[0]).getComponent().getClassName());
        }
    }

    @Test
    public void onlyAVerifiedUserGoesOnToTheNewPhoneNumber() {
        // An OK result from the change-vehicle screen starts nothing new. The same result from the
        // verify screen goes on to request a new phone number, which shows that the activity tells
        // the two results apart.
        Intent vehicle = click(R.id.ll_setting_change_vehicle);
        shadowOf(activity).receiveResult(vehicle, Activity.RESULT_OK, new Intent());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent verify = click(R.id.ll_setting_change_phone_number);
        shadowOf(activity).receiveResult(verify, Activity.RESULT_OK, new Intent());
        assertEquals(RequestChangePhoneNumberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageRedirectOpensLanguageSettingsAndPassesItsResultUp() {
        // With a "redirect" extra of "language_settings", the screen opens the language settings
        // for a result as soon as it is created.
        Intent redirect = new Intent(RuntimeEnvironment.getApplication(), SettingMainActivity.class).putExtra("redirect", "language_settings");
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, redirect).setup().get();
        ShadowActivity.IntentForResult language = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(LanguageSettingActivity.class.getName(), language.intent.getComponent().getClassName());

        Intent data = new Intent().putExtra("redirect", "language_settings");
        // An OK result from the language screen makes this screen finish and hand its "redirect"
        // extra up unchanged in its own result.
        shadowOf(settings).receiveResult(language.intent, Activity.RESULT_OK, data);
        assertTrue(settings.isFinishing());
        assertEquals("language_settings", shadowOf(settings).getResultIntent().getStringExtra("redirect"));
    }

    @Test
    public void logoutEndsTheTicketClearsTheSessionAndSignalsLogout() throws Exception {
        // Logout asks for confirmation first. Pressing the positive button starts the logout, and
        // the screen finishes when the logout is done.
        click(R.id.ll_setting_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> activity.isFinishing());

        // After logout, the stored session password is gone and no LoginEntity is left in Realm.
        assertNull(new RealmSessionStore(Realm.getDefaultInstance()).getSession().getPassword());
        assertNull(RealmManager.getInstance().findFirst(LoginEntity.class));
        // The first broadcast the app sent carries this logout action.
        assertEquals("logoutRtfApplication", shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        // The old ticket is now refused with HTTP 400, which shows that logout ended the ticket on
        // the server and not only on the device.
        assertEquals(400, ApiClient.createService(DealerApi.class).retrieveDealers(login.getTicketId(), "42").execute().code());
    }

    @Test
    public void eachPickedPhotoIsCroppedAndReplacesTheUsersPhoto() throws Exception {
        // Two different images are picked one after the other. Each pick has to replace the stored
        // photo, and a single record for the user must remain at the end.
        byte[] first = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        byte[] second = {(byte) 0xFF, (byte) 0xD8, 4, 5, (byte) 0xFF, (byte) 0xD9};
        assertTrue(Arrays.equals(first, pickPhoto(first)));
        assertTrue(Arrays.equals(second, pickPhoto(second)));
        assertEquals(1, Realm.getDefaultInstance().where(AccountRecord.class).equalTo("username", login.getUserId()).findAll().size());
    }

    /** Picks the image from the gallery and crops it, as the camera icon's menu leads; returns the photo stored for the user. */
    private byte[] pickPhoto(byte[] image) throws Exception {
        // Granting this permission lets the camera icon's menu go straight to the gallery without
        // a permission prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.cameraIcon);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the menu is the gallery choice, which starts an ACTION_GET_CONTENT request for
        // a result.
        shadowOf(menu.getListView()).performItemClick(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        // The gallery result hands back this file's Uri. The screen must then start cropping for a
        // result with that Uri as the crop input.
        Uri picked = Uri.fromFile(File.createTempFile("picked", ".jpg"));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(picked, crop.intent.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI));

        File cropped = File.createTempFile("cropped", ".jpg");
        // The file's bytes are written before the crop result is delivered, because the screen
        // reads the file at the output Uri and stores what it finds.
        Files.write(cropped.toPath(), image);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));

        // The stored photo is read back from the user's account record, which is looked up by the
        // login's user id.
        return new RealmAccountStore(Realm.getDefaultInstance()).findByUsername(login.getUserId()).getPassword();
    }
}
