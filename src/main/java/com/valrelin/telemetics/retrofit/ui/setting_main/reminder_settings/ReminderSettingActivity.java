/*
 * Lets the user view and edit a maintenance reminder: an on/off switch, a start or last date, a
 * starting distance, month and km intervals, and how many days and km in advance to notify.
 * onCreate builds a single ReminderSettingsViewModel that is shared by data binding and by three
 * presenters, which all use the same LoginPresenter. Each onResume shows any stored
 * MaintenanceAlertEntity at once and then asks the server for fresh settings. The presenters call
 * back into the show/hide warning, error and view-switch methods. The switch's listener is
 * detached whenever code sets the switch, so restoring stored values does not send an update,
 * while a user toggle sends getReminderRequest through mileagePresenter.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.api.FontUtils;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.maintenancealerts.MaintenanceAlertEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.databinding.ActivityReminderSettingBinding;
import com.valrelin.telemetics.retrofit.request.alert.MileageAlertRequest;
import com.valrelin.telemetics.retrofit.request.alert.TicketVehicleIds;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.notification.NotificationApi;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.notification.NotificationContract;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.notification.NotificationPresenter;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.reminder.ReminderContract;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.reminder.ReminderPresenter;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.mvp.ReminderService;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.mvp.ReminderSettingsContract;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.mvp.ReminderSettingsPresenter;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Implements three presenter view contracts, so the numbered error callbacks (…2, …3) are chosen
 * by whichever presenter reports the failure.
 */
public class ReminderSettingActivity extends RetrofitActivity
    implements ReminderSettingsContract.ReminderSettingsView, ReminderContract.ReminderView,
    NotificationContract.NotificationView {

  /**
   * The form state. It is filled by showReminder and the date picker, read by getReminderRequest,
   * and shared with data binding and all three presenters.
   */
  private ReminderSettingsViewModel settingsModel;
  /**
   * The one ReminderService instance is given to both datePresenter and mileagePresenter.
   */
  private ReminderService dateService;
  private NotificationApi settingsService;
  private ReminderSettingsPresenter datePresenter;
  private ReminderPresenter mileagePresenter;
  private NotificationPresenter maintenancePresenter;
  private SessionStore dataStore;
  /**
   * The date picker dialog most recently shown; switchToDisplayView dismisses it if it is still
   * open.
   */
  private AlertDialog dialog;

  @BindView(R.id.btnReminderSwitch) SwitchCompat btnReminderSwitch;

  @BindView(R.id.btnEditReminderSetting) Button btnEditReminderSetting;
  @BindView(R.id.textWarnOdometerSetting) TextView textWarnOdometerSetting;
  @BindView(R.id.textLastDate) TextView textLastDate;
  @BindView(R.id.editLastDate) AppCompatEditText editLastDate;
  @BindView(R.id.errorLastDate) TextView errorLastDate;
  @BindView(R.id.btnClearDate) ImageView btnClearDate;
  @BindView(R.id.textLastDistance) TextView textLastDistance;
  @BindView(R.id.editLastDistance) EditText editLastDistance;
  @BindView(R.id.errorLastDistance) TextView errorLastDistance;
  @BindView(R.id.textIntervalMonths) TextView textIntervalMonths;
  @BindView(R.id.editIntervalMonths) EditText editIntervalMonths;
  @BindView(R.id.errorIntervalMonths) TextView errorIntervalMonths;
  @BindView(R.id.textIntervalKM) TextView textIntervalKM;
  @BindView(R.id.editIntervalKM) EditText editIntervalKM;
  @BindView(R.id.errorIntervalKM) TextView errorIntervalKM;
  @BindView(R.id.textDaysBefore) TextView textDaysBefore;
  @BindView(R.id.editDaysBefore) EditText editDaysBefore;
  @BindView(R.id.errorDaysBefore) TextView errorDaysBefore;
  @BindView(R.id.textKMBefore) TextView textKMBefore;
  @BindView(R.id.editKMBefore) EditText editKMBefore;
  @BindView(R.id.errorKMBefore) TextView errorKMBefore;
  @BindView(R.id.btnUpdateReminderSetting) Button btnUpdateReminderSetting;
  @BindView(R.id.lblWrongLastDate) TextInputLayout lblWrongLastDate;
  @BindView(R.id.lblWrongLastDistance) TextInputLayout lblWrongLastDistance;
  @BindView(R.id.lblWrongMaintenanceInterval) TextInputLayout lblWrongMaintenanceInterval;
  @BindView(R.id.lblWrongMileageInterval) TextInputLayout lblWrongMileageInterval;
  @BindView(R.id.lblWrongDayReminder) TextInputLayout lblWrongDayReminder;
  @BindView(R.id.lblWrongMileageReminder) TextInputLayout lblWrongMileageReminder;

  /**
   * True once stored or server settings have been shown. While it is true, showNetworkError and
   * showServerError do not alert, so cached values stay on screen without a popup.
   */
  private boolean hasLoadedSettings = false;
  /**
   * Passed to every switch-driven update. It is set by swithToEditView and cleared only by
   * switchToDisplayView.
   */
  private boolean editMode = false;

  /**
   * Order matters here: the layout must be set before ButterKnife.bind, the view model before
   * initErrorViews and binding.setReminderSettings, and the services before the presenters that
   * take them.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reminder_setting);
    ActivityReminderSettingBinding binding =
        DataBindingUtil.setContentView(ReminderSettingActivity.this, R.layout.activity_reminder_setting);
    // Binds the @BindView fields against the content view set just above; any later code that
    // touches these fields depends on this call.
    ButterKnife.bind(ReminderSettingActivity.this);
    settingsModel = new ReminderSettingsViewModel(ReminderSettingActivity.this);
    // Data binding reads settingsModel from here on; showReminder later refreshes it with
    // notifyChange.
    binding.setReminderSettings(settingsModel);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // Not null, because a toolbar was just installed as the support action bar.
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);

    // Needs both the bound error views and settingsModel, so it must stay after those two steps.
    initErrorViews();
    settingsService = ApiClient.createService(NotificationApi.class);
    dateService = ApiClient.createService(ReminderService.class);
    dataStore = new RealmSessionStore(realm);
    // A single LoginPresenter is shared by all three presenters.
    LoginPresenter loginPresenter = new LoginPresenter(dbHelper, dataStore);
    maintenancePresenter =
        new NotificationPresenter(this, ReminderSettingActivity.this, settingsModel,
            settingsService, dbHelper, loginPresenter);

    datePresenter =
        new ReminderSettingsPresenter(this, ReminderSettingActivity.this, settingsModel,
            dateService, dbHelper, loginPresenter);

    mileagePresenter =
        new ReminderPresenter(this, ReminderSettingActivity.this, settingsModel, dateService,
            dbHelper,loginPresenter);

    // Clearing both the text and startDate makes getReminderRequest send a null startDate; the
    // button hides itself until a date is picked again.
    btnClearDate.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        settingsModel.setDate("");
        settingsModel.startDate = null;
        editLastDate.setText("");
        btnClearDate.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Runs on every return to the foreground, so settings are reloaded after the activity is resumed
   * from another screen.
   */
  @Override protected void onResume() {
    super.onResume();
    loadSettings();
  }

  /**
   * The server request is sent in both cases. A cached entity is shown first, and
   * hasLoadedSettings then decides whether a failed request shows an alert.
   */
  private void loadSettings() {
    MaintenanceAlertEntity entity = dbHelper.findFirst(MaintenanceAlertEntity.class);
    if (entity == null) {
      hasLoadedSettings = false;
      maintenancePresenter.loadNotification(buildTicketRequest());
    } else {
      // Show the stored settings while fresh ones are requested
      hasLoadedSettings = true;
      showReminder(entity);
      maintenancePresenter.loadNotification(buildTicketRequest());
    }
  }

  /**
   * Links the date, distance, month and mileage fields to their layouts and error texts.
   * Days-before and km-before are not linked here; their warnings come only from the
   * show/hide…Warning methods.
   */
  private void initErrorViews() {
    bindErrorTextState(settingsModel.dateField, lblWrongLastDate, errorLastDate);
    bindErrorTextState(settingsModel.distanceField, lblWrongLastDistance, errorLastDistance);
    bindErrorTextState(settingsModel.monthField, lblWrongMaintenanceInterval, errorIntervalMonths);
    bindErrorTextState(settingsModel.mileageField, lblWrongMileageInterval, errorIntervalKM);
  }

  /**
   * Opens a non-cancelable picker seeded from the field's text, or today if it is empty. On OK it
   * stores the chosen day as startDate and writes it back as text; Cancel changes nothing.
   */
  private void showDatePicker(final AppCompatEditText event) {
    final View view = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
    final DatePicker datePicker = view.findViewById(R.id.datePicker);
    // Takes the current time in the app zone, then rebuilds it with the same year, month, day,
    // hour and minute in the device zone, so the picker shows the app-zone date whatever zone the
    // device uses.
    DateTime localDate = DateTime.now(AppTimeZones.dateTimeZone);
    localDate = new DateTime(localDate.getYear(), localDate.getMonthOfYear(),
        localDate.getDayOfMonth(), localDate.getHourOfDay(), localDate.getMinuteOfHour(),
        DateTimeZone.getDefault());

    if (!StringUtils.isBlank(event.getText().toString())) {
      // The text must match app_date_format; Joda's parse throws IllegalArgumentException for any
      // other text. The UTC conversion below keeps the same calendar fields.
      LocalDateTime date = LocalDateTime.parse(event.getText().toString(),
          DateTimeFormat.forPattern(getString(R.string.app_date_format)));
      localDate = date.toDateTime(DateTimeZone.UTC);
    }
    // DatePicker months start at zero and Joda months start at one, e.g. March is 3 in Joda and is
    // passed as 2. The OK handler adds the 1 back.
    datePicker.init(localDate.getYear(), localDate.getMonthOfYear() - 1, localDate.getDayOfMonth(),
        null);
    AlertDialog.Builder builder = new AlertDialog.Builder(ReminderSettingActivity.this, R.style.AllianzDialogDatePicker);
    builder.setTitle(R.string.reminder_setting_label_start_or_last);
    builder.setPositiveButton(getResources().getString(R.string.msg_ok), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        LocalDate localDate =
            new LocalDate(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        // Stores midnight of the chosen day in the app zone; the text shown is that instant
        // formatted with app_date_format.
        settingsModel.startDate = localDate.toDateTimeAtStartOfDay(AppTimeZones.dateTimeZone);
        event.setText(settingsModel.startDate.toString(ReminderSettingActivity.this.getString(R.string.app_date_format)));
        btnClearDate.setVisibility(View.VISIBLE);
      }
    });
    builder.setNegativeButton(getResources().getString(R.string.msg_cancel), null);
    // Back and outside taps do not close the dialog, so only OK or Cancel ends it.
    builder.setCancelable(false);
    builder.setView(view);
    dialog = builder.create();
    dialog.show();
  }

  /**
   * Always opens the picker for editLastDate, whichever view was clicked.
   */
  @OnClick(R.id.editLastDate) public void showDateSelection(View event) {
    showDatePicker(editLastDate);
  }

  @OnClick(R.id.btnUpdateReminderSetting) public void onClickUpdateReminderSetting() {
    // Sets the saving text on the inherited progress dialog before datePresenter.save, which then
    // handles the save.
    progressDialog.setMessage(getResources().getString(R.string.msg_saving));
    datePresenter.save();
  }

  /**
   * Swaps each read-only TextView for its input layout and edit field. switchToDisplayView reverses
   * exactly this set, so the two lists must change together. The clear-date button appears only
   * when a date is set.
   */
  @OnClick(R.id.btnEditReminderSetting) public void swithToEditView() {
    editMode = true;
    btnEditReminderSetting.setVisibility(View.GONE);
    textLastDate.setVisibility(View.GONE);
    lblWrongLastDate.setVisibility(View.VISIBLE);
    editLastDate.setVisibility(View.VISIBLE);
    textLastDistance.setVisibility(View.GONE);
    lblWrongLastDistance.setVisibility(View.VISIBLE);
    editLastDistance.setVisibility(View.VISIBLE);
    textIntervalMonths.setVisibility(View.GONE);
    lblWrongMaintenanceInterval.setVisibility(View.VISIBLE);
    editIntervalMonths.setVisibility(View.VISIBLE);
    textIntervalKM.setVisibility(View.GONE);
    lblWrongMileageInterval.setVisibility(View.VISIBLE);
    editIntervalKM.setVisibility(View.VISIBLE);
    textDaysBefore.setVisibility(View.GONE);
    lblWrongDayReminder.setVisibility(View.VISIBLE);
    editDaysBefore.setVisibility(View.VISIBLE);
    textKMBefore.setVisibility(View.GONE);
    lblWrongMileageReminder.setVisibility(View.VISIBLE);
    editKMBefore.setVisibility(View.VISIBLE);
    btnUpdateReminderSetting.setVisibility(View.VISIBLE);
    if (settingsModel.getDate() != null && settingsModel.getDate().length() > 0) {
      btnClearDate.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Identifies the logged-in ticket and the vehicle found by the "active" query on the first
   * stored LoginEntity; the vehicle id is that vehicle's amId converted to a string. A stored
   * login with such a vehicle is required.
   */
  public TicketVehicleIds buildTicketRequest() {
    TicketVehicleIds registradoTelematicsRequest = new TicketVehicleIds();
    LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);
    assert loginEntity != null;
    registradoTelematicsRequest.ticketId = loginEntity.getTicketId();
    registradoTelematicsRequest.vehicleId =
        String.valueOf(dbHelper.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId());
    return registradoTelematicsRequest;
  }

  /**
   * Undoes showDaysWarning: clears the layout's error state and hides the separate error text and
   * tint.
   */
  @Override public void hideDaysWarning() {
    lblWrongDayReminder.setError(null);
    lblWrongDayReminder.setErrorEnabled(false);
    errorDaysBefore.setText(null);
    errorDaysBefore.setVisibility(View.GONE);
    resetEditTextTint(lblWrongDayReminder);
  }

  @Override public void hideMileageWarning() {
    lblWrongMileageReminder.setError(null);
    lblWrongMileageReminder.setErrorEnabled(false);
    errorKMBefore.setText(null);
    errorKMBefore.setVisibility(View.GONE);
    resetEditTextTint(lblWrongMileageReminder);
  }

  /**
   * The message goes into the separate errorDaysBefore text rather than the layout's own error
   * text; setErrorEnabled only turns on the layout's error state. The same message is used for the
   * mileage warning.
   */
  @Override public void showDaysWarning() {
    Spannable span = FontUtils.createFontSpannable(getApplicationContext(),
        getResources().getString(R.string.reminder_setting_error_invalid_interval_and_reminder_value));
    lblWrongDayReminder.setErrorEnabled(true);
    errorDaysBefore.setText(span);
    errorDaysBefore.setVisibility(View.VISIBLE);
    tintEditText(lblWrongDayReminder, errorDaysBefore);
  }

  @Override public void showMileageWarning() {
    Spannable span = FontUtils.createFontSpannable(getApplicationContext(),
        getResources().getString(R.string.reminder_setting_error_invalid_interval_and_reminder_value));
    lblWrongMileageReminder.setErrorEnabled(true);
    errorKMBefore.setText(span);
    errorKMBefore.setVisibility(View.VISIBLE);
    tintEditText(lblWrongMileageReminder, errorKMBefore);
  }

  /**
   * Detaches the switch listener before setting it, so loading values does not send an update. All
   * model fields are then set, notifyChange refreshes the bound views once, and the listener is
   * attached last.
   */
  @Override public void showReminder(MaintenanceAlertEntity entity) {
    hasLoadedSettings = true;
    settingsModel.setEnabled(entity.isAlertEnabled());
    btnReminderSwitch.setOnCheckedChangeListener(null);
    btnReminderSwitch.setChecked(entity.isAlertEnabled());
    if (entity.getStartDate() == null) {
      settingsModel.setDate("");
    } else {
      // The stored start instant is read in the app zone and formatted with app_date_format in
      // English, the same pattern that showDatePicker and getReminderRequest parse with.
      DateTime lastDate = new DateTime(entity.getStartDate(), AppTimeZones.dateTimeZone);
      settingsModel.setDate(
          lastDate.toString(getString(R.string.app_date_format), Locale.ENGLISH));
    }
    settingsModel.setDistance(entity.getStartingMileage());

    settingsModel.setMonth(entity.getPeriodInMonths());
    settingsModel.setMileage(entity.getMileageInterval());
    settingsModel.setDaysBefore(entity.getAdvNotificationDays());
    settingsModel.setKmBefore(entity.getAdvMileage());
    settingsModel.notifyChange();
    btnReminderSwitch.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
            onReminderSwitchChanged(compoundButton, enabled);
          }
        }
    );
  }

  @Override public void showNothingToSave() {
    showMessage(getResources().getString(R.string.error_reminder_setting_no_interval_setting));
  }

  public void showMessage(String message) {
    super.showAlert(message);
  }

  /**
   * Reports a failed settings load. It alerts only when nothing has been shown yet, and in either
   * case attaches the switch listener, which otherwise would only be attached by showReminder.
   */
  @Override public void showNetworkError() {
    if (!hasLoadedSettings) {
      String message = getResources().getString(R.string.msg_request_time_out);
      showMessage(message);
    }
    btnReminderSwitch.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
            onReminderSwitchChanged(compoundButton, enabled);
          }
        }
    );
  }

  /**
   * Same as showNetworkError but with the server-error message.
   */
  @Override public void showServerError() {
    if (!hasLoadedSettings) {
      String message = getResources().getString(R.string.msg_internal_server_error);
      showMessage(message);
    }
    btnReminderSwitch.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
            onReminderSwitchChanged(compoundButton, enabled);
          }
        }
    );
  }

  /**
   * The …3 callbacks always alert, whatever hasLoadedSettings holds.
   */
  @Override public void showNetworkError3() {
    showTimeoutMessage();
  }

  @Override public void showServerError3() {
    showServerErrorMessage();
  }

  @Override public void showTimeoutMessage() {
    showMessage(getResources().getString(R.string.msg_request_time_out));
  }

  @Override public void showServerErrorMessage() {
    showMessage(getResources().getString(R.string.msg_internal_server_error));
  }

  /**
   * onReminderSwitchChanged stores the new value before sending, so inverting it on OK restores
   * the previous one. For example, turning the switch on sets the model to true, and after a
   * failure OK sets it back to false and unchecks the switch without sending again.
   */
  @Override public void showNetworkError2() {
    String message = getResources().getString(R.string.msg_request_time_out);
    new AlertDialog.Builder(ReminderSettingActivity.this,
        R.style.AllianzAlertDialogStyle).setMessage(message)
        .setNegativeButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // Reset the switch state
            settingsModel.setEnabled(!settingsModel.isEnabled());
            setSwitchCheckedSilently(settingsModel.isEnabled());
          }
        })
        .create()
        .show();
  }

  /**
   * Same revert as showNetworkError2, with the server-error message.
   */
  @Override public void showServerError2() {
    String message = getResources().getString(R.string.msg_internal_server_error);
    new AlertDialog.Builder(ReminderSettingActivity.this,
        R.style.AllianzAlertDialogStyle).setMessage(message)
        .setNegativeButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // Reset the switch state
            settingsModel.setEnabled(!settingsModel.isEnabled());
            setSwitchCheckedSilently(settingsModel.isEnabled());
          }
        })
        .create()
        .show();
  }

  /**
   * Keeps a switch change made by code from reaching onReminderSwitchChanged and sending another
   * update, then attaches a new listener.
   */
  private void setSwitchCheckedSilently(boolean checked) {
    btnReminderSwitch.setOnCheckedChangeListener(null);
    btnReminderSwitch.setChecked(checked);
    btnReminderSwitch.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
            onReminderSwitchChanged(compoundButton, enabled);
          }
        }
    );
  }

  /**
   * Sets the model and the switch to off, then explains that no interval is set.
   */
  @Override public void showDisabledReminder() {
    settingsModel.setEnabled(false);
    btnReminderSwitch.setChecked(false);
    showMessage(getResources().getString(R.string.error_reminder_setting_no_interval_setting));
  }

  /**
   * Clears the error state of the distance, date, mileage interval and month interval fields; the
   * days and km-before warnings are cleared separately by their hide methods.
   */
  @Override public void clearWarnings() {
    lblWrongLastDistance.setError(null);
    lblWrongLastDistance.setErrorEnabled(false);
    errorLastDistance.setText(null);
    errorLastDistance.setVisibility(View.GONE);
    resetEditTextTint(lblWrongLastDistance);

    lblWrongLastDate.setError(null);
    lblWrongLastDate.setErrorEnabled(false);
    errorLastDate.setText(null);
    errorLastDate.setVisibility(View.GONE);
    resetEditTextTint(lblWrongLastDate);

    lblWrongMileageInterval.setError(null);
    lblWrongMileageInterval.setErrorEnabled(false);
    errorIntervalKM.setText(null);
    errorIntervalKM.setVisibility(View.GONE);
    resetEditTextTint(lblWrongMileageInterval);

    lblWrongMaintenanceInterval.setError(null);
    lblWrongMaintenanceInterval.setErrorEnabled(false);
    errorIntervalMonths.setText(null);
    errorIntervalMonths.setVisibility(View.GONE);
    resetEditTextTint(lblWrongMaintenanceInterval);
  }

  /**
   * Exact reverse of swithToEditView, except that the clear-date button is hidden whether or not a
   * date is set. Any open date picker is dismissed as well.
   */
  @Override public void switchToDisplayView() {
    // Reset states
    editMode=false;
    btnEditReminderSetting.setVisibility(View.VISIBLE);
    textLastDate.setVisibility(View.VISIBLE);
    lblWrongLastDate.setVisibility(View.GONE);
    editLastDate.setVisibility(View.GONE);
    textLastDistance.setVisibility(View.VISIBLE);
    lblWrongLastDistance.setVisibility(View.GONE);
    editLastDistance.setVisibility(View.GONE);
    textIntervalMonths.setVisibility(View.VISIBLE);
    lblWrongMaintenanceInterval.setVisibility(View.GONE);
    editIntervalMonths.setVisibility(View.GONE);
    textIntervalKM.setVisibility(View.VISIBLE);
    lblWrongMileageInterval.setVisibility(View.GONE);
    editIntervalKM.setVisibility(View.GONE);
    textDaysBefore.setVisibility(View.VISIBLE);
    lblWrongDayReminder.setVisibility(View.GONE);
    editDaysBefore.setVisibility(View.GONE);
    textKMBefore.setVisibility(View.VISIBLE);
    lblWrongMileageReminder.setVisibility(View.GONE);
    editKMBefore.setVisibility(View.GONE);
    btnUpdateReminderSetting.setVisibility(View.GONE);
    btnClearDate.setVisibility(View.GONE);
    if (dialog != null) dialog.dismiss();
  }

  /**
   * The model is updated before getReminderRequest runs, so the request carries the new
   * alertEnabled. editMode tells the presenter whether the form is currently open for editing.
   */
  public void onReminderSwitchChanged(CompoundButton compoundButton, boolean enabled){
    // Proceed to update switch value and reminder
    progressDialog.setMessage(getResources().getString(R.string.msg_saving));
    settingsModel.setEnabled(enabled);
    mileagePresenter.loadReminder(getReminderRequest(), enabled,this.editMode);
  }

  /**
   * Builds the update from the current form values and the logged-in ticket and active vehicle, as
   * in buildTicketRequest. A blank date, such as after the clear button, is sent as a null
   * startDate.
   */
  @Override public MileageAlertRequest getReminderRequest(){
    MileageAlertRequest reminderRequest = new MileageAlertRequest();
    LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);
    assert loginEntity != null;
    reminderRequest.ticketId = loginEntity.getTicketId();
    reminderRequest.vehicleId =
        String.valueOf(dbHelper.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId());
    reminderRequest.alertEnabled = settingsModel.isEnabled();
    reminderRequest.startingMileage =settingsModel.getDistance();
    reminderRequest.mileageInterval = settingsModel.getMileage();
    reminderRequest.advMileage = settingsModel.getKmBefore();
    if (!StringUtils.isBlank(settingsModel.getDate())) {
      // Parses with app_date_format, matching the text written by showReminder and the date
      // picker, then converts to a Date in AppTimeZones.timeZone.
      LocalDateTime date = LocalDateTime.parse(settingsModel.getDate(),
          DateTimeFormat.forPattern(getString(R.string.app_date_format)));
      reminderRequest.startDate = date.toDate(AppTimeZones.timeZone);
    } else {
      reminderRequest.startDate = null;
    }
    reminderRequest.periodInMonths = settingsModel.getMonth();
    reminderRequest.advNotificationDays = settingsModel.getDaysBefore();
    return reminderRequest;
  }
}
