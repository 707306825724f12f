/*
 * Lets the user pick an accident date and time and confirm an email, then hands submission to
 * AccidentReportPresenter and shows its outcomes as alerts. onCreate binds the layout, and
 * setUpDependencies then creates the view model, wires validators to their error layouts, wires
 * clicks to the pickers and to submit, and builds the presenter. The date and time dialogs write
 * both the edit texts and view model fields. buildRequest later joins the date and time texts with
 * the stored login into the request, and the presenter calls back through the contract methods for
 * each server outcome.
 */
package com.valrelin.telemetics.retrofit.accidentreport.ui;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.valrelin.telemetics.retrofit.accidentreport.R;
import com.valrelin.telemetics.retrofit.accidentreport.databinding.AccidentReportBinding;
import com.valrelin.telemetics.retrofit.accidentreport.request.AccidentReportRequest;
import com.valrelin.telemetics.retrofit.accidentreport.viewmodel.AccidentReportViewModel;
import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class AccidentReportActivity extends RetrofitActivity implements AccidentReportContract.View {

    private AccidentReportBinding binding;
    private AccidentReportPresenter presenter;
    private AccidentReportApi reportApi;
    private SessionStore loginRepository;

    /**
     * Shared with the layout binding and the presenter, so picker results and field values set
     * here are the ones validated and sent.
     */
    private AccidentReportViewModel viewModel;

    /**
     * Opens a dialog with a date picker capped at today, starting on the date already in the field
     * or on today, and writes the chosen date back into both the field and
     * viewModel.accidentDateTime.
     */
    private void showDatePicker(AppCompatEditText editText) {
        //inflate layout
        View alertView = getLayoutInflater().inflate(
                R.layout.dialog_date_picker, null);
        final DatePicker datePicker = (DatePicker) alertView.findViewById(R.id.datePicker);

        // get current date information and build AlertDialog
        DateTime currentDateTime = DateTime.now(AppTimeZones.dateTimeZone);
        // Copies the current wall-clock fields of the app time zone into a DateTime in the device
        // zone, so the millis given to setMaxDate mark today as seen in the app zone. For example,
        // if it is already the next day in the app zone, that next day can still be picked.
        DateTime dateTimeCorrectTimeZone = new DateTime(currentDateTime.getYear(),
                currentDateTime.getMonthOfYear(),
                currentDateTime.getDayOfMonth(),
                currentDateTime.getHourOfDay(),
                currentDateTime.getMinuteOfHour(),
                DateTimeZone.getDefault());

        DateTime datePickerDateTime = dateTimeCorrectTimeZone;
        // Blocks picking any date after today.
        datePicker.setMaxDate(dateTimeCorrectTimeZone.getMillis());

        // An existing value is parsed with the same app_date_format used when writing it at the OK
        // button. Only its year, month and day are read below.
        if (!StringUtils.isBlank(editText.getText().toString())) {
            datePickerDateTime = LocalDateTime.parse(editText.getText().toString(),
                    DateTimeFormat.forPattern(getString(R.string.app_date_format))).toDateTime(DateTimeZone.UTC);
        }

        // fill datepicker with selected date or current date
        int year = datePickerDateTime.getYear();
        // Joda months run 1 to 12 and DatePicker months run 0 to 11, so March is 3 here and 2 in
        // the picker; the OK handler adds the 1 back.
        int month = datePickerDateTime.getMonthOfYear() - 1;
        int day = datePickerDateTime.getDayOfMonth();

        // No change listener is set; the picker's value is read only when OK is pressed.
        datePicker.init(year, month, day, null);

        // datepicker dialog
        AlertDialog.Builder alertDialogDatePickerBuilder = new AlertDialog.Builder(this, R.style.AllianzDialogDatePicker);
        alertDialogDatePickerBuilder.setTitle(R.string.accident_report_label_date);
        alertDialogDatePickerBuilder.setPositiveButton(getResources().getString(R.string.msg_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // get selected date and fill editText value
                viewModel.accidentDateTime = new LocalDateTime(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),0,0,0,0)
                        .toDateTime(AppTimeZones.dateTimeZone);
                // The date is stored as midnight in the app zone, and only its date part is shown,
                // in app_date_format.
                editText.setText(viewModel.accidentDateTime.toString(AccidentReportActivity.this.getString(R.string.app_date_format)));
            }
        });

        // Cancel passes no listener, so the field and view model keep their previous values.
        alertDialogDatePickerBuilder.setNegativeButton(getResources().getString(R.string.msg_cancel), null);
        alertDialogDatePickerBuilder.setCancelable(true);

        // set the inflated layout as dialog content
        alertDialogDatePickerBuilder.setView(alertView);

        // show alertDialog
        alertDialogDatePickerBuilder.show();
    }

    /**
     * Opens a 24-hour time picker that starts at noon when the field is empty, or else at the hour
     * and minute last saved in the view model. OK writes the time back as HH:mm text.
     */
    private void showTimePicker(AppCompatEditText editText) {
        //inflate layout
        View alertView = getLayoutInflater().inflate(
                R.layout.dialog_time_picker, null);
        final TimePicker timePicker = (TimePicker) alertView.findViewById(R.id.timePicker);

        // 24-hour mode matches the %02d:%02d text written on OK and the hour range 0 to 23 that
        // buildRequest parses.
        timePicker.setIs24HourView(true);

        if (StringUtils.isBlank(editText.getText().toString())) {
            Log.e("AccidentRecords","time is empty");
            try {

                // setHour and setMinute exist only from API 23, so older devices use the
                // deprecated setCurrentHour and setCurrentMinute.
                if (Build.VERSION.SDK_INT < 23) {
                    // noon
                    timePicker.setCurrentHour(12);
                    timePicker.setCurrentMinute(0);
                }else{
                    timePicker.setHour(12);
                    timePicker.setMinute(0);
                }
            } catch (Exception ex) {
                // A failure while presetting noon is only printed, and the picker keeps its own
                // starting time.
                ex.printStackTrace();
            }
        }else{
            Log.e("AccidentRecords","time not empty ");
            // Restores the values saved by the OK handler below, so reopening the dialog shows the
            // last confirmed time.
            if (Build.VERSION.SDK_INT < 23) {
                timePicker.setCurrentHour(viewModel.hour);
                timePicker.setCurrentMinute(viewModel.minute);
            }else{
                timePicker.setHour(viewModel.hour);
                timePicker.setMinute(viewModel.minute);
            }
        }


        // timepicker dialog
        AlertDialog.Builder alertDialogDatePickerBuilder = new AlertDialog.Builder(this, R.style.AllianzDialogDatePicker);
        alertDialogDatePickerBuilder.setTitle(R.string.accident_report_label_time);
        alertDialogDatePickerBuilder.setPositiveButton(getResources().getString(R.string.msg_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int hour;
                int minute;

                // get selected time and fill editText value
                if (Build.VERSION.SDK_INT < 23) {
                    // Saved into the view model so the next opening of the dialog can restore
                    // them.
                    viewModel.hour =  timePicker.getCurrentHour();
                    viewModel.minute =   timePicker.getCurrentMinute();
                    hour = timePicker.getCurrentHour();
                    minute = timePicker.getCurrentMinute();
                }else{
                    viewModel.hour =  timePicker.getHour();
                    viewModel.minute =   timePicker.getMinute();
                    hour = timePicker.getHour();
                    minute = timePicker.getMinute();
                }

                // Zero-pads both parts, so 9 and 5 become "09:05".
                editText.setText(String.format(Locale.getDefault(), "%02d:%02d", hour , minute));
            }
        });

        alertDialogDatePickerBuilder.setNegativeButton(getResources().getString(R.string.msg_cancel), null);
        alertDialogDatePickerBuilder.setCancelable(true);

        // set the inflated layout as dialog content
        alertDialogDatePickerBuilder.setView(alertView);

        // show alertDialog
        alertDialogDatePickerBuilder.show();
    }


    /**
     * Must run after the binding exists, and the view model must be created before
     * bindFieldErrors, which reads its validators. The presenter can be built after
     * bindClickListeners because the submit listener reads it only when clicked.
     */
    private void setUpDependencies() {
        viewModel = new AccidentReportViewModel(this);
        binding.setViewModel(viewModel);

        setUpToolbar();
        bindFieldErrors();
        bindClickListeners();

        // The API service, the session store built on the inherited realm, and the LoginPresenter
        // used for 400 replies are all given to the presenter.
        reportApi = ApiClient.createService(AccidentReportApi.class);
        loginRepository = new RealmSessionStore(realm);
        LoginPresenter errorHandler = new LoginPresenter(dbHelper, loginRepository);
        presenter = new AccidentReportPresenter(this, this, viewModel, reportApi, errorHandler);

        //Set email if is already stored
        LoginEntity login = dbHelper.findFirst(LoginEntity.class);
        // Prefills the email from the stored login. The try block keeps screen setup going when
        // the stored customer info cannot supply an email.
        if(login != null) {
            try {
                viewModel.setEmail(login.getCustomerInfo().getEmail());

                //This performs a forceUpdate on the UI
                viewModel.notifyChange();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

  /**
   * Both picker fields open dialogs on click rather than taking typed text. Submit goes straight
   * to the presenter, which validates before sending.
   */
  private void bindClickListeners() {
    if (binding != null) {

        binding.dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(binding.dateEdit);
            }
        });

      binding.timeEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showTimePicker(binding.timeEdit);
        }
      });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit();
            }
        });

    }
  }

  /**
   * Ties each view model validator to the layout that shows its error.
   */
  private void bindFieldErrors() {
    bindErrorState(viewModel.dateField, binding.wrongDateLayout);
    bindErrorState(viewModel.timeField, binding.wrongTimeLayout);
    bindErrorState(viewModel.emailField, binding.wrongEmailLayout);
  }

  /**
   * Shows the up arrow and custom views in the action bar and hides its title.
   */
  protected void setUpToolbar() {
    Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);

    setSupportActionBar(myToolbar);
    ActionBar ab = getSupportActionBar();
    if(ab != null) {
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
    }
  }

    /**
     * Returns null when no login is stored, and the presenter then sends nothing. Otherwise the
     * ticket and vehicle come from the stored login, and the email, date and time come from the
     * view model texts.
     */
    @Override
    public AccidentReportRequest buildRequest() {
        AccidentReportRequest request = new AccidentReportRequest();

        // get stored LoginResponse information to build the request
        LoginEntity loginResponse = dbHelper.findFirst(LoginEntity.class);

        if(loginResponse == null){
            request =  null;
        }else {
            request.ticketId = loginResponse.getTicketId();
            // Takes the getAmId value of the entry that findFirstByQuery returns for the "active"
            // query on the login's vehicle list, and turns it into a string.
            request.vehicleId = "" + dbHelper.findFirstByQuery(loginResponse.getVehicleInfoList(), "active").getAmId();
            request.email = viewModel.getEmail();
            // Joins the date text, a space, the time text and ":00.000Z". A time of "14:30"
            // becomes "14:30:00.000Z". The result is parsed with app_date_time_full_format, and
            // its fields are read as local time in the app zone before conversion to a Date.
            request.date = LocalDateTime.parse(viewModel.getDate() + " " + viewModel.getTime() + ":00.000Z",
                    DateTimeFormat.forPattern(getString(R.string.app_date_time_full_format))).toDateTime(AppTimeZones.dateTimeZone).toDate();
        }

        return request;
    }


    @Override
    public void showNotFound() {
        String message = getResources().getString(R.string.accident_report_not_found);
        showAlert(message);
    }

    @Override
    public void showAlreadyRequested() {
        String message = getResources().getString(R.string.accident_report_already_requested);
        showAlert(message);
    }

    @Override
    public void showConsumptionExceeded() {
        String message = getResources().getString(R.string.accident_report_consumption_exceeded);
        showAlert(message);
    }

    @Override
    public void showConfirmation() {
        // Appends the email that was submitted, so the user sees where the report goes.
        String message = getResources().getString(R.string.accident_report_confirmation) + " " + viewModel.emailField.value;
        showAlert(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must be set before setUpDependencies, because every step there reads binding
        // views or the view model it holds.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accident_report);

        setUpDependencies();

    }
}
