/*
 * Runs a two-step sign-up screen: step one collects phone number, registration code, IMEI and an
 * activation code, and step two collects the driver and vehicle profile. The activity is the view
 * for a presenter it builds in onCreate. Button clicks go to that presenter according to
 * currentStep, and the presenter calls back through the ActivityView methods to show alerts, mark
 * the form as editing, or advance with onSignUpSucceeded. Steps are switched by toggling the
 * visibility of the views in stepViews, whose list order defines the step numbers. The SignUpForm
 * model is shared with the layout through data binding, so changes made to it reach the screen
 * only through notifyChange.
 */
package com.valrelin.telemetics.retrofit.profile.ui;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.profile.binding.SignUpBinding;
import com.valrelin.telemetics.retrofit.profile.form.SignUpForm;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Shows the form that allows the user to confirm his vehicle's information, as well
 * as his personal information.
 */
public class SignUpActivity extends RetrofitActivity implements ActivityContract.ActivityView
{

  // -----------------------------------------------------------------------------------------------

  private SignUpApi service;
  /**
   * Created in onCreate and read by nearly every method; only the text watcher checks it for null.
   */
  private SignUpBinding binding;
  /**
   * Bound view model, also handed to the presenter; changes made through its setters appear on
   * screen after notifyChange.
   */
  private SignUpForm formModel;

  /**
   * Built last in onCreate; the click listeners read this field only at click time, so they work
   * once onCreate has returned.
   */
  private ActivityContract.PresenterContract presenter;

  /**
   * Step n is stored at index n - 1; the list is filled once by initStepViews.
   */
  private List<View> stepViews;
  /**
   * Counts from 1; submitCurrentStep and updateTitle act only on the values 1 and 2.
   */
  private int currentStep = 1;
  private boolean nextEnabled = false;
  /**
   * Custom title view inside the toolbar; it stays null until setupToolbar finds it, which is why
   * setTitle checks it.
   */
  private TextView titleView;

  // -----------------------------------------------------------------------------------------------
  // For this activity's model
  // -----------------------------------------------------------------------------------------------

  TextWatcher textWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}


    @Override
    public void afterTextChanged(Editable s) {
      // Acts only after enableNext has set the editing flag, so edits made before that change
      // nothing.
      if (formModel != null && formModel.isEditing() && binding != null) {

          // The flag is cleared first: if the refresh below rewrites a watched field and re-enters
          // this watcher, the guard above stops a second run.
          formModel.setEditing(false);
          // Any edit to a watched step-one field discards the activation code that was entered.
          formModel.setActivationCode(null);

        // Pushes the cleared flag and the cleared activation code to the bound views.
        formModel.notifyChange();

        Log.d("Retrofit", "disable next button");

      }
    }
  };

  // -----------------------------------------------------------------------------------------------

  /** Binds each form field to the layout that shows its error */
  private void bindFormFields() {
    // Step-one fields are paired with error views in includedSignUp1, and profile fields with
    // error views in includedSignUp2.
    bindErrorState(formModel.phoneNumber, binding.includedSignUp1.lblWrongPhoneNo);
    bindErrorState(formModel.registrationCode, binding.includedSignUp1.lblWrongCntRegCode);
    bindErrorState(formModel.imei, binding.includedSignUp1.lblWrongDeviceImei);
    // The activation code has both an error layout and a separate error text view, so it uses the
    // two-view binding.
    bindErrorTextState(formModel.activationCode, binding.includedSignUp1.lblWrongActivationCode, binding.includedSignUp1.errorWrongActivationCode);

    bindErrorState(formModel.name, binding.includedSignUp2.nameLayout);
    bindErrorState(formModel.password, binding.includedSignUp2.passwordLayout);
    bindErrorState(formModel.confirmPassword, binding.includedSignUp2.confirmPasswordLayout);
    bindErrorState(formModel.email, binding.includedSignUp2.emailLayout);
    bindErrorState(formModel.vin, binding.includedSignUp2.vinLayout);
    bindErrorState(formModel.plateNumber, binding.includedSignUp2.plateNumberLayout);
    bindErrorState(formModel.registrationDate, binding.includedSignUp2.registrationDateLayout);
  }

  // -----------------------------------------------------------------------------------------------
  // Initialisation and steps navigation
  // -----------------------------------------------------------------------------------------------

  private void updateTitle() {
    // Any step other than 1 or 2 leaves the title as it was.
    if (currentStep == 1)
    {
      // Goes through the overridden setTitle, so the custom toolbar title view is updated as well.
      setTitle(getResources().getString(R.string.sign_up_title_sign_up));
    }
    else if (currentStep == 2)
    {
      setTitle(getResources().getString(R.string.sign_up_title_profile));
    }
  }

  // -----------------------------------------------------------------------------------------------
  // Navigation and steps management
  // -----------------------------------------------------------------------------------------------

  public void goToPreviousStep() {
    // At step 1 there is no earlier step, so the call leaves through onBackPressed. At step 1 that
    // method goes to super.onBackPressed, so the two methods never call each other in a loop.
    if (currentStep > 1)
    {
      currentStep--;
      // Errors of every step are cleared, so a later return to a step does not show old messages.
      clearAllErrors();
      showStep(currentStep);
      // With two steps, going back from 2 gives 1 < 2, so the step-one buttons come back; showStep
      // on its own only ever switches to the last-step buttons.
      if (currentStep < stepViews.size())
      {
        showFirstStepButtons();
      }
    }
    else
    {
      onBackPressed();
    }
  }

  // -----------------------------------------------------------------------------------------------

  private void clearAllErrors() {
    // Together these clear the activation-code error and the error views of both included layouts.
    clearStepOneErrors();
    clearStepTwoErrors();
    clearStepThreeErrors();
  }

  // -----------------------------------------------------------------------------------------------

  private void showFirstStepButtons() {
    // Cancel and submit are never visible together. Both call submitCurrentStep, so whichever is
    // shown submits the current step.
    binding.btnCancel.setVisibility(View.VISIBLE);
    binding.btnSubmit.setVisibility(View.GONE);
  }

  // -----------------------------------------------------------------------------------------------

  private void showLastStepButtons() {
    // Used only for the final step, where the submit button replaces the cancel button.
    binding.btnCancel.setVisibility(View.GONE);
    binding.btnSubmit.setVisibility(View.VISIBLE);
  }

  // -----------------------------------------------------------------------------------------------

  private void showStep(int step) {
    // The title comes from currentStep, not from the step argument, so callers must update
    // currentStep before calling.
    updateTitle();
    // The progress message defaults to loading and changes to saving only on the last step;
    // progressDialog is not declared in this class.
    progressDialog.setMessage(getResources().getString(
        R.string.msg_loading));
    int stepCount = stepViews.size();
    // A step past the last one finishes the activity instead of showing a view.
    if (step > stepCount)
    {
      closeScreen();
    }
    else
    {
      // Example: with two step views, showStep(2) sets the saving message and shows the submit
      // button.
      if ( stepCount == step)
      {
        progressDialog.setMessage(getResources().getString (
            R.string.msg_saving));
        showLastStepButtons();
      }
      // Shows exactly the chosen view and hides all others; for step 2 of 2, index 0 becomes GONE
      // and index 1 becomes VISIBLE.
      for (int i = 1; i <= stepCount; i++)
      {
        int visibility = View.GONE;
        if (i == step)
          visibility = View.VISIBLE;
        stepViews.get(i - 1).setVisibility(visibility);
      }
    }
  }

  // -----------------------------------------------------------------------------------------------

  private void showDatePicker(final AppCompatEditText editText) {

    // Gets date picker
    View picker = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
    final DatePicker datePicker = (DatePicker) picker.findViewById(R.id.datePicker);
    // Sets max date
    DateTime nowDate = DateTime.now(AppTimeZones.dateTimeZone);
    // Copies the current wall-clock fields of the app time zone into the device's default zone, so
    // the picker's upper limit is now as seen in the app zone.
    DateTime defaultDate = new DateTime(nowDate.getYear(), nowDate.getMonthOfYear(),
                                        nowDate.getDayOfMonth(), nowDate.getHourOfDay(),
                                        nowDate.getMinuteOfHour(), DateTimeZone.getDefault());
    datePicker.setMaxDate(defaultDate.getMillis());
    // Sets date initial value
    if (!StringUtils.isBlank(editText.getText().toString())) {
      // A date already in the field is parsed with the app date format and becomes the start
      // value; otherwise the picker opens on today.
      defaultDate = LocalDateTime
          .parse(
              editText.getText().toString(),
              DateTimeFormat.forPattern(getString(R.string.app_date_format)))
          .toDateTime(DateTimeZone.UTC);
    }
    // DatePicker months are 0-based while Joda months run from 1 to 12, hence the minus one; the
    // null means no change listener is attached.
    datePicker.init(defaultDate.getYear(), defaultDate.getMonthOfYear()-1,
                    defaultDate.getDayOfMonth(), null);

    // Displays dialog
    AlertDialog.Builder builder = new AlertDialog.Builder(this,
        R.style.AllianzDialogDatePicker);
    builder.setTitle(R.string.sign_up_field_vehicle_profile_registration_date);
    builder.setPositiveButton(getResources().getString(R.string.msg_ok), new DialogInterface.OnClickListener() {
    @Override
      public void onClick(DialogInterface dialog, int which) {
        // Converts back with plus one: picking 5 March gives getMonth() of 2, which is stored as
        // month 3, at midnight UTC.
        formModel.lastUpdated = new LocalDateTime(
            datePicker.getYear(),
            datePicker.getMonth()+1,
            datePicker.getDayOfMonth(),
            0, 0, 0, 0).toDateTime(DateTimeZone.UTC);
        // The field shows the date in the same format the parse above reads, so reopening the
        // picker starts on the chosen date.
        editText.setText(formModel.lastUpdated
                             .toString(getString(R.string.app_date_format)));
      }
    });
    // Cancel has no listener, so the dialog just closes and the field keeps its value.
    builder.setNegativeButton(getResources().getString(R.string.msg_cancel), null);
    builder.setView(picker);
    builder.show();
  }

  // -----------------------------------------------------------------------------------------------

  private void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    // The toolbar must become the action bar before getSupportActionBar is read below.
    setSupportActionBar(toolbar);
    if (toolbar != null)
    {
      titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
    {
      actionBar.setDisplayShowHomeEnabled(true);
      // Enables the home arrow, which onOptionsItemSelected treats as a step back.
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayShowCustomEnabled(true);
      // The built-in title is hidden, so titles appear only through titleView, which setTitle
      // updates.
      actionBar.setDisplayShowTitleEnabled(false);
    }
  }

  // -----------------------------------------------------------------------------------------------

  private void setupListeners() {
    binding.includedSignUp1.btnGetCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Requesting a code hands step-one validation to the presenter.
        presenter.validateInput();
      }
    });
    binding.btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both buttons submit whichever step is current; only one of them is visible at a time.
        submitCurrentStep();
      }
    });
    binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        submitCurrentStep();
      }
    });

    // Vin number
    binding.includedSignUp2.btnVinInfo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showVinInformation();
      }
    });

    // Date picker dialog for the registration date field
    binding.includedSignUp2.registrationDateInput.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens the date picker when the registration date field is tapped and writes the picked
        // date back into that field.
        showDatePicker(binding.includedSignUp2.registrationDateInput);
      }
    });

    // Watching for user modifications
    binding.includedSignUp1.activationCodeEditText.addTextChangedListener(textWatcher);
    // The phone number field has no watcher, so editing it keeps the activation code; only the
    // activation code, registration code and IMEI fields reset it.
    binding.includedSignUp1.cntRegCodeEditText.addTextChangedListener(textWatcher);
    binding.includedSignUp1.deviceImeiEditText.addTextChangedListener(textWatcher);
  }

  // -----------------------------------------------------------------------------------------------

  private void initStepViews() {
    // The null check builds the list only once; the order of the adds fixes which view is step 1
    // and which is step 2.
    if (stepViews == null)
    {
      stepViews = new ArrayList<>();
      stepViews.add(binding.includedSignUp1.rootLayout);
      stepViews.add(binding.includedSignUp2.stepContainer);
    }
  }

  // -----------------------------------------------------------------------------------------------
  // View methods
  // -----------------------------------------------------------------------------------------------

  /** Submits the current step to the presenter. */
  public void submitCurrentStep() {
    // Any step value other than 1 or 2 does nothing.
    switch (currentStep)
    {
      case 1:
        presenter.submitFirstStep();
        break;
      case 2:
        presenter.submitSecondStep();
        break;
      default:
        break;
    }
  }

  // -----------------------------------------------------------------------------------------------

  @Override
  public void showAlert(final String title, final String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this,
        R.style.AllianzAlertDialogStyle).setMessage(message).setNegativeButton(
        getResources().getString(R.string.msg_ok), null);
    // A null or empty title gives a dialog with only the message.
    if (title != null && !"".equalsIgnoreCase(title))
    {
      builder.setTitle(title);
    }
    builder.show();
  }

  // -----------------------------------------------------------------------------------------------

  @Override
  public void setNextEnabled(boolean enabled){

    nextEnabled = enabled;

  }

  // -----------------------------------------------------------------------------------------------

   /** Formatting the error message for display. */
  protected String toErrorMessage(final String status) {
    String result;
    // A switch on a String needs a non-null status; a null status throws NullPointerException.
    switch (status)
    {
      // Several codes share one text. For example, "SIGN_UP_ACTIVATION_CODE_NOT_FOUND" and
      // "SIGN_UP_CHECK_PHONE_NUMBER_MISMATCH" both give the incorrect-code message.
      case "SIGN_UP_USER_EXIST":
        result = getString(R.string.error_sign_up_user_already_exists);
        break;

      case "SIGN_UP_OBU_NOT_FOUND":
        result = getString(R.string.error_sign_up_incorrect_imei);
        break;

      case "SIGN_UP_REGISTRATION_CODE_NOT_FOUND":
        result = getString(R.string.error_sign_up_invalid_contract_registration_code_or_device_imei);
        break;

      case "SIGN_UP_CHECK_ALREADY_DONE":
        result = getString(R.string.error_sign_up_already_confirmed_activation_code);
        break;

      case "SIGNUP_ALREADY_DONE":
        result = getString(R.string.error_sing_up_vehicle_profile_already_done);
        break;

      case "VEHICLE_ALREADY_ASSIGNED_TO_CUSTOMER":
        result = getString(R.string.error_sing_up_vehicle_profile_vin_number_already_exists);
        break;

      case "VEHICLE_VIN_ALREADY_EXIST": // VIN number already used
        result = getString(R.string.error_sign_up_vehicle_profile_vin_already_exists);
        break;

      // Gives the same message as "SIGNUP_ALREADY_DONE".
      case "CUSTOMER_ALREDY_EXIST":
            result = getString(R.string.error_sing_up_vehicle_profile_already_done);
        break;

      case "SIGN_UP_ACTIVATION_CODE_EXPIRED":
        result = getString(R.string.error_sign_up_activation_code_expired);
        break;

      case "SIGN_UP_CHECK_PHONE_NUMBER_MISMATCH":
      case "SIGN_UP_ACTIVATION_CODE_NOT_FOUND":
        result = getString(R.string.error_sign_up_activation_code_incorrect_code);
        break;

      // The listed failure codes and any code not matched above all fall through to the generic
      // internal server error text.
      case "SIGN_UP_PROVISIONING_ERROR":
      case "INITIALIZE_SIGN_UP_KO":
      case "CHECK_CONFIRMATION_CODE_KO":
      case "COMPLETE_SIGN_UP_KO":
      case "POSITION_KO":
      default:
        result = getString(R.string.msg_internal_server_error);
        break;
    }

    return result;
  }



  // -----------------------------------------------------------------------------------------------

  @Override
  public void showServerAlert(String message, String status) {
    Log.d("Retrofit", "SignUpActivity.displayAlertServerMessage:status=" + status);
    // The status picks the body text. The caller's message becomes the title only when
    // StringUtils.isBlank reports it as not blank.
    AlertDialog.Builder builder = new AlertDialog.Builder(this,
        R.style.AllianzAlertDialogStyle).setMessage(toErrorMessage(status)).setNegativeButton(
        getResources().getString(R.string.msg_ok), null);
    if (!StringUtils.isBlank(message))
    {
      builder.setTitle(message);
    }
    builder.show();
  }

  // -----------------------------------------------------------------------------------------------

  public void closeScreen() {
    // Ends the activity, the same as exitScreen; showStep calls this when asked for a step past
    // the last one.
    SignUpActivity.this.finish();
  }

  // -----------------------------------------------------------------------------------------------

  /**
   * Displays a popup that says the activation code is already confirmed, and when the user clicks
   * on OK, moves on to the profile step.
   *
   * @param message A custom message to display.
   * @param status The failure code to translate into a proper message.
   */
  @Override
  public void showAlreadyConfirmedAlert(String message, String status) {
    Log.d("Retrofit", "SignUpActivity.displayAlertServerMessageAlreadyConfirmedActivationCode:status="
               + status);
    // Built like showServerAlert, except the OK button carries a listener so the flow moves on to
    // the profile step.
    AlertDialog.Builder builder = new AlertDialog.Builder(this,
            R.style.AllianzAlertDialogStyle)
            .setMessage(toErrorMessage(status))
            .setNegativeButton(getResources().getString(R.string.msg_ok),
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        // Switches to step two with cleared profile fields.
                        onSignUpSucceeded();
                      }
                    });

    if (!StringUtils.isBlank(message))
    {
      builder.setTitle(message);
    }
    builder.show();
  }

  // -----------------------------------------------------------------------------------------------

  /** Displays information about the VIN number. */
  public void showVinInformation() {
    final AlertDialog dialog = new AlertDialog.Builder(this,
        R.style.AllianzAlertDialogStyle).create();
    // The zero spacing lets the custom layout fill the dialog.
    dialog.setView(getLayoutInflater().inflate(R.layout.dialog_vin_information, null), 0,
                    0, 0, 0);
    // Requested before show, while the window feature can still be changed.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogYes) {
        // The close button exists only once the dialog is showing with its content inflated, so it
        // is looked up here and not before show().
        ImageButton close = (ImageButton) dialog.findViewById(R.id.vinCloseImage);// Get reference of the close button
        close.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) { dialog.dismiss(); }
        });
      }
    });
    dialog.show();
  }

  // -----------------------------------------------------------------------------------------------

  /** Sets the form's 'editing' flag and refreshes the bound views. */
  @Override
  public void enableNext() {
    // The text watcher clears this flag again on the next edit of a watched step-one field.
    formModel.setEditing(true);
    formModel.notifyChange();
  }

  // -----------------------------------------------------------------------------------------------

  @Override
  public void focusField() {
    // Focus goes back to the phone number field of step one.
    binding.includedSignUp1.phoneNoEditText.requestFocus();
  }

  // -----------------------------------------------------------------------------------------------

  @Override
  public void onBackPressed() {
    // At step 2, back returns to step 1 instead of leaving the screen.
    if (currentStep > 1)
    {
      goToPreviousStep();
    }
    else
    {
      super.onBackPressed();
    }
  }

  // -----------------------------------------------------------------------------------------------

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // binding must be set before the setup calls below, which all read it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
    formModel = new SignUpForm(this);

    binding.setViewModel(formModel);

    setupToolbar();
    setupListeners();
    // initStepViews needs binding, and bindFormFields needs both binding and formModel, so both
    // come after those are created.
    initStepViews();

    bindFormFields();

    // Create the service used by the presenter
    service = ApiClient.createService(SignUpApi.class);

    // The presenter gets this activity in two argument positions, the shared form model, and the
    // Retrofit service built just above.
    presenter = new SignUpPresenter2(this, this, formModel, service);

  }

  // -----------------------------------------------------------------------------------------------

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    // The home arrow is consumed as a step back and returns true; other items go to the
    // superclass.
    if (item.getItemId() == android.R.id.home)
    {
      goToPreviousStep();
    }
    else
    {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  // -----------------------------------------------------------------------------------------------

  @Override
  public void onSignUpSucceeded() {
    // The step is set to 2 rather than incremented, so a repeated call still lands on step two.
    currentStep = 2;
    // Clears the profile fields
    formModel.setName(null);
    formModel.setPassword(null);
    formModel.setConfirmPassword(null);
    formModel.setEmail(null);
    formModel.setVin(null);
    formModel.setPlateNumber(null);
    formModel.setRegistrationDate(null);
    // One notifyChange after all the setters refreshes the bound profile views together.
    formModel.notifyChange();
    // Step 2 is the last step, so this also shows the submit button and sets the saving message.
    showStep(currentStep);
  }

  // -----------------------------------------------------------------------------------------------

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    // titleView is null before setupToolbar runs or when no toolbar is found; the activity title
    // is set in either case.
    if (titleView != null)
    {
      titleView.setText(title);
    }
  }

  // -----------------------------------------------------------------------------------------------
  // Utility methods for errors cleaning
  // -----------------------------------------------------------------------------------------------

  public void clearStepOneErrors() {
    // Each step-one layout has its error text removed and its error area disabled.
    binding.includedSignUp1.lblWrongPhoneNo.setError(null);
    binding.includedSignUp1.lblWrongPhoneNo.setErrorEnabled(false);
    binding.includedSignUp1.lblWrongCntRegCode.setError(null);
    binding.includedSignUp1.lblWrongCntRegCode.setErrorEnabled(false);
    binding.includedSignUp1.lblWrongDeviceImei.setError(null);
    binding.includedSignUp1.lblWrongDeviceImei.setErrorEnabled(false);
  }

  // -----------------------------------------------------------------------------------------------

  public void clearStepTwoErrors() {
    binding.includedSignUp1.lblWrongActivationCode.setError(null);
    // The activation code's separate error text view is cleared along with its layout.
    binding.includedSignUp1.errorWrongActivationCode.setText(null);
    binding.includedSignUp1.lblWrongActivationCode.setErrorEnabled(false);
  }

  // -----------------------------------------------------------------------------------------------

  public void clearStepThreeErrors() {
    // Clears the error text and disables the error area of every profile field in step two.
    binding.includedSignUp2.nameLayout.setError(null);
    binding.includedSignUp2.nameLayout.setErrorEnabled(false);
    binding.includedSignUp2.passwordLayout.setError(null);
    binding.includedSignUp2.passwordLayout.setErrorEnabled(false);
    binding.includedSignUp2.confirmPasswordLayout.setError(null);
    binding.includedSignUp2.confirmPasswordLayout.setErrorEnabled(false);
    binding.includedSignUp2.emailLayout.setError(null);
    binding.includedSignUp2.emailLayout.setErrorEnabled(false);
    binding.includedSignUp2.vinLayout.setError(null);
    binding.includedSignUp2.vinLayout.setErrorEnabled(false);
    binding.includedSignUp2.plateNumberLayout.setError(null);
    binding.includedSignUp2.plateNumberLayout.setErrorEnabled(false);
    binding.includedSignUp2.registrationDateLayout.setError(null);
    binding.includedSignUp2.registrationDateLayout.setErrorEnabled(false);
  }

  // -----------------------------------------------------------------------------------------------

  @Override
  public void exitScreen() {
    // Ends the activity, the same as closeScreen.
    finish();
  }

  // -----------------------------------------------------------------------------------------------
}
