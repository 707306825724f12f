/*
 * Runs the settings screen: it shows the signed-in user's name and circular profile picture, flags
 * incomplete profile or vehicle data, and routes each row tap to another screen or to a logout
 * confirmation. onCreate must run first, because it binds the layout, builds the logout presenter
 * and both stores on realm, reads userId and prepares profileImageFile, and the later handlers use
 * all of these. A new picture goes from the camera or gallery (through SettingMainPermissions) to
 * onActivityResult, then to startCrop writing into profileImageFile, then to handleCropResult,
 * which stores the bytes under userId and reloads the picture. The language and verify-user
 * screens report back through onActivityResult, which either closes this activity or starts the
 * next step.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.StreamUtils;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.account.AccountRecord;
import com.valrelin.telemetics.retrofit.core.account.AccountStore;
import com.valrelin.telemetics.retrofit.core.account.RealmAccountStore;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.request.ticketvehicle.TicketVehicleRequest;
import com.valrelin.telemetics.retrofit.databinding.ActivitySettingMainBinding;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.profile.ui.MyProfileMainActivity;
import com.valrelin.telemetics.retrofit.session.SessionStore;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;
import com.valrelin.telemetics.retrofit.termsandconditions.TermsAndConditionsActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.logout.LogoutApi;
import com.valrelin.telemetics.retrofit.ui.setting_main.logout.LogoutContract;
import com.valrelin.telemetics.retrofit.ui.setting_main.logout.LogoutPresenter;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.RequestChangePhoneNumberActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.VerifyUserActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.changepassword.ChangePasswordActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.language.LanguageSettingActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.maintenance.MaintenanceMainActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer.MyDealerMainActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileActivity;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SettingMainActivity extends RetrofitActivity implements LogoutContract.LogoutView {

    /**
     * Given to LogoutPresenter in onCreate. It is a different SessionStore type from the one
     * applyLanguage and handleImageUri create, hence the fully qualified name.
     */
    com.valrelin.telemetics.retrofit.core.session.SessionStore profileStore;
    private LogoutApi api;
    private LogoutContract.LogoutCallback presenter;
    private ActivitySettingMainBinding binding;
    /**
     * Fixed crop destination set by prepareProfileImageFile at the end of onCreate. startCrop
     * writes to it, and handleCropResult deletes it after reading.
     */
    private File profileImageFile;
    /**
     * Taken from LoginEntity in onCreate and left null when no login row exists. It is the key for
     * both saving and loading the picture.
     */
    protected String userId;

    /**
     * Stores profile pictures as AccountRecord rows: username carries userId and password carries
     * the image bytes.
     */
    AccountStore pictureRepository;
    private Uri cameraImageUri;

    @Override
    public void showEmptyState() {
        // finishAffinity closes this activity and the ones below it in the same task before the
        // inherited handling runs.
        finishAffinity();
        super.showEmptyState();
    }

    /**
     * Request codes must match those given to startActivityForResult: 50005 language, 50008 phone
     * number, 50009 vehicle change, 50000 profile, 0 gallery, 1 camera, 69 crop.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A successful language change is passed back to this activity's caller with the same
        // data, and then this screen closes.
        if (requestCode == 50005 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == 50008 && resultCode == RESULT_OK) {
            // An OK return from verify-user opens the phone-number request screen.
            startActivity(new Intent(SettingMainActivity.this, RequestChangePhoneNumberActivity.class));
        } else if (requestCode == 50000 && resultCode == RESULT_OK) {
            // The name is read again because the profile screen may have changed it.
            LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);
            if(loginEntity != null) binding.nameText.setText(loginEntity.getCustomerInfo().getName());
        } else if(requestCode == 0) {
            applyLanguage();
            if(resultCode == RESULT_OK) {
                Uri imageUri = data.getData();
                startCrop(imageUri);
            }
        } else if (requestCode == 1) {
            if(resultCode == RESULT_OK) {
                Uri imageUri = data.getData();
                // Some camera apps return no Uri and only a thumbnail Bitmap under the "data"
                // extra, so it is inserted into MediaStore to get a Uri. If that also gives null,
                // profileImageFile is used as the last resort.
                if (imageUri == null) {
                    final Bundle extras = data.getExtras();
                    final Bitmap b = (Bitmap) extras.get("data");
                    imageUri = saveBitmapToUri(this, b);
                }
                if (imageUri == null) {
                    imageUri = Uri.fromFile(profileImageFile);
                }
                handleImageUri(imageUri);
            }
        } else if(requestCode == com.yalantis.ucrop.UCrop.REQUEST_CROP && resultCode != com.yalantis.ucrop.UCrop.RESULT_ERROR) {
            // result of the crop screen
            if(resultCode == RESULT_OK) {
                // UCrop.getOutput gives back the destination Uri that was passed to UCrop.of,
                // which is profileImageFile.
                final Uri resultUri = com.yalantis.ucrop.UCrop.getOutput(data);
                handleCropResult(resultUri);
            }

        } else if (resultCode == com.yalantis.ucrop.UCrop.RESULT_ERROR) {
            // crop failed
            final Throwable cropError = com.yalantis.ucrop.UCrop.getError(data);
            // This branch is reached for crop errors and for any other request code not matched
            // above whose result equals UCrop.RESULT_ERROR.
            Toast.makeText(SettingMainActivity.this, cropError.toString(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts the bitmap into the shared MediaStore image collection and returns a Uri built from
     * the returned path string, or null when insertImage returns null.
     */
    public Uri saveBitmapToUri(Context context, Bitmap b) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), b, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Precondition: a LoginEntity row exists and findFirstByQuery finds an "active" vehicle in its
     * list. The request carries that login's ticket id and the active vehicle's amId.
     */
    public TicketVehicleRequest buildLogoutRequest() {
        final LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);
        final TicketVehicleRequest request = new TicketVehicleRequest();
        request.setTicketId(loginEntity.getTicketId());
        request.setVehicleId(dbHelper.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId());
        return request;
    }

    @OnClick(R.id.ll_setting_change_password)
    void onClickChangePassword() {
        final Intent redirectToChangePassword = new Intent(SettingMainActivity.this, ChangePasswordActivity.class);
        startActivity(redirectToChangePassword);
    }

    @OnClick(R.id.ll_setting_change_phone_number)
    void onClickChangePhoneNumber() {
        final Intent redirectToVerifyUserActivity = new Intent(SettingMainActivity.this, VerifyUserActivity.class);
        // On RESULT_OK for code 50008, onActivityResult opens the phone-number request screen.
        startActivityForResult(redirectToVerifyUserActivity, 50008);
    }

    @OnClick(R.id.ll_setting_change_vehicle)
    void onClickChangeVehicle() {
        final Intent redirectChangeVehicle = new Intent(SettingMainActivity.this, ChangeVehicleActivity.class);
        // onActivityResult has no branch for 50009, so this result reaches only the base class.
        startActivityForResult(redirectChangeVehicle, 50009);
    }

    @OnClick(R.id.ll_setting_language)
    void onClickLanguage() {
        final Intent redirectChangeLanguage = new Intent(SettingMainActivity.this, LanguageSettingActivity.class);
        // On RESULT_OK for code 50005, onActivityResult forwards the result and finishes this
        // screen.
        startActivityForResult(redirectChangeLanguage, 50005);
    }

    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the camera app to write the full image to cameraImageUri. The
        // thumbnail and file fallbacks in onActivityResult cover apps that return no Uri.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(cameraIntent, 1);
    }

    public void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 0);
    }

    @OnClick(R.id.ll_setting_logout)
    void onClickLogout() {

        Log.i("Retrofit", "Logout");

        // The dialog ignores back presses and outside touches, so logout runs only from the
        // positive button. The negative button just dismisses the dialog.
        new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
                .setTitle(getString(R.string.setting_dialog_logout_title))
                .setCancelable(false)
                .setMessage(getString(R.string.setting_dialog_logout_body))
                .setNegativeButton(getString(R.string.msg_cancel), null)
                .setPositiveButton(getString(R.string.setting_dialog_logout_action_positive), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("Retrofit", "Logout is called");
                        // The request is built at the moment of the tap, so it uses the ticket and
                        // active vehicle stored at that time.
                        presenter.logout(buildLogoutRequest());
                    }
                })
                .show();
    }

    @OnClick(R.id.ll_setting_maintenance)
    void onClickMaintenanceSetting() {
        final Intent redirectMaintenance = new Intent(SettingMainActivity.this, MaintenanceMainActivity.class);
        startActivity(redirectMaintenance);
    }

    @OnClick(R.id.ll_setting_my_dealer)
    void onClickMyDealer() {
        startActivity(new Intent(this, MyDealerMainActivity.class));
    }

    @OnClick(R.id.ll_setting_my_profile)
    void onClickMyProfile() {
        Intent intent = new Intent(SettingMainActivity.this, MyProfileMainActivity.class);
        // On RESULT_OK for code 50000, onActivityResult refreshes the displayed name.
        startActivityForResult(intent, 50000);
    }

    @OnClick(R.id.cameraIcon)
    void onClickProfileImage() {

        // The item order fixes the which values tested below: 0 take photo, 1 select photo, and 2
        // cancel, which only closes the list.
        final String[] items = {getString(R.string.setting_menu_action_take_photo), getString(R.string.setting_menu_action_select_photo), getString(R.string.msg_cancel)};

        new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // The helper opens the camera at once if permission is held. Otherwise
                            // it asks for permission and opens the camera later from
                            // onRequestPermissionsResult.
                            SettingMainPermissions.openCameraWithPermissionCheck(SettingMainActivity.this);
                        } else if (which == 1) {
                            SettingMainPermissions.openGalleryWithPermissionCheck(SettingMainActivity.this);
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.ll_setting_terms_and_conditions)
    void onClickTermsAndConditions() {
        final Intent redirectTermsAndConditions = new Intent(SettingMainActivity.this, TermsAndConditionsActivity.class);
        startActivity(redirectTermsAndConditions);
    }

    @OnClick(R.id.ll_setting_my_vehicle)
    void onClickVehicleProfile() {
        final Intent redirectVehicleProfile = new Intent(SettingMainActivity.this, VehicleProfileActivity.class);
        startActivity(redirectVehicleProfile);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_main);
        // The content view must be set before this call, because ButterKnife finds the
        // click-target views in the window's layout.
        ButterKnife.bind(this);
        setupToolbar();

        final Intent intent = getIntent();

        // A "redirect" extra equal to language_settings (in any case) opens the language screen
        // with the same code 50005, so an OK there also closes this screen.
        if(intent.hasExtra("redirect")) {
            Log.d("Retrofit", "SettingMainActivity.onCreate: getIntent=" + intent.getExtras().getString("redirect"));
            if ("language_settings".equalsIgnoreCase(intent.getExtras().getString("redirect"))) {
                startActivityForResult(new Intent(SettingMainActivity.this, LanguageSettingActivity.class), 50005);
            }
        }

        binding.textBuildVersion.setText("1.5.39.1");

        profileStore = new RealmSessionStore(realm);
        api = ApiClient.createService(LogoutApi.class);
        // The presenter gets the LogoutApi service and the session store built on the activity's
        // realm, and onClickLogout relies on it.
        presenter = new LogoutPresenter(this, api, profileStore);

        pictureRepository = new RealmAccountStore(realm);

        final LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);

        // Without a login row the name, userId and picture stay unset.
        if (loginEntity != null) {
            binding.nameText.setText(loginEntity.getCustomerInfo().getName());
            userId = loginEntity.getUserId();
            loadProfilePicture();
        }

        // Runs whether or not a login exists, because the camera fallback and the crop both need
        // profileImageFile.
        prepareProfileImageFile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer is forwarded so the helper can finish the camera or gallery action once a
        // request it made is granted.
        SettingMainPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The warnings are checked again on every resume, so edits made on the profile and vehicle
        // screens show on return. INVISIBLE keeps the icons' space in the layout.
        final LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);

        if(loginEntity != null) {

            if(loginEntity.isCustomerCompleted()) {
                findViewById(R.id.ic_profile_warning).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.ic_profile_warning).setVisibility(View.VISIBLE);
            }

            if(loginEntity.isVehicleCompleted()) {
                findViewById(R.id.ic_vehicle_warning).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.ic_vehicle_warning).setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {

            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Reapplies the stored language. A value of "en" in any case, for example "EN", gives "en".
     * Anything else, such as "fr", a blank value or no login row, gives "zh". The chosen code is
     * also saved through saveToken.
     */
    private void applyLanguage() {
        SessionStore sessionStore = new DatabaseSessionStore(dbHelper);
        LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);
        String language = "zh";
        if(loginEntity != null && !StringUtils.isBlank(loginEntity.getLanguage()) && "en".equalsIgnoreCase(loginEntity.getLanguage())) {
            language = "en";
        }
        DeviceHelper.setLanguage(getBaseContext(), language);
        sessionStore.saveToken(language);

    }

    private void loadProfilePicture() {

        // Looks up the stored picture by userId. The record's password field holds the image
        // bytes, which Glide decodes.
        final AccountRecord accountRecord = pictureRepository.findByUsername(userId);

        if (accountRecord != null) {
            Log.e("SettingMain", "profile picture is not null");
            // Both placeholder (while loading) and error (if loading fails) show the default
            // profile icon.
            Glide.with(this)
                    .load(accountRecord.getPassword())
                    .asBitmap().centerCrop()
                    .placeholder(R.drawable.ic_profile_default)
                    .error(R.drawable.ic_profile_default)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(binding.circularProfile) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The decoded, center-cropped bitmap is wrapped in a circular
                            // RoundedBitmapDrawable instead of being set directly, so the photo
                            // shows as a circle.
                            android.support.v4.graphics.drawable.RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            drawable.setCircular(true);
                            binding.circularProfile.setImageDrawable(drawable);
                        }
                    });
        } else {
            Log.e("SettingMain", "profile picture is null");
        }
    }

    private void prepareProfileImageFile() {

        File filesDirectory;

        // Uses the app-specific external files directory when storage is mounted, otherwise the
        // shared external storage root, with an images subfolder in both cases.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filesDirectory = new File(getApplicationContext().getExternalFilesDir(null).getPath().toString() + "/images");
        } else {
            filesDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/images");
        }

        // mkdirs also creates any missing parent folders, so the crop output has a place to be
        // written.
        if (!filesDirectory.exists()) filesDirectory.mkdirs();

        // The file name is fixed, so each crop overwrites the previous one.
        profileImageFile = new File(filesDirectory.getAbsolutePath(), "profile" + ".jpg");
    }

    /**
     * Used only for camera results. It reapplies the language the same way applyLanguage does,
     * then crops the Uri, or shows a short toast when the Uri is null.
     */
    private void handleImageUri(Uri imageUri) {


        final SessionStore sessionStore = new DatabaseSessionStore(dbHelper);
        LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);
        String language = "zh";
        if(loginEntity != null && !StringUtils.isBlank(loginEntity.getLanguage()) && "en".equalsIgnoreCase(loginEntity.getLanguage())) {
            language = "en";
        }
        DeviceHelper.setLanguage(getBaseContext(), language);
        sessionStore.saveToken(language);

        if (imageUri == null) {
            Toast.makeText(getApplicationContext(), "Image not found", 0).show();
        } else {
            try {
                // Exceptions from building or starting the cropper are only printed, and the
                // picture stays as it was.
                startCrop(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the whole cropped file into memory, saves it under userId, deletes the temporary file
     * and redraws the picture. An IOException skips the save, but the delete and reload still run
     * and show the previous picture.
     */
    private void handleCropResult(Uri resultUri) {
        try {
            InputStream imageStream = getContentResolver().openInputStream(resultUri);
            byte[] byteArray = StreamUtils.readAll(imageStream);
            uploadProfilePicture(byteArray);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (profileImageFile.exists()) {
            profileImageFile.delete();
        }

        loadProfilePicture();
    }

    private void uploadProfilePicture(byte[] image) {

        // A new record keyed by userId. Whether saving it replaces an earlier one depends on
        // pictureRepository.
        final AccountRecord accountRecord = new AccountRecord();
        accountRecord.setUsername(userId);
        accountRecord.setPassword(image);

        pictureRepository.save(accountRecord);
    }

    private void startCrop(Uri imageUri) {
        Log.d("Retrofit", "Image URI=" + imageUri.toString());
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        // Turning off freestyle cropping keeps the crop frame locked to the aspect ratio set
        // below.
        options.setFreeStyleCropEnabled(false);

        options.setToolbarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.allianz_blue));
        options.setActiveWidgetColor(android.support.v4.content.ContextCompat.getColor(this, R.color.allianz_blue));
        options.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.allianz_blue));


        // The output is a square capped at 512 by 512, so cropping a 4000x3000 photo gives a JPEG
        // of at most 512x512 in profileImageFile. The result returns under UCrop.REQUEST_CROP.
        com.yalantis.ucrop.UCrop.of(imageUri, Uri.fromFile(profileImageFile))
                .withMaxResultSize(512, 512)
                .withAspectRatio(1.0F, 1.0F)
                .withOptions(options)
                .start(SettingMainActivity.this);
    }
}
