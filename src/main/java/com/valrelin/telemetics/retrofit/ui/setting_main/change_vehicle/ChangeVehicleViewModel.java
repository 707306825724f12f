/*
 * Holds the form state for the vehicle change screen as a data-binding observable, with one
 * validator object per input field. Each field's text lives in its validator's value, so the
 * getters and setters below read and write the same string the validator checks. Fields fall into
 * three groups: contact and device codes, driver details and vehicle details. The change-vehicle
 * presenter validates only the vehicle group, through the public validator fields. The constructor
 * builds every validator from string resources, so it needs a Context, and every validator field
 * is non-null once it returns.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.validation.AddressValidator;
import com.valrelin.telemetics.retrofit.feature.validation.EmailValidator;
import com.valrelin.telemetics.retrofit.feature.validation.MobilePhoneValidator;
import com.valrelin.telemetics.retrofit.feature.validation.NameValidator;
import com.valrelin.telemetics.retrofit.feature.validation.NumericValidator;
import com.valrelin.telemetics.retrofit.feature.validation.PasswordValidator;
import com.valrelin.telemetics.retrofit.feature.validation.PlateNumberValidator;
import com.valrelin.telemetics.retrofit.feature.validation.TextValidator;

import org.joda.time.DateTime;

public class ChangeVehicleViewModel extends android.databinding.BaseObservable {

    public DateTime timestamp;


    public MobilePhoneValidator phoneField;
    public NumericValidator contractCodeField;
    public NumericValidator imeiField;
    public NumericValidator activationCodeField;

    // Nested virtual model - driver's info
    public NameValidator driverNameField;
    public PasswordValidator driverPasswordField;
    public PasswordValidator confirmPasswordField;
    public EmailValidator driverOptionalField;
    public AddressValidator addressField;
    public NameValidator cityField;
    public NameValidator provinceField;
    public NumericValidator zipCodeField;

    // Nested virtual model - vehicle info
    public TextValidator vinField;
    public PlateNumberValidator plateNumberField;
    public TextValidator brandField;
    public TextValidator modelField;
    public TextValidator colorField;
    /**
     * A plain string with no validator behind it, so it is not checked by isValid() and never
     * carries a format error.
     */
    private String selectedVehicle;
    public TextValidator registrationDateField;

    public ChangeVehicleViewModel(Context context) {
        phoneField = new MobilePhoneValidator(context, true,
                R.string.sign_up_field_phone_number);

        contractCodeField = new NumericValidator(context, 5, true,
                R.string.sign_up_field_contract_registration_code,
                R.string.sign_up_error_format_contract_registration_code);

        imeiField = new NumericValidator(context, 15, true,
                R.string.sign_up_field_device_imei,
                R.string.sign_up_error_format_device_imei);

        activationCodeField = new NumericValidator(context, 4, true,
                R.string.sign_up_field_activation_code,
                R.string.sign_up_error_format_activation_code);

        // Virtual model - driver's info
        driverNameField = new NameValidator(context,
                R.string.sign_up_field_driver_profile_name,
                R.string.error_required, 32,
                R.string.sign_up_error_format_driver_profile_name);

        driverPasswordField = new PasswordValidator(context, true,
                R.string.sign_up_field_driver_profile_password,
                R.string.sign_up_error_sign_up_driver_profile_password);

        confirmPasswordField = new PasswordValidator(context, true,
                R.string.sign_up_error_required_driver_profile_confirm_password,
                R.string.field_confirm_password,
                R.string.sign_up_error_sign_up_driver_profile_password);
        // Links the confirmation to the password field, which is why driverPasswordField must be
        // created first; a mismatch reports its own error resource.
        confirmPasswordField.setMatchValidator(driverPasswordField,
                R.string.sign_up_error_sign_up_driver_profile_password_mismatch);

        // The only validator here built from the context alone, with no label or error resources
        // passed in.
        driverOptionalField = new EmailValidator(context);

        addressField = new AddressValidator(context,
                R.string.sign_up_field_driver_profile_address,
                R.string.error_required, 85);

        cityField = new NameValidator(context,
                R.string.sign_up_field_driver_profile_city,
                R.string.error_required, 16,
                R.string.sign_up_error_format_driver_profile_city);

        provinceField = new NameValidator(context,
                R.string.sign_up_field_driver_profile_province,
                R.string.error_required, 32,
                R.string.sign_up_error_format_driver_profile_province);

        zipCodeField = new NumericValidator(context, 6, false,
                R.string.sign_up_field_driver_profile_zip_code,
                R.string.sign_up_error_format_driver_profile_zip_code);

        // Nested virtual model - vehicle info
        vinField = new TextValidator(context,
                R.string.sign_up_field_vehicle_profile_vin,
                R.string.error_required, 17,
                true, true, true,
                R.string.sign_up_error_format_vehicle_profile_vin);

        // Plate numbers use a dedicated validator that takes two numeric limits, where the text
        // fields take a single one.
        plateNumberField = new PlateNumberValidator(context,
                R.string.sign_up_field_vehicle_profile_plate_number,
                R.string.error_required, 8, 10);

        brandField = new TextValidator(context,
                R.string.sign_up_field_vehicle_profile_brand,
                R.string.error_required, 32,
                R.string.sign_up_error_format_vehicle_profile_brand);

        modelField = new TextValidator(context,
                R.string.sign_up_field_vehicle_profile_model,
                R.string.error_required, 32,
                R.string.sign_up_error_format_vehicle_profile_model);

        // Unlike brand and model, color passes one extra boolean flag before its error resource.
        colorField = new TextValidator(context,
                R.string.sign_up_field_vehicle_profile_color,
                R.string.error_required, 16,
                true, R.string.sign_up_error_format_vehicle_profile_color);

        // The registration date is held and checked as plain text by a TextValidator, so no date
        // parsing happens in this class.
        registrationDateField = new TextValidator(context,
                R.string.sign_up_field_vehicle_profile_registration_date,
                R.string.error_required, 32,
                R.string.sign_up_error_format_vehicle_profile_color);

    }


    /**
     * The accessors store straight into each validator's value, so text set through data binding
     * is exactly what validate() later checks.
     */
    public void setVin(String vin) {
        vinField.value = vin;
    }

    public String getVin() {
        return vinField.value;
    }

    public void setPlateNumber(String plateNumber) {
        plateNumberField.value = plateNumber;
    }

    public String getPlateNumber() {
        return plateNumberField.value;
    }

    public void setBrand(String brand) {
        brandField.value = brand;
    }

    public String getBrand() {
        return brandField.value;
    }

    public void setModel(String model) {
        modelField.value = model;
    }

    public String getModel() {
        return modelField.value;
    }

    public void setColor(String color) {
        colorField.value = color;
    }

    public String getColor() {
        return colorField.value;
    }

    /**
     * Unlike the other accessors, these read and write a plain field rather than a validator.
     */
    public void setSelectedVehicle(String selectedVehicle) {
        this.selectedVehicle = selectedVehicle;
    }

    public String getSelectedVehicle() {
        return selectedVehicle;
    }

    public void setRegistrationDate(String registrationDate) {
        registrationDateField.value = registrationDate;
    }

    public String getRegistrationDate() {
        return registrationDateField.value;
    }



}
