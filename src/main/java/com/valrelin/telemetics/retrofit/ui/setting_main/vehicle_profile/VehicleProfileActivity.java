/*
 * Screen that shows a vehicle's profile and lets the user edit and save it, handing all data work
 * to a VehicleProfilePresenterImpl built in onCreate. The data-bound VehicleProfileViewModel holds
 * the field values. The click listeners switch the labels into edit mode, submit the form, or load
 * engine types. leaveEditMode, showEngineTypes and showMessage are the View callbacks. The
 * registration date is picked in a dialog capped at the current moment, and the engine type comes
 * from a spinner whose choice is written into the model.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.state.DataHolder;
import com.valrelin.telemetics.retrofit.api.adapter.PeriodAdapter;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.databinding.ActivityVehicleProfileBinding;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class VehicleProfileActivity extends RetrofitActivity implements VehicleProfileContract.View {

    VehicleProfileContract.Presenter presenter;

    ActivityVehicleProfileBinding binding;
    VehicleProfileViewModel model;

    /**
     * Opens the date picker for the clicked field. It is attached to etRegDate in
     * editModeListener.
     */
    View.OnClickListener fieldClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // AppCompatEditText extends EditText, so the cast holds for both types, and any other
            // view is ignored.
            if (view instanceof EditText || view instanceof AppCompatEditText) {
                showDatePicker((EditText) view);
            }
        }

    };

    /**
     * Attached to btnSave in onCreate. A click asks the presenter to start editing and swaps each
     * label to its edit wording.
     */
    View.OnClickListener editModeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // progressDialog comes from RetrofitActivity. Its message is set here to the loading
            // text, while saveListener sets the saving text.
            progressDialog.setMessage(getResources().getString(R.string.msg_loading));
            presenter.startEditing();

            binding.lblPlateNo.setText(getString(R.string.vehicle_profile_label_edit_plate));
            binding.lblBrand.setText(getString(R.string.vehicle_profile_label_edit_brand));
            binding.lblEngineType.setText(getString(R.string.vehicle_profile_label_edit_engine_type));
            binding.lblModel.setText(getString(R.string.vehicle_profile_label_edit_model));
            binding.lblColor.setText(getString(R.string.vehicle_profile_label_edit_color));
            binding.lblRegDate.setText(getString(R.string.vehicle_profile_label_edit_registration_date));
            // From now on, btnBack runs confirmListener, which asks the presenter for the engine
            // types.
            binding.btnBack.setOnClickListener(confirmListener);

            binding.etRegDate.setOnClickListener(fieldClickListener);
        }

    };

    /**
     * Attached to btnCancel in onCreate. It sets the saving message and asks the presenter to
     * submit.
     */
    View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            progressDialog.setMessage(getResources().getString(R.string.msg_saving));
            presenter.submit();
        }

    };

    View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.loadEngineTypes();
        }
    };

    /**
     * Links each text field's model value to its input layout through bindErrorState. The engine
     * type is a spinner and is not included.
     */
    private void bindFields() {

        bindErrorState(model.plate, binding.inputLayoutPlateNo);
        bindErrorState(model.brand, binding.inputLayoutBrand);
        bindErrorState(model.model, binding.inputLayoutModel);
        bindErrorState(model.color, binding.inputLayoutColor);
        bindErrorState(model.registrationDate, binding.inputLayoutRegDate);
    }

    private void setupToolbar() {
        //Set the toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Get the ActionBar here to configure the way it behaves.
        final ActionBar ab = getSupportActionBar();

        // getSupportActionBar can return null, so the options are set only when a bar exists.
        if (ab != null) {

            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayShowCustomEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * View callback that ends editing. It clears the editing flag, restores the read-only labels,
     * asks the presenter to refill the form and hides the soft keyboard.
     */
    @Override
    public void leaveEditMode() {
        model.setEditing(false);
        binding.lblPlateNo.setText(getString(R.string.vehicle_profile_label_plate));
        binding.lblBrand.setText(getString(R.string.vehicle_profile_label_brand));
        binding.lblEngineType.setText(getString(R.string.vehicle_profile_label_engine_type));
        binding.lblModel.setText(getString(R.string.vehicle_profile_label_model));
        binding.lblColor.setText(getString(R.string.vehicle_profile_label_color));
        binding.lblRegDate.setText(getString(R.string.vehicle_profile_label_registration_date));
        //repopulate your fields here
        presenter.populateForm();
        // The root view's window token picks the window whose keyboard is hidden, and flag 0 adds
        // no extra conditions.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    /**
     * Shows a dialog whose DatePicker starts on the field's date, or on now when the field is
     * blank, and writes the chosen day back into the same field in the app date format.
     */
    public void showDatePicker(final EditText editText) {
        //show date picker
        View dialoglayout = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        final DatePicker datePicker = (DatePicker) dialoglayout.findViewById(R.id.datePicker);

        // The wall-clock fields of now in AppTimeZones.dateTimeZone are rebuilt in the device
        // zone, so the picker limit follows the app zone's date. For example, at 01:00 on the 2nd
        // in a zone eight hours ahead of a UTC device, currentDate is 01:00 on the 2nd device
        // time. The 2nd can then be picked even though the device clock shows 17:00 on the 1st.
        DateTime selectedDate = DateTime.now(AppTimeZones.dateTimeZone);
        DateTime currentDate = new DateTime(selectedDate.getYear(),
                selectedDate.getMonthOfYear(),
                selectedDate.getDayOfMonth(),
                selectedDate.getHourOfDay(),
                selectedDate.getMinuteOfHour(),
                DateTimeZone.getDefault()
        );

        datePicker.setMaxDate(currentDate.getMillis());
        //check if date is set
        if (!StringUtils.isBlank(editText.getText().toString())) {
             // A filled field is parsed with the app_date_format pattern and read as UTC. Text
             // that does not match that pattern makes the parse throw.
             selectedDate = LocalDateTime.parse(editText.getText().toString(), DateTimeFormat.forPattern(getString(R.string.app_date_format))).toDateTime(DateTimeZone.UTC);
        } else {
            selectedDate = currentDate;
        }
        // DatePicker months run 0 to 11 while Joda months run 1 to 12, hence the minus one: March,
        // month 3, becomes 2. No change listener is set.
        datePicker.init(selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth(), null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AllianzDialogDatePicker);
        builder.setTitle(R.string.vehicle_profile_field_registration_date);

        builder.setPositiveButton(getResources().getString(R.string.msg_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // The plus one undoes that shift. The date is fixed at midnight UTC and formatted
                // with the same pattern used for parsing, so reopening the picker shows the same
                // day.
                DateTime picked = new LocalDateTime(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(), 0, 0, 0, 0).toDateTime(DateTimeZone.UTC);
                editText.setText(picked.toString(getString(R.string.app_date_format)));
            }
        });
        // A null listener makes Cancel just dismiss the dialog and leave the field unchanged.
        builder.setNegativeButton(getResources().getString(R.string.msg_cancel), null);
        builder.setCancelable(true);
        builder.setView(dialoglayout);
        builder.show();
    }

    /**
     * Wraps each engine type name in a DataHolder with code -1, in list order, so spinner
     * positions match the indexes in engineTypes.
     */
    @Override
    public void showEngineTypes(List<String> engineTypes) {
        List<DataHolder> periodHolders = new ArrayList<>();
        for (String option : engineTypes) {
            DataHolder holder = new DataHolder();
            holder.code = -1;
            holder.message = option;
            periodHolders.add(holder);
        }

        final PeriodAdapter adapter2 = new PeriodAdapter(getApplicationContext(),
                periodHolders,
                R.color.colorPrimary,
                R.color.colorGreyPrimaryDark);

        binding.spnEngineType.setAdapter(adapter2);
        binding.spnEngineType.setOnItemSelectedListener(new VehicleProfileActivity.SpinnerSelectionListener(adapter2));


        // Selects the first name equal to the model's engine type, ignoring case; for example,
        // "diesel" matches "Diesel". With no match or a null model value, no selection call is
        // made.
        for (int i = 0; i < engineTypes.size(); i++) {
            if (model.getEngineType() != null && model.getEngineType().equalsIgnoreCase(engineTypes.get(i))) {
                binding.spnEngineType.setSelection(i);
                break;
            }
        }
    }

    /**
     * Keeps the model's engine type in step with the spinner and marks the chosen holder. It
     * clears success on every item, then sets it on the picked one, so at most one item is marked.
     */
    private class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        PeriodAdapter adapter;

        public SpinnerSelectionListener(PeriodAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            for (int i = 0, size = parent.getCount(); i < size; i++) {
                DataHolder rHolder = (DataHolder) parent.getAdapter().getItem(i);
                rHolder.success = false;
            }

            DataHolder holder = (DataHolder) parent.getAdapter().getItem(pos);
            model.setEngineType(holder.message);
            holder.success = true;
            // Notifying the adapter makes it redraw the items with their new success flags.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Maps a server message code to text. The already-assigned code gets its own alert, while
     * UPDATE_VEHICLE_INFO_KO and any other code fall through to the generic server error.
     */
    @Override
    public void showMessage(String message) {

        switch (message) {
            case "VEHICLE_ALREADY_ASSIGNED_TO_CUSTOMER":
                showAlert(getString(R.string.vehicle_profile_server_error_vehicle_already_assigned_to_customer));
                break;
            case "UPDATE_VEHICLE_INFO_KO":
            default:
                showServerErrorMessage();
                break;
        }
    }

    /**
     * The binding must exist and hold the model before bindFields reads both. The listeners touch
     * presenter only when clicked, so building it after they are attached is enough.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_profile);
        model = new VehicleProfileViewModel(this);
        binding.setViewModel(model);

        setupToolbar();
        bindFields();

        // btnSave starts edit mode and btnCancel runs the save; the listener names, not the button
        // names, give the actions.
        binding.btnSave.setOnClickListener(editModeListener);
        binding.btnCancel.setOnClickListener(saveListener);

        // dbHelper and realm come from RetrofitActivity. The LoginPresenter shares the same
        // dbHelper and gets a session store over the same realm.
        presenter = new VehicleProfilePresenterImpl(this,
                this,
                model,
                ApiClient.createService(VehicleProfileApi.class),
                dbHelper,
                new LoginPresenter(dbHelper, new RealmSessionStore(realm))
        );

        presenter.populateForm();
    }
}
