/*
 * Lets the user view and change the odometer reading. onCreate sets up data binding with an
 * OdometerViewModel whose validator holds the input text. The first onResume runs initialize,
 * which builds an OdometerPresenterImpl and then shows the reading from the "currentOdometer"
 * extra or fetches it from the server. Pressing update validates the value and posts it through
 * the presenter. On success the presenter records the number and calls closeAfterSave, and
 * onBackPressed returns it to the caller as a RESULT_OK result.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.ActivityUtils;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.databinding.ActivityMaintenanceOdometerBinding;

public class MaintenanceOdometerActivity extends RetrofitActivity implements OdometerContract.OdometerView{

    private ActivityMaintenanceOdometerBinding binding;
    private OdometerContract.OdometerPresenter presenter;
    private OdometerViewModel viewModel;
    /**
     * Set only by closeAfterSave; it decides whether a result intent is attached when the screen
     * closes.
     */
    private boolean saved = false;
    /**
     * The value returned to the caller. It comes from the intent, from a loaded reading or from a
     * saved one.
     */
    private int odometer = 0;

    /**
     * Called from onResume, but only the first time the screen comes to the front. It builds the
     * presenter and reads the intent.
     */
    private void initialize() {
        OdometerService odometerService = ApiClient.createService(OdometerService.class);
        LoginPresenter errorHandler = new LoginPresenter(dbHelper, new RealmSessionStore(realm));

        presenter = new OdometerPresenterImpl(this, this, odometerService, viewModel, dbHelper, errorHandler);

        loadOdometerFromIntent();
        setupToolbar();

        // When the extra is present no server load happens, even if it is 0; in that case the
        // field is simply left empty.
        if(getIntent().hasExtra("currentOdometer")) {
            int currentOdometer = getIntent().getIntExtra("currentOdometer", 0);
            if(currentOdometer > 0) {
                displayOdometer(String.valueOf(currentOdometer));
            }
            Log.e("CurrentOdometer", String.valueOf(currentOdometer));
        } else {
            loadOdometer();
        }

        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                saveOdometer();
            }
        });

        // Links the validator's error state to the input layout and its error text, using
        // bindErrorTextState from the base activity.
        bindErrorTextState(viewModel.odometerField, binding.tilCurrentOdometer, binding.errorCurrentOdometer);
    }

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

    private void loadOdometerFromIntent() {
        if(getIntent().hasExtra("currentOdometer")) {
            int currentOdometer = getIntent().getIntExtra("currentOdometer", 0);
            setOdometer(currentOdometer);
        }
    }

    public void loadOdometer() {
        presenter.loadOdometer();
    }

    @Override public void setOdometer(int currentOdometer) {
        odometer = currentOdometer;
    }

    @Override public void closeAfterSave() {
        saved = true;
        // Closing through onBackPressed is what attaches the saved value as the result.
        onBackPressed();
    }

    @Override public void displayOdometer(String odometerToDisplay) {
        viewModel.setOdometer(odometerToDisplay);
        viewModel.notifyChange();

        // The view model takes even null or empty text, but the edit field is only overwritten for
        // non-empty text. The cursor then moves to the end, e.g. to position 5 for "15230".
        if(odometerToDisplay != null && odometerToDisplay.length() > 0) {
            binding.tilCurrentOdometer.getEditText().setText(odometerToDisplay);
            binding.tilCurrentOdometer.getEditText().setSelection(odometerToDisplay.length());
        }
    }

    public void saveOdometer() {
        // Only the dialog message is set here; the presenter calls showProgress once the input
        // passes validation and the network is available.
        progressDialog.setMessage(getResources().getString(R.string.msg_saving));
        presenter.saveOdometer();
    }

    @Override public void onBackPressed() {
        // Without a completed save no result is set, so the caller does not get RESULT_OK and
        // keeps its reading.
        if(saved) {
            Intent data = new Intent();
            data.putExtra("currentOdometer", odometer);
            setResult(RESULT_OK, data);
        }

        super.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_maintenance_odometer);
        viewModel = new OdometerViewModel(this);
        binding.setViewModel(viewModel);

        ActivityUtils.setupRootView(this, findViewById(android.R.id.content));
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        boolean value;
        // The toolbar up arrow also goes through onBackPressed, so a saved value is returned
        // whichever way the screen closes.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            value = true;
        } else {
            value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    @Override protected void onResume() {
        super.onResume();
        // A null presenter marks the first resume, so returning to the screen does not rebuild it
        // or overwrite what the user typed.
        if(presenter == null) {
            initialize();
        }
    }
}
