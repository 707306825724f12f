/*
 * Holds the vehicle profile form state for data binding. Each text field's value lives inside its
 * validator, so the getters and setters read and write the same string the validator checks.
 * Engine type, edit mode and loadFailed are plain fields. The setters do not notify observers, so
 * callers must call notifyChange after changing values, as the presenter does.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile;

import android.content.Context;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.feature.validation.PlateNumberValidator;
import com.valrelin.telemetics.retrofit.feature.validation.TextValidator;

public class VehicleProfileViewModel extends android.databinding.BaseObservable {

    private boolean editing;
    /**
     * Set by loadEngineTypes when the list could not be loaded and cleared when it loads.
     */
    private boolean loadFailed;
    private String engineType;

    /**
     * Public so that the presenter's isFormValid can read these validators directly.
     */
    public PlateNumberValidator plate;
    public TextValidator brand;
    public TextValidator model;
    public TextValidator color;
    public TextValidator registrationDate;

    /**
     * The five validators are created once here and reused for every validation pass; engineType
     * gets none.
     */
    public VehicleProfileViewModel(Context context) {
        this.plate = new PlateNumberValidator(context, R.string.vehicle_profile_label_plate, R.string.error_required, 8, 10);
        this.brand = new TextValidator(context, R.string.vehicle_profile_label_brand, R.string.error_required, 32, R.string.vehicle_profile_error_format_brand);
        this.model = new TextValidator(context, R.string.vehicle_profile_label_model, R.string.error_required, 32, R.string.vehicle_profile_error_format_model);
        this.color = new TextValidator(context, R.string.vehicle_profile_label_color, R.string.error_required, 16, true, R.string.vehicle_profile_error_format_color);
        this.registrationDate = new TextValidator(context, R.string.vehicle_profile_label_registration_date, R.string.error_required, 32, R.string.vehicle_profile_error_format_color);
    }

    public String getPlate() {
        return plate.value;
    }

    public void setPlate(String plate) {
        this.plate.value = plate;
    }

    public String getBrand() {
        return brand.value;
    }

    public void setBrand(String brand) {
        this.brand.value = brand;
    }

    public String getModel() {
        return model.value;
    }

    public void setModel(String model) {
        this.model.value = model;
    }

    public String getColor() {
        return color.value;
    }

    public void setColor(String color) {
        this.color.value = color;
    }

    public String getRegistrationDate() {
        return registrationDate.value;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate.value = registrationDate;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }
}
