/*
 * Holds the editable driver profile as six validator objects, one per field, and exposes each
 * field's text through a getter and setter pair that read and write that validator's public value
 * field. As a data-binding BaseObservable it is the view model of the profile screen. That screen
 * fills it from the stored login entity, binds each validator's error state to an input layout,
 * and saves the values back. No setter here raises a change notification, so after changing values
 * or the editing flag a caller must call notifyChange for bound views to refresh.
 */
package com.valrelin.telemetics.retrofit.profile.form;

import android.content.Context;

import com.valrelin.telemetics.retrofit.feature.validation.AddressValidator;
import com.valrelin.telemetics.retrofit.feature.validation.EmailValidator;
import com.valrelin.telemetics.retrofit.feature.validation.NameValidator;
import com.valrelin.telemetics.retrofit.feature.validation.NumericValidator;
import com.valrelin.telemetics.retrofit.profile.R;

import java.io.Serializable;

public class DriverProfileForm extends android.databinding.BaseObservable implements Serializable {
  public NameValidator nameField;
  public EmailValidator emailField;
  public AddressValidator addressField;
  public NameValidator cityField;
  public NameValidator provinceField;
  public NumericValidator zipCodeField;

  /**
   * Set only through setEditing, which stores it without notifying observers.
   */
  private boolean editing;

  /**
   * Name, city and province all use NameValidator with the shared required error, each with its
   * own label, number and format error, while zip code uses NumericValidator with the flag false;
   * the numbers and flags are passed through unchanged for the validator classes to interpret.
   */
  public DriverProfileForm(Context context) {
    nameField = new NameValidator(context,
        R.string.sign_up_field_driver_profile_name,
        R.string.error_required,
        32,
        R.string.sign_up_error_format_driver_profile_name);

    emailField = new EmailValidator(context,
        true,
        R.string.sign_up_error_required_driver_profile_email);

    addressField = new AddressValidator(context,
        R.string.sign_up_field_driver_profile_address,
        R.string.error_required,
        85);

    cityField = new NameValidator(context,
        R.string.sign_up_field_driver_profile_city,
        R.string.error_required,
        16,
        R.string.sign_up_error_format_driver_profile_city);

    provinceField = new NameValidator(context,
        R.string.sign_up_field_driver_profile_province,
        R.string.error_required,
        32,
        R.string.sign_up_error_format_driver_profile_province);

    zipCodeField = new NumericValidator(context,
        6,
        false,
        R.string.sign_up_field_driver_profile_zip_code,
        R.string.sign_up_error_format_driver_profile_zip_code);
  }

  public void setName(String name) {
    nameField.value = name;
  }

  public void setEditing(boolean editing) {
    this.editing = editing;
  }

  public String getName() {
    return nameField.value;
  }

  public void setEmail(String email) {
    emailField.value = email;
  }

  public String getEmail() {
    return emailField.value;
  }

  public void setAddress(String address) {
    addressField.value = address;
  }

  public String getAddress() {
    return addressField.value;
  }

  public void setCity(String city) {
    cityField.value = city;
  }

  public String getCity() {
    return cityField.value;
  }

  public void setProvince(String province) {
    provinceField.value = province;
  }

  public String getProvince() {
    return provinceField.value;
  }

  public void setZipCode(String zipCode) {
    zipCodeField.value = zipCode;
  }

  public String getZipCode() {
    return zipCodeField.value;
  }

  public boolean isEditing() {
    return editing;
  }
}
