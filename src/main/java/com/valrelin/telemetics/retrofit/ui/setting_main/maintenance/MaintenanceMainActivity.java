/*
 * Shows the vehicle's current odometer reading and links to the odometer editor and the reminder
 * settings. onCreate binds the views, builds the service, an error handler and a
 * MaintenancePresenterImpl, then asks the presenter to load. The presenter answers through the
 * show* methods, which all write into one text view in either the normal color or the no-data
 * color. The last reading shown is kept in currentOdometer and passed as the "currentOdometer"
 * extra to both child screens. A successful edit returned from the odometer screen updates the
 * text without another server request.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.ReminderSettingActivity;

import java.util.Locale;

public class MaintenanceMainActivity extends RetrofitActivity implements MaintenanceContract.MaintenanceView{

    /**
     * Request code for the odometer editor; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE = 9001;

    @BindView(R.id.txt_maintenance_current_odometer)
    TextView txt_maintenance_current_odometer;

    MaintenanceContract.MaintenancePresenter presenter;
    OdometerService odometerService;
    LoginPresenter errorHandler;
    /**
     * Set only by showOdometer, so it stays 0 until a positive reading arrives, and both child
     * screens then receive 0.
     */
    int currentOdometer = 0;

    /**
     * Shows the toolbar with an up arrow, custom content and no title.
     */
    private void setupToolbar() {

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();

        if(actionBar != null){
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Reached when the server returns no data or a reading of 0 or less; currentOdometer keeps its
     * previous value.
     */
    @Override public void showNoOdometer() {
        String msg = getString(R.string.setting_maintenance_main_msg_no_odometer_initial_value);

        txt_maintenance_current_odometer.setVisibility(View.VISIBLE);
        txt_maintenance_current_odometer.setText(msg);
        txt_maintenance_current_odometer.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.setting_maintenance_odometer_no_data));
    }

    @Override public void showOdometer(int contents) {
        String msg, unit;

        currentOdometer = contents;

        unit = getString(R.string.setting_maintenance_main_unit_odometer);
        // Locale.ENGLISH keeps the digits in Western form on any device locale, e.g. 12345 becomes
        // "12345", a space, then the unit string.
        msg = String.format(Locale.ENGLISH, "%d %s", contents, unit);

        txt_maintenance_current_odometer.setVisibility(View.VISIBLE);
        txt_maintenance_current_odometer.setText(msg);
        txt_maintenance_current_odometer.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.setting_maintenance_odometer_normal_color));
    }

    @OnClick({R.id.ll_current_odometer})
    public void goToOdometerSetting() {
        Intent intent = new Intent(this, MaintenanceOdometerActivity.class);
        // Started for a result so that a saved value can come back through onActivityResult.
        intent.putExtra("currentOdometer", currentOdometer);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick({R.id.ll_reminder_setting})
    public void goToReminderSetting() {
        Intent intent = new Intent(this, ReminderSettingActivity.class);
        intent.putExtra("currentOdometer", currentOdometer);
        // Plain start, because nothing is read back from the reminder screen.
        startActivity(intent);
    }

    /**
     * Runs the base handling first and then puts the timeout string into the odometer text, so
     * no-internet and timeout show the same text here.
     */
    @Override public void showNoInternetMessage() {
        super.showNoInternetMessage();
        String msg = getString(R.string.setting_maintenance_main_msg_error_request_timeout);

        txt_maintenance_current_odometer.setVisibility(View.VISIBLE);
        txt_maintenance_current_odometer.setText(msg);
        txt_maintenance_current_odometer.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.setting_maintenance_odometer_no_data));
    }

    @Override public void showServerErrorMessage() {
        String msg = getString(R.string.setting_maintenance_main_msg_error_internal_server_error);

        txt_maintenance_current_odometer.setVisibility(View.VISIBLE);
        txt_maintenance_current_odometer.setText(msg);
        txt_maintenance_current_odometer.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.setting_maintenance_odometer_no_data));
    }

    @Override public void showTimeoutMessage() {
        String msg = getString(R.string.setting_maintenance_main_msg_error_request_timeout);

        txt_maintenance_current_odometer.setVisibility(View.VISIBLE);
        txt_maintenance_current_odometer.setText(msg);
        txt_maintenance_current_odometer.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.setting_maintenance_odometer_no_data));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The editor sets RESULT_OK only after a successful save. A returned value of 0 or less is
        // skipped, so the current text and currentOdometer stay as they were.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if(data.hasExtra("currentOdometer")) {
                int odometer = data.getIntExtra("currentOdometer", 0);
                if(odometer > 0) {
                    showOdometer(odometer);
                }
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintenance_main);
        // Binding has to happen before loadOdometer, because every show* callback writes to
        // txt_maintenance_current_odometer.
        ButterKnife.bind(this);

        setupToolbar();

        odometerService = ApiClient.createService(OdometerService.class);
        // dbHelper and realm are inherited from RetrofitActivity. The presenter uses this error
        // handler for 400 responses.
        errorHandler = new LoginPresenter(dbHelper, new RealmSessionStore(realm));

        presenter = new MaintenancePresenterImpl(this, this, odometerService, dbHelper, errorHandler);
        // The load starts immediately, and results arrive later through the view callbacks.
        presenter.loadOdometer();
    }
}
