/*
 * Collects the values entered across the sign-up steps, each held in its own validator: phone
 * number, registration code, IMEI and activation code for the contract, then name, password,
 * confirmation and email for the driver profile, and VIN, plate number and registration date for
 * the vehicle. Getters and setters only read and write each validator's public value. Like the
 * profile form, they raise no change notification, so a caller must call notifyChange to refresh
 * bound views. The confirmation password validator is linked to the password validator, together
 * with a mismatch error message.
 */
package com.valrelin.telemetics.retrofit.profile.form;

import android.content.Context;

import com.valrelin.telemetics.retrofit.feature.validation.EmailValidator;
import com.valrelin.telemetics.retrofit.feature.validation.MobilePhoneValidator;
import com.valrelin.telemetics.retrofit.feature.validation.NameValidator;
import com.valrelin.telemetics.retrofit.feature.validation.NumericValidator;
import com.valrelin.telemetics.retrofit.feature.validation.PasswordValidator;
import com.valrelin.telemetics.retrofit.feature.validation.PlateNumberValidator;
import com.valrelin.telemetics.retrofit.feature.validation.TextValidator;
import com.valrelin.telemetics.retrofit.profile.R;

import org.joda.time.DateTime;

public class SignUpForm extends android.databinding.BaseObservable {
  public MobilePhoneValidator phoneNumber;
  public NumericValidator registrationCode;
  public NumericValidator imei;
  public NumericValidator activationCode;

  public NameValidator name;
  public PasswordValidator password;
  public PasswordValidator confirmPassword;
  public EmailValidator email;

  public TextValidator vin;
  public PlateNumberValidator plateNumber;
  public TextValidator registrationDate;

  /**
   * No code in this class assigns it, so it stays null until a caller sets it.
   */
  public DateTime lastUpdated;

  /**
   * Stored only here; setEditing changes it without notifying observers.
   */
  private boolean editing;

  /**
   * The phone number, the three numeric contract fields, the password pair and the email are all
   * created with the flag true; each validator gets its own label and error resources.
   */
  public SignUpForm(Context context) {
    phoneNumber = new MobilePhoneValidator(context,
        true,
        R.string.sign_up_field_phone_number);

    registrationCode = new NumericValidator(context,
                                            5,
                                            true,
                                            R.string.sign_up_field_contract_registration_code,
                                            R.string.sign_up_error_format_contract_registration_code);

    imei = new NumericValidator(context,
                                15,
                                true,
                                R.string.sign_up_field_device_imei,
                                R.string.sign_up_error_format_device_imei);

    activationCode = new NumericValidator(context,
                                          4,
                                          true,
                                          R.string.sign_up_field_activation_code,
                                          R.string.sign_up_error_format_activation_code);

    name = new NameValidator(context,
        R.string.sign_up_field_driver_profile_name,
        R.string.error_required,
        32,
        R.string.sign_up_error_format_driver_profile_name);

    password = new PasswordValidator(context,
        true,
        R.string.sign_up_field_driver_profile_password,
        R.string.sign_up_error_sign_up_driver_profile_password);

    // Uses the overload with one more resource than the password validator above, taking a
    // required-error string ahead of the label.
    confirmPassword = new PasswordValidator(context,
        true,
        R.string.sign_up_error_required_driver_profile_confirm_password,
        R.string.sign_up_field_driver_profile_confirm_password,
        R.string.sign_up_error_sign_up_driver_profile_password);

    // Must come after password is created, because it hands that instance to the confirmation
    // validator; placed earlier it would receive null.
    confirmPassword.setMatchValidator(password,
        R.string.sign_up_error_sign_up_driver_profile_password_mismatch);

    email = new EmailValidator(context,
        true,
        R.string.sign_up_error_required_driver_profile_email);

    // Only the VIN validator uses the overload with three extra boolean flags after its number;
    // what they control belongs to TextValidator.
    vin = new TextValidator(context,
        R.string.sign_up_field_vehicle_profile_vin,
        R.string.error_required,
        17,
        true,
        true,
        true,
        R.string.sign_up_error_format_vehicle_profile_vin);

    // Takes two numbers, 8 and 10, where the other text validators get a single number.
    plateNumber = new PlateNumberValidator(context,
        R.string.sign_up_field_vehicle_profile_plate_number,
        R.string.error_required,
        8,
        10);

    registrationDate = new TextValidator(context,
        R.string.sign_up_field_vehicle_profile_registration_date,
        R.string.error_required,
        32,
        R.string.sign_up_error_format_vehicle_profile_color);
  }

  /**
   * This setter and all that follow write into the validator's value without notification. Their
   * getters return that same value, which is null after clear.
   */
  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber.value = phoneNumber;
  }

  public void setEditing(boolean editing) {
    this.editing = editing;
  }

  public String getPhoneNumber() {
    return phoneNumber.value;
  }

  public void setRegistrationCode(String registrationCode) {
    this.registrationCode.value = registrationCode;
  }

  public String getRegistrationCode() {
    return registrationCode.value;
  }

  public void setImei(String imei) {
    this.imei.value = imei;
  }

  public String getImei() {
    return imei.value;
  }

  public void setActivationCode(String activationCode) {
    this.activationCode.value = activationCode;
  }

  public String getActivationCode() {
    return activationCode.value;
  }

  public void setName(String name) {
    this.name.value = name;
  }

  public String getName() {
    return name.value;
  }

  public void setPassword(String password) {
    this.password.value = password;
  }

  public String getPassword() {
    return password.value;
  }

  public void setConfirmPassword(String confirmPassword) {
    this.confirmPassword.value = confirmPassword;
  }

  public String getConfirmPassword() {
    return confirmPassword.value;
  }

  public void setEmail(String email) {
    this.email.value = email;
  }

  public String getEmail() {
    return email.value;
  }

  public void setVin(String vin) {
    this.vin.value = vin;
  }

  public String getVin() {
    return vin.value;
  }

  public void setPlateNumber(String plateNumber) {
    this.plateNumber.value = plateNumber;
  }

  public String getPlateNumber() {
    return plateNumber.value;
  }

  public void setRegistrationDate(String registrationDate) {
    this.registrationDate.value = registrationDate;
  }

  public String getRegistrationDate() {
    return registrationDate.value;
  }

  public boolean isEditing() {
    return editing;
  }

  /** Drops the profile step's values; the contract fields stay for the steps that resend them. */
  public void clear() {
    // Each call only nulls a validator value, so no observer is told and callers must notify if
    // views are bound. The editing flag and lastUpdated also survive.
    setName(null);
    setPassword(null);
    setConfirmPassword(null);
    setEmail(null);
    setVin(null);
    setPlateNumber(null);
    setRegistrationDate(null);
  }
}
