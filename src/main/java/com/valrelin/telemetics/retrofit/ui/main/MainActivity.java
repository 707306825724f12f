/*
 * Hosts the main dashboard: a board pager with titles for pages 0 to 2, toolbar buttons for alerts
 * and settings, and story actions that open feature screens or start E and B calls. A call goes
 * storyClicked → CallPermissionHelper → confirmCall → an optional location-settings detour →
 * placeCall, which notifies callHandler and then dials. onCreate applies the stored login language
 * before the base activity is created, and it opens two Realm handles that onDestroy closes. A
 * logout broadcast deletes the stored session entities and returns to the login screen.
 */
package com.valrelin.telemetics.retrofit.ui.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvorix.onemobile.multipurposenavigation.AOMMultiPurposeNavigationActivity;
import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.RetrofitApplication;
import com.valrelin.telemetics.retrofit.accidentreport.ui.AccidentReportActivity;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.diagnostic.entities.DiagnosticRecord;
import com.valrelin.telemetics.retrofit.diagnostic.ui.DiagnosticActivity;
import com.valrelin.telemetics.retrofit.findmycar.ui.FindMyCarActivity;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.JourneyAnalysisActivity;
import com.valrelin.telemetics.retrofit.session.SessionStore;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;
import com.valrelin.telemetics.retrofit.ui.callrequest.CallApi;
import com.valrelin.telemetics.retrofit.ui.callrequest.CallContract;
import com.valrelin.telemetics.retrofit.ui.callrequest.EmergencyCallSender;
import com.valrelin.telemetics.retrofit.ui.login.LoginActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.AlertMainActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.SettingMainActivity;
import com.pixelcan.inkpageindicator.InkPageIndicator;

import io.realm.Realm;

import java.util.HashMap;

public class MainActivity extends AOMMultiPurposeNavigationActivity {

    private Context appContext;
    /**
     * Index of the board page last shown. It is static so it outlives one instance, starts at 1,
     * and is updated by the pager listener and by a settings result carrying main_index.
     */
    public static int currentPage = 1;
    private Activity activity;
    private BroadcastReceiver logoutReceiver;
    /**
     * Number saved before the location-settings detour and read back in onActivityResult when the
     * call is finally placed; it is static, so it is not tied to one activity instance.
     */
    private static String pendingPhoneNumber = null;
    private RealmManager database;
    /**
     * Default Realm instance opened for the call handler's session store, separate from database;
     * it is closed in onDestroy.
     */
    private Realm callRealm;

    ViewPager viewPager;

    private ImageView notificationsButton;
    private ImageView profileButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("Retrofit", "MainActivity.onActivityResult is called");

        // 10001 and 10002 come back from openLocationSettings. The call is placed whatever
        // resultCode is, so leaving settings without enabling location still leads to the call.
        if (requestCode == 10001) {
            placeCall("ACTION_RTF_E_CALL", pendingPhoneNumber);
        } else if (requestCode == 10002) {
            placeCall("ACTION_RTF_B_CALL", pendingPhoneNumber);
        } else if (requestCode == 10003) {
            // 10003 is the settings screen. A RESULT_OK with a redirect extra re-applies the base
            // defaults, returns to the saved page (main_index, default 1) and reopens settings at
            // language_settings under the same code, so this branch can run again on its next
            // return.
            if (resultCode == RESULT_OK && data.hasExtra("redirect")) {
                if (data.hasExtra("main_index")) currentPage = data.getIntExtra("main_index", 1);
                super.initDefaultConfigs();
                goToBoard(currentPage);
                setBoardTitle(currentPage);
                Intent intent = new Intent(this, SettingMainActivity.class);
                intent.putExtra("redirect", "language_settings");
                startActivityForResult(intent, 10003);
            }
        }
    }

    @Override
    protected void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }


    /**
     * Session store that setAppLanguage uses to compare with and record the last applied language.
     */
    SessionStore languageRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // database and languageRepository must exist before setAppLanguage reads them. The
        // language is applied before super.onCreate, so the base class creation runs with it.
        database = RealmManager.getInstance();

        languageRepository = new DatabaseSessionStore(database);

        setAppLanguage();

        // appContext must be set here, before initCallHandler passes it to the call sender.
        appContext = getApplicationContext();
        activity = this;

        super.onCreate(savedInstanceState);

        // Start on board 1, matching the initial currentPage and title.
        goToBoard(1);
        configureActionBar();
        setupBoardPager();
        setBoardTitle(1);
        initCallHandler();

        final View view = findViewById(R.id.parallax_surface_view);
        view.setBackgroundResource(R.drawable.bg_main_board);

        Intent notifIntent = getIntent();

        // A launch from a notification carrying msgId is forwarded to the alerts screen with its
        // subject and id. finish() does not return early, so the rest of onCreate still runs, and
        // onDestroy later undoes the receiver and Realm setup.
        if(notifIntent.hasExtra("msgId")){
            String subject = notifIntent.getExtras().getString("Subject");
            String msgId = notifIntent.getExtras().getString("msgId");
            Intent intent = new Intent(this, AlertMainActivity.class);
            intent.putExtra("Subject", subject);
            intent.putExtra("msgId", msgId);
            finish();
            startActivity(intent);
        }

        registerLogoutReceiver();

        notificationsButton = (ImageView) findViewById(R.id.btnNotifications);
        notificationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAlerts();
            }
        });

        profileButton = (ImageView) findViewById(R.id.btnSettingProfile);
        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both Realm handles are closed here; the null check on the receiver covers an activity
        // destroyed before registerLogoutReceiver ran.
        if (database != null) database.close();
        if (callRealm != null) callRealm.close();

        if (null != logoutReceiver) {
            unregisterReceiver(logoutReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Required so the call parked in CallPermissionHelper is replayed after the user answers
        // the permission prompt.
        CallPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    private void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void setupBoardPager() {
        InkPageIndicator boardIndicator = (InkPageIndicator) ButterKnife.findById(this, R.id.indicator);
        viewPager = (ViewPager) ButterKnife.findById(this, R.id.main_board_view_pager);
        boardIndicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with swipes, so a settings redirect without main_index
                // returns to the page last viewed.
                currentPage = position;
                setBoardTitle(position);
            }
        });
    }

    private void setBoardTitle(int page) {
        TextView textView = (TextView) ButterKnife.findById(this, R.id.title);
        // Only pages 0 to 2 have titles; any other index leaves the current text unchanged.
        if (page == 0) {
            textView.setText(getString(R.string.board1_title));
        } else if (page == 1) {
            textView.setText(getString(R.string.board2_title));
        } else if (page == 2) {
            textView.setText(getString(R.string.board3_title));
        }
    }

    private void initCallHandler() {
        CallApi api = ApiClient.createService(CallApi.class);
        // The session store reads through this instance, which onDestroy closes.
        callRealm = Realm.getDefaultInstance();
        RealmSessionStore sessionStore = new RealmSessionStore(callRealm);
        callHandler = new EmergencyCallSender(appContext, api, database, sessionStore);
    }


    private void updateProfileIcon() {
        if (profileButton != null) {
            LoginEntity loginEntity = database.findFirst(LoginEntity.class);
            // Shows the complete icon only when a login exists and both the customer and vehicle
            // parts are completed. It runs on every onResume, so changes made in settings show on
            // return.
            if (loginEntity != null && loginEntity.isCustomerCompleted() &&
                    loginEntity.isVehicleCompleted()) {
                profileButton.setImageResource(R.drawable.ic_complete_profile);
            } else {
                profileButton.setImageResource(R.drawable.ic_incomplete_profile);
            }
        }
    }

    private void registerLogoutReceiver() {
        // A "logoutRtfApplication" broadcast from a holder of BROADCAST_PERMISSION wipes the stored
        // session data and returns to login.
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("Retrofit", "Session expired, going to login page");
                clearSessionData();
                redirectToLogin();
            }
        };
        registerReceiver(logoutReceiver, new IntentFilter("logoutRtfApplication"), RetrofitApplication.BROADCAST_PERMISSION, null);
    }

    private void clearSessionData() {
        // Deletes every row of the five stored entity types. The second MessageEntity is a
        // different class from another package, hence the full name.
        database.deleteAll(LoginEntity.class);
        database.deleteAll(MessageEntity.class);
        database.deleteAll(com.valrelin.telemetics.retrofit.core.entities.messages2.MessageEntity.class);
        database.deleteAll(DiagnosticRecord.class);
        database.deleteAll(MaintenanceAlertEntity.class);
    }

    private void redirectToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // finishAffinity closes this activity and those below it in the task sharing its affinity,
        // so Back does not return to the dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateProfileIcon();
    }

    public void setAppLanguage() {
        Log.d("Retrofit", "MainActivity.setAppLanguage");

        LoginEntity login = database.findFirst(LoginEntity.class);

        // Nothing changes without a stored login language. Otherwise the language is applied when
        // it differs from the saved session label, or else when it differs from the device
        // language. For example, stored "en" with session label "de" sets the device to "en" and
        // passes "en" to saveToken.
        if (null == login || null == login.getLanguage()) {
        } else if (!login.getLanguage().equals(languageRepository.getSession().getLabel())) {
            DeviceHelper.setLanguage(getBaseContext(), login.getLanguage());
            languageRepository.saveToken(login.getLanguage());
        } else if (!login.getLanguage().equals(DeviceHelper.getLanguage(getBaseContext()))) {
            DeviceHelper.setLanguage(getBaseContext(), login.getLanguage());
            languageRepository.saveToken(login.getLanguage());
        }
    }

    @Override
    public void storyClicked(String key, HashMap<String, Object> extras) {

        // Keys are matched ignoring case. Call actions need a phoneNumber extra and go through the
        // permission check first; unknown keys fall back to the base class.
        if ("ACTION_RTF_B_CALL".equalsIgnoreCase(key) ||
                "ACTION_RTF_E_CALL".equalsIgnoreCase(key)) {
            CallPermissionHelper.callWithPermission(this, extras.get("phoneNumber").toString(), key);
        } else if ("ACTION_RTF_FIND_MY_CAR".equalsIgnoreCase(key)) {
            openFindMyCar();
        } else if ("ACTION_RTF_DIAGNOSTICS".equalsIgnoreCase(key)) {
            openDiagnostics();
        } else if ("ACTION_RTF_JOURNEY_ANALYSIS".equalsIgnoreCase(key)) {
            openJourneyAnalysis();
        } else if ("ACTION_RTF_ACCIDENTAL_RECORDS".equalsIgnoreCase(key)) {
            openAccidentReport();
        } else {
            super.storyClicked(key, extras);
        }
    }

    void openAlerts() {
        Intent intent = new Intent(this, AlertMainActivity.class);
        startActivity(intent);
    }

    void openSettings() {
        Intent intent = new Intent(this, SettingMainActivity.class);
        // Code 10003 routes the settings result to the redirect branch of onActivityResult.
        startActivityForResult(intent, 10003);
    }

    void openFindMyCar() {
        Intent intent = new Intent(this, FindMyCarActivity.class);
        startActivity(intent);
    }

    void openDiagnostics() {
        Intent intent = new Intent(this, DiagnosticActivity.class);
        startActivity(intent);
    }

    void openJourneyAnalysis() {
        Intent intent = new Intent(this, JourneyAnalysisActivity.class);
        startActivity(intent);
    }

    void openAccidentReport() {
        Intent intent = new Intent(this, AccidentReportActivity.class);
        startActivity(intent);
    }

    // The request code tells onActivityResult which kind of call to place afterwards.
    private void openLocationSettings(int requestCode) {
        Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(i, requestCode);
    }

    public void confirmCall(String phoneNumber, String action) {
        final String telephoneNumber = phoneNumber;
        final String callAction = action;

        // Any action other than the E-call string uses the B-call title and body.
        showConfirmDialog(
                "ACTION_RTF_E_CALL".equals(action) ? (getString(R.string.e_call_msg_confirm_title)) : (getString(R.string.b_call_msg_confirm_title)),
                "ACTION_RTF_E_CALL".equals(action) ? (getString(R.string.e_call_msg_confirm_body)) : (getString(R.string.b_call_msg_confirm_body)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Location is checked only after the user confirms. When it is off, a
                        // second dialog offers calling anyway (Cancel) or opening location
                        // settings first (OK).
                        boolean locationAvailable = DeviceHelper.isGpsEnabled(getApplicationContext());
                        if (!locationAvailable) {
                            dialog.dismiss();
                            new AlertDialog.Builder(activity, R.style.AllianzAlertDialogStyle)
                                    .setTitle(getString(R.string.call_dialog_location_title))
                                    .setMessage(getString(R.string.call_dialog_location_body))
                                    .setNegativeButton(R.string.msg_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            placeCall(callAction, telephoneNumber);
                                        }
                                    })
                                    .setPositiveButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Saved because this closure is gone by the time
                                            // onActivityResult places the call; 10001 marks an E
                                            // call and 10002 a B call.
                                            pendingPhoneNumber = telephoneNumber;
                                            openLocationSettings("ACTION_RTF_E_CALL".equals(callAction) ? 10001 : 10002);
                                        }
                                    })
                                    .create().show();
                        } else {
                            placeCall(callAction, telephoneNumber);
                        }
                    }
                }
        );
    }

    public void placeCall(String callAction, String telephoneNumber) {
        // The handler is told about the call before dialling; an unrecognised action skips the
        // handler but still dials.
        if ("ACTION_RTF_B_CALL".equals(callAction)) {
            callHandler.requestBCall();
        } else if ("ACTION_RTF_E_CALL".equals(callAction)) {
            callHandler.requestECall();
        }

        // ACTION_CALL dials without further user input and needs CALL_PHONE, which
        // CallPermissionHelper checks before confirmCall. A failing start, such as a
        // SecurityException, is printed instead of crashing the activity.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telephoneNumber));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showConfirmDialog(String title, String message, DialogInterface.OnClickListener onOkClickListener) {
        // A null listener on Cancel still closes the dialog, so Cancel simply drops the call.
        new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.msg_cancel, null)
                .setPositiveButton(R.string.msg_ok, onOkClickListener)
                .show();
    }

    /**
     * Built in initCallHandler during onCreate; placeCall relies on it, so calls depend on
     * onCreate having finished.
     */
    private CallContract.CallResultListener callHandler;


}
