/*
 * Runs a four-page wizard that changes the user's active vehicle. onCreate sets up data binding,
 * ButterKnife fields, the form view model and the presenter, and currentStep decides which page,
 * page indicator and buttons are visible. Next moves from step 1 to step 2 and loads engine types,
 * and moves to step 3 only when the presenter validates the form. On step 3 it starts the
 * presenter, whose callbacks (showSuccess, showMessage, showEngineTypes, resetForm) advance or
 * update the screen. The toolbar up arrow, the hardware back key and the Back button all move
 * backwards. On the last step they ask the user to confirm before the activity closes.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.state.DataHolder;
import com.valrelin.telemetics.retrofit.api.adapter.PeriodAdapter;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.ActivityUtils;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.databinding.ActivityChangeVehicleBinding;
import com.valrelin.telemetics.retrofit.d.vehicles.VehicleRequest;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class ChangeVehicleActivity extends RetrofitActivity implements ChangeVehicleContract.ChangeVehicleView {

    @BindView(R.id.ll_change_vehicle_1)
    public View ll_change_vehicle_1;

    @BindView(R.id.ll_change_vehicle_2)
    public View ll_change_vehicle_2;

    @BindView(R.id.ll_change_vehicle_3)
    View ll_change_vehicle_3;

    @BindView(R.id.ll_change_vehicle_4)
    View ll_change_vehicle_4;

    @BindView(R.id.ll_change_vehicle_page_indicator_1)
    public View ll_change_vehicle_page_indicator_1;

    @BindView(R.id.ll_change_vehicle_page_indicator_2)
    public View ll_change_vehicle_page_indicator_2;

    @BindView(R.id.ll_change_vehicle_page_indicator_3)
    View ll_change_vehicle_page_indicator_3;

    @BindView(R.id.ll_change_vehicle_page_indicator_4)
    View ll_change_vehicle_page_indicator_4;

    /**
     * Holds the registration date as text in the app_date_format pattern; showDatePicker parses
     * that text back when the picker is reopened.
     */
    @BindView(R.id.editRegDate)
    AppCompatEditText txtRegDate;


    @BindView(R.id.lblWrongVin)
    TextInputLayout lblWrongVin;

    @BindView(R.id.lblWrongPlateNo)
    TextInputLayout lblWrongPlateNo;

    @BindView(R.id.lblWrongBrand)
    TextInputLayout lblWrongBrand;

    @BindView(R.id.lblWrongModel)
    TextInputLayout lblWrongModel;

    @BindView(R.id.lblWrongColor)
    TextInputLayout lblWrongColor;

    @BindView(R.id.lblWrongRegDate)
    TextInputLayout lblWrongRegDate;


    @BindView(R.id.inputEngineType)
    TextInputLayout inputEngineType;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.btnBack)
    Button btnBack;

    @BindView(R.id.btnFinish)
    Button btnFinish;

    @BindView(R.id.btnDivider)
    View btnDivider;

    @BindView(R.id.Vehicle_Pro_Btn_Refresh)
    ImageButton btnRefresh;

    @BindView(R.id.btnEngineType)
    Spinner btnEngineType;

    /**
     * Used both to inflate the layout and to get the window token for hiding the soft keyboard.
     */
    ActivityChangeVehicleBinding binding;
    /**
     * Filled in page order by initPageIndicators, so step n uses index n - 1, as it does in pages.
     */
    List<View> pageIndicators;
    List<View> pages;
    /**
     * Stays null until the presenter delivers a list; getEngineTypes loads only while it is null,
     * so once a list arrives the refresh button no longer reloads.
     */
    List<String> engineTypes;

    /**
     * Holds the entered vehicle data plus the picked registration timestamp, and is the source for
     * buildChangeRequest.
     */
    private ChangeVehicleViewModel form;
    private ChangeVehicleContract.ChangeVehiclePresenter presenter;
    private ChangeVehicleApi service;
    /**
     * Kept within 1..4 by proceed, previousStep and showSuccess; showPage relies on this range.
     */
    private int currentStep = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_vehicle);
        ButterKnife.bind(this);
        setupToolbar();
        form = new ChangeVehicleViewModel(this);
        binding.setViewModel(form);

        // The pages and indicators lists are built after binding because they copy the bound view
        // fields; showPage indexes into them.
        initPages();
        initPageIndicators();
        // Needs both the form created above and the bound TextInputLayouts, so it must follow
        // both.
        applyFieldErrors();
        service = ApiClient.createService(ChangeVehicleApi.class);

        LoginPresenter loginPresenter = new LoginPresenter(this.dbHelper, new RealmSessionStore(realm));

        presenter = new ChangeVehiclePresenterImpl(this, this, form, service, loginPresenter, this.dbHelper);
        ActivityUtils.setupUI(ChangeVehicleActivity.this, findViewById(android.R.id.content));
    }

    /**
     * Returns true as soon as any text field, the engine type or the registration date is
     * non-blank; for example, a form with only a plate number entered counts as unsaved.
     */
    protected boolean hasUnsavedChanges() {
        return !StringUtils.isBlank(form.getVin())
                || !StringUtils.isBlank(form.getPlateNumber())
                || !StringUtils.isBlank(form.getBrand())
                || !StringUtils.isBlank(form.getModel())
                || !StringUtils.isBlank(form.getColor())
                || !StringUtils.isBlank(form.getSelectedVehicle())
                || !StringUtils.isBlank(form.getRegistrationDate());
    }

    @Override
    public VehicleRequest buildChangeRequest() {
        // Without a stored login entity the request is returned with none of its fields set.
        VehicleRequest request = new VehicleRequest();
        LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);
        if (loginEntity != null) {
            request.ticketId = loginEntity.getTicketId();
            // The vehicle being replaced is the entry of the login's vehicle list selected by the
            // "active" query, sent as its id in string form.
            request.vehicleId = String.valueOf(dbHelper.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId());
            request.vehicle.plate = StringUtils.trimSafe(form.getPlateNumber());
            request.vehicle.vin = StringUtils.trimSafe(form.getVin());
            request.vehicle.brand = StringUtils.trimSafe(form.getBrand());
            request.vehicle.model = StringUtils.trimSafe(form.getModel());
            request.vehicle.color = StringUtils.trimSafe(form.getColor());
            // The engine type is sent untrimmed because it comes straight from the list shown in
            // the spinner.
            request.vehicle.engineType = form.getSelectedVehicle();
            // form.timestamp is set by the date picker to midnight UTC of the chosen day and
            // formatted for the API by ApiClient.
            request.vehicle.registrationDate = ApiClient.formatUtcDate(form.timestamp.toDate());
        }
        return request;
    }

    @Override
    public void showServerErrorMessage() {
        showMessageDialog(getString(R.string.msg_internal_server_error));
    }

    @OnClick(R.id.btnNext)
    public void onClickNextButton() {
        Log.e(ChangeVehicleActivity.class.getSimpleName(), "Next button is pressed");
        proceed();
    }

    @OnClick(R.id.btnBack)
    public void onClickBack() {
        Log.e(ChangeVehicleActivity.class.getSimpleName(), "Next button is pressed");
        previousStep();
    }

    @OnClick(R.id.btnFinish)
    public void onClickFinish() {
        confirmFinish();
    }

    @Override
    public void showEngineTypes(List<String> engineTypes) {
        // Storing the list is what stops getEngineTypes from asking the presenter again.
        this.engineTypes = engineTypes;

        List<DataHolder> ele = new ArrayList<DataHolder>();
        PeriodAdapter adapter;

        // Each type is wrapped in a DataHolder: message carries the text, code is set to -1, and
        // success later marks the selected row.
        for (String ca : this.engineTypes) {
            DataHolder dk = new DataHolder();
            dk.code = -1;
            dk.message = ca;
            ele.add(dk);

        }

        adapter = new PeriodAdapter(getApplicationContext(),
                ele, R.color.colorPrimary, R.color.colorGreyPrimaryDark);

        btnEngineType.setAdapter(adapter);
        btnEngineType.setOnItemSelectedListener(new SpinnerItemSelectedListener(adapter));

        // Selects the first type by default so the form always has a value when types exist; an
        // empty list leaves no engine type selected.
        if (this.engineTypes != null && this.engineTypes.size() > 0) {
            form.setSelectedVehicle(this.engineTypes.get(0));
        } else {
            form.setSelectedVehicle(null);
        }
    }

    @Override
    public void clearEngineTypes() {
        // Only the refresh button is hidden here; the spinner and the stored list stay as they
        // are.
        btnRefresh.setVisibility(View.INVISIBLE);
    }

    @Override
    public void resetForm() {
        // Shows the refresh button again so the user can retry loading engine types.
        btnRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps exactly one DataHolder marked as selected and mirrors that choice into the form.
     */
    private class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        PeriodAdapter adapter;

        public SpinnerItemSelectedListener(PeriodAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Every row is unmarked before the chosen one is marked; for example, picking position
            // 2 of 3 clears rows 0 to 2 and then sets row 2.
            int len = parent.getCount();
            for (int i = 0; i < len; i++) {
                ((DataHolder) parent.getAdapter().getItem(i)).success = false;

            }
            DataHolder dataHolder = (DataHolder) parent.getAdapter().getItem(pos);
            form.setSelectedVehicle(dataHolder.message);
            dataHolder.success = true;
            // Redraws the rows so the adapter shows the new selection.
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same step rules as the Back button.
        previousStep();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Unlike previousStep, the up arrow leaves the screen from steps 2 and 3 instead of
            // going back a step, and asks first only if the form holds data.
            if (currentStep > 1 && currentStep < 4) {

                if (hasUnsavedChanges()) {
                    showConfirmDialog(getResources().getString(R.string.change_vehicle_dialog_cancel_title),
                            getResources().getString(R.string.change_vehicle_dialog_cancel_msg),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ChangeVehicleActivity.this.finish();
                                }
                            });
                } else {
                    this.finish();
                }
            } else if (currentStep == 4) {
                confirmFinish();
            } else {
                this.finish();
            }

            // Returning true marks the up arrow as handled so the superclass does not act on it as
            // well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
    }

    /**
     * Goes back one step; finishes on the first step and asks for confirmation on the last one
     */
    public void previousStep() {
        // Steps 2 and 3 step back one page and clear field errors; step 4 asks for confirmation;
        // step 1 closes the activity.
        if (currentStep > 1 && currentStep < 4) {
            currentStep--;
            resetStepErrors();
            showPage(currentStep);

            // Only the return to step 1 changes buttons here; going from 3 to 2 keeps the
            // middle-step buttons already shown.
            if (currentStep == 1) {
                showFirstStepButtons();
            }
        } else if (currentStep == 4) {
            confirmFinish();
        } else {
            this.finish();
        }
    }

    /**
     * Shows a yes/no confirmation dialog
     */
    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener listener) {
        // The dialog cannot be cancelled, so the user must choose; No has no listener and only
        // closes it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChangeVehicleActivity.this, R.style.AllianzAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.msg_yes), listener)
                .setNegativeButton(getResources().getString(R.string.msg_no), null)
                .setCancelable(false);
        alertDialog.show();
    }

    /**
     * Proceeds to the next step
     */
    private void proceed() {
        // Hides the keyboard before any step change so it does not cover the next page.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        switch (currentStep) {
            case 1:
                goToStepTwo();
                break;
            case 2:
                goToStepThree();
                break;
            case 3:
                // The step does not advance here; the presenter saves, and showSuccess moves the
                // wizard to step 4.
                this.progressDialog.setMessage(getResources().getString(R.string.msg_saving));
                presenter.start();
                break;
            case 4:
                confirmFinish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.Vehicle_Pro_Btn_Refresh)
    public void getEngineTypes() {
        // Loads only while no list has been received yet.
        if (this.engineTypes == null) {
            this.presenter.loadEngineTypes();
        }
    }

    /**
     * Goes to the second step
     */
    public void goToStepTwo() {
        // The refresh button is hidden while step 2 opens; resetForm is the callback that shows it
        // again.
        clearEngineTypes();

        currentStep++;
        showPage(currentStep);
        showMiddleStepButtons();

        // Engine types are requested after the page is shown, so the spinner fills in once the
        // presenter answers.
        getEngineTypes();

        ActivityUtils.setupUI(ChangeVehicleActivity.this, findViewById(R.id.ll_change_vehicle_2));
    }

    /**
     * Validates the form and goes to the third step
     */
    public void goToStepThree() {
        // When validation fails, the wizard stays on step 2 and nothing else changes here.
        boolean valid = presenter.isValid();

        // if valid
        if (valid) {
            clearErrors();
            // notifyChange refreshes every binding on the form so step 3 shows the values just
            // entered.
            form.notifyChange();
            clearEngineTypes();

            currentStep++;
            showPage(currentStep);
            ActivityUtils.setupUI(ChangeVehicleActivity.this, findViewById(R.id.ll_change_vehicle_3));
        }
    }

    @OnClick(R.id.editRegDate)
    public void showRegistrationDateSelection(View dateInputLayout) {
        showDatePicker(txtRegDate);
    }

    /**
     * Shows a date picker limited to today and writes the picked date into the given field
     */
    private void showDatePicker(final AppCompatEditText dateInput) {
        View pickerView = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        final DatePicker datePicker = (DatePicker) pickerView.findViewById(R.id.datePicker);
        // The current time in the app's time zone is rebuilt with the same fields in the device's
        // default zone, so the picker's latest selectable day is the app's today.
        DateTime now = DateTime.now(AppTimeZones.dateTimeZone);
        DateTime date = new DateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), now.getHourOfDay(),
                now.getMinuteOfHour(), DateTimeZone.getDefault());
        datePicker.setMaxDate(date.getMillis());

        // start from the date already entered, if any
        if (!StringUtils.isBlank(dateInput.getText().toString())) {
            date = LocalDateTime.parse(dateInput.getText().toString(),
                    DateTimeFormat.forPattern(getString(R.string.app_date_format))).toDateTime(DateTimeZone.UTC);
        }
        // DatePicker months start at 0 while Joda months start at 1, so March (3) is passed as 2.
        datePicker.init(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth(), null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AllianzDialogDatePicker);
        builder.setTitle(R.string.field_registration_date);
        builder.setPositiveButton(getResources().getString(R.string.msg_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The picked day is stored as midnight UTC; the month is shifted back with + 1, so
                // a picker month of 2 gives March.
                form.timestamp = new LocalDateTime(datePicker.getYear(), datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth(), 0, 0, 0, 0).toDateTime(DateTimeZone.UTC);
                // The field text uses the same pattern the parser above expects, so reopening the
                // picker starts on the stored date.
                dateInput.setText(form.timestamp.toString(getString(R.string.app_date_format)));
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.msg_cancel), null);
        builder.setCancelable(true);
        builder.setView(pickerView);
        builder.show();
    }

    @OnClick(R.id.btnVinInfo)
    public void displayVINInformation() {
        // The dialog is created rather than shown from the builder so the view can be set with
        // zero padding and the title feature requested before show.
        final AlertDialog vinDialog = new AlertDialog.Builder(this).create();
        vinDialog.setView(getLayoutInflater().inflate(R.layout.dialog_vin_information, null), 0, 0, 0, 0);

        vinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // wire the close button once the dialog is shown
        vinDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ImageButton image = (ImageButton) vinDialog.findViewById(R.id.vinCloseImage);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vinDialog.dismiss();

                    }
                });
            }
        });

        vinDialog.show();
    }

    /**
     * Shows confirmation with a positive message dialog
     */
    public void showOkDialog(String title, String message, DialogInterface.OnClickListener listener) {
        // A single OK button runs the listener; the dialog cannot be cancelled by tapping outside
        // or pressing back.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChangeVehicleActivity.this, R.style.AllianzAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.msg_ok), listener)
                .setCancelable(false);

        alertDialog.show();
    }

    /**
     * Shows a message with a single dismiss button
     */
    public void showMessageDialog(String message) {
        // The OK button has no listener and only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChangeVehicleActivity.this, R.style.AllianzAlertDialogStyle)
                .setMessage(message)
                .setNegativeButton(getResources().getString(R.string.msg_ok), null)
                .setCancelable(false);

        alertDialog.show();
    }

    /**
     * Confirms finishing the vehicle change
     */
    public void confirmFinish() {
        // With only an OK button that finishes the activity, this dialog always ends the screen
        // once accepted.
        showOkDialog(getResources().getString(R.string.change_vehicle_dialog_finish_title),
                getResources().getString(R.string.change_vehicle_dialog_finish_msg),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ChangeVehicleActivity.this.finish();
                    }
                });
    }

    @Override
    public void showSuccess() {
        // Called after a successful save on step 3, which moves the wizard to step 4.
        currentStep++;
        showPage(currentStep);

        // buttons for the last step
        showLastStepButtons();

        ActivityUtils.setupUI(ChangeVehicleActivity.this, findViewById(R.id.ll_change_vehicle_4));
    }

    /**
     * Sets up the toolbar as an ActionBar
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Enables the up arrow whose clicks arrive as android.R.id.home in
            // onOptionsItemSelected.
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Initialize the page indicators of the activity
     */
    private void initPageIndicators() {
        // initialize if not initialized
        if (pageIndicators == null) {
            pageIndicators = new ArrayList<View>();

            pageIndicators.add(ll_change_vehicle_page_indicator_1);
            pageIndicators.add(ll_change_vehicle_page_indicator_2);
            pageIndicators.add(ll_change_vehicle_page_indicator_3);
            pageIndicators.add(ll_change_vehicle_page_indicator_4);
        }
    }

    /**
     * Initialize all the pages of the activity
     */
    private void initPages() {
        // initialize if not initialized
        if (pages == null) {
            pages = new ArrayList<View>();

            pages.add(ll_change_vehicle_1);
            pages.add(ll_change_vehicle_2);
            pages.add(ll_change_vehicle_3);
            pages.add(ll_change_vehicle_4);
        }
    }

    /**
     * Shows a specific selected page
     */
    private void showPage(int index) {
        // Shows only the page and indicator at index and hides the rest; for example, index 3
        // makes the third page and indicator visible and hides the other three, and an index
        // outside 1..4 hides all of them.
        int itemCount = pages.size();

        for (int page = 1; page <= itemCount; page++) {
            int visibility = (page == index) ? View.VISIBLE : View.GONE;
            pageIndicators.get(page - 1).setVisibility(visibility);
            pages.get(page - 1).setVisibility(visibility);
        }

        // hide keyboard
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    /**
     * Show buttons for first step
     */
    private void showFirstStepButtons() {
        btnNext.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.GONE);
        btnDivider.setVisibility(View.GONE);
        btnFinish.setVisibility(View.GONE);
    }

    /**
     * Show buttons for the middle steps
     */
    private void showMiddleStepButtons() {
        btnNext.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.VISIBLE);
        btnDivider.setVisibility(View.VISIBLE);
        btnFinish.setVisibility(View.GONE);
    }

    /**
     * Show buttons for the last step
     */
    private void showLastStepButtons() {
        btnNext.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        btnDivider.setVisibility(View.GONE);
        btnFinish.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the field errors
     */
    private void resetStepErrors() {
        // Field errors are the only per-step state cleared when going back.
        clearErrors();
    }

    /**
     * Applies the field errors to the binding fields
     */
    private void applyFieldErrors() {
        // Pairs each form field with its layout; the engine type layout is not paired here, though
        // clearErrors still resets it.
        bindErrorState(this.form.vinField, this.lblWrongVin);
        bindErrorState(this.form.plateNumberField, this.lblWrongPlateNo);
        bindErrorState(this.form.brandField, this.lblWrongBrand);
        bindErrorState(this.form.modelField, this.lblWrongModel);
        bindErrorState(this.form.colorField, this.lblWrongColor);
        bindErrorState(this.form.registrationDateField, this.lblWrongRegDate);
    }

    /**
     * Disabling error display after clearing the text also removes the space reserved for the
     * error line.
     */
    public void clearErrors() {
        lblWrongVin.setError(null);
        lblWrongVin.setErrorEnabled(false);

        lblWrongPlateNo.setError(null);
        lblWrongPlateNo.setErrorEnabled(false);

        lblWrongBrand.setError(null);
        lblWrongBrand.setErrorEnabled(false);

        lblWrongModel.setError(null);
        lblWrongModel.setErrorEnabled(false);

        lblWrongColor.setError(null);
        lblWrongColor.setErrorEnabled(false);

        inputEngineType.setError(null);
        inputEngineType.setErrorEnabled(false);

        lblWrongRegDate.setError(null);
        lblWrongRegDate.setErrorEnabled(false);
    }

    @Override
    public void showMessage(String error) {
        // Maps server error codes to messages: only VEHICLE_ALREADY_ASSIGNED_TO_CUSTOMER has its
        // own alert, and every other code, CHANGE_VEHICLE_KO included, gets the generic server
        // error dialog.
        switch (error) {
            case "VEHICLE_ALREADY_ASSIGNED_TO_CUSTOMER":
                this.showAlert(getString(R.string.change_vehicle_error_vehicle_already_assigned_to_customer));
                break;

            case "CHANGE_VEHICLE_KO":
                this.showServerErrorMessage();
                break;

            default:
                this.showServerErrorMessage();
                break;
        }
    }
}
