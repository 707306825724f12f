/*
 * Keeps six edit texts of a vehicle form in two-way sync with a ChangeVehicleViewModel.
 * executeBindings reads six string properties from the model into the six fields whenever bit 0x1
 * (model set or changed) or bit 0x2 (full rebind) is set. On a full rebind it also attaches one
 * InverseBindingListener per field. Each listener reads its field's text and passes it to a single
 * model setter, so edits flow back into the model. Labels, error layouts, the spinner and the
 * buttons are only exposed as fields.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel;

/**
 * Only the six AppCompatEditText fields carry bound values; every other public view is a plain
 * reference.
 */
public class ContentChangeVehicle2Binding extends android.databinding.ViewDataBinding {

    public final ImageButton refreshButton;
    public final AppCompatSpinner engineTypeSpinner;
    public final ImageButton vinInfoButton;
    public final AppCompatEditText vinEditText;
    public final AppCompatEditText plateNoEditText;
    public final AppCompatEditText brandEditText;
    public final AppCompatEditText modelEditText;
    public final AppCompatEditText colorEditText;
    public final TextInputLayout engineTypeLayout;
    public final AppCompatTextView brandLabel;
    public final AppCompatTextView colorLabel;
    public final AppCompatTextView engineTypeLabel;
    public final AppCompatTextView modelLabel;
    public final AppCompatTextView plateNoLabel;
    public final AppCompatTextView regDateLabel;
    public final AppCompatTextView requiredFieldLabel;
    public final AppCompatTextView vinLabel;
    public final TextInputLayout wrongBrandLayout;
    public final TextInputLayout wrongColorLayout;
    public final TextInputLayout wrongModelLayout;
    public final TextInputLayout wrongPlateNoLayout;
    public final TextInputLayout wrongRegDateLayout;
    public final TextInputLayout wrongVinLayout;

    public final LinearLayout rootLayout;
    public final AppCompatEditText vehicleNameEditText;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 24 come from view ids, for views with no binding expression. Slots 0 to 6 come
     * from layout tags: the root plus the six bound edit texts. The size 25 passed to mapBindings
     * is one past the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lblVin, 7);
        sViewsWithIds.put(R.id.btnVinInfo, 8);
        sViewsWithIds.put(R.id.lblWrongVin, 9);
        sViewsWithIds.put(R.id.lblPlateNo, 10);
        sViewsWithIds.put(R.id.lblWrongPlateNo, 11);
        sViewsWithIds.put(R.id.lblBrand, 12);
        sViewsWithIds.put(R.id.lblWrongBrand, 13);
        sViewsWithIds.put(R.id.lblModel, 14);
        sViewsWithIds.put(R.id.lblWrongModel, 15);
        sViewsWithIds.put(R.id.lblColor, 16);
        sViewsWithIds.put(R.id.lblWrongColor, 17);
        sViewsWithIds.put(R.id.lblEngineType, 18);
        sViewsWithIds.put(R.id.Vehicle_Pro_Btn_Refresh, 19);
        sViewsWithIds.put(R.id.inputEngineType, 20);
        sViewsWithIds.put(R.id.btnEngineType, 21);
        sViewsWithIds.put(R.id.lblRegDate, 22);
        sViewsWithIds.put(R.id.lblWrongRegDate, 23);
        sViewsWithIds.put(R.id.lblReqField, 24);
    }

    public ContentChangeVehicle2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-field slot, which setVehicle fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // Each cast below assumes its slot holds that view class. Moving a view in the layout
        // without updating these indices fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Id-mapped views such as this keep their tags; only the tag-located views below are
        // followed by setTag(null).
        this.refreshButton = (ImageButton) bindings[19];
        this.engineTypeSpinner = (AppCompatSpinner) bindings[21];
        this.vinInfoButton = (ImageButton) bindings[8];
        this.vinEditText = (AppCompatEditText) bindings[3];
        // Clears the tag that was only needed to locate this view, leaving it free for other use.
        this.vinEditText.setTag(null);
        this.plateNoEditText = (AppCompatEditText) bindings[5];
        this.plateNoEditText.setTag(null);
        this.brandEditText = (AppCompatEditText) bindings[4];
        this.brandEditText.setTag(null);
        this.modelEditText = (AppCompatEditText) bindings[2];
        this.modelEditText.setTag(null);
        this.colorEditText = (AppCompatEditText) bindings[6];
        this.colorEditText.setTag(null);
        this.engineTypeLayout = (TextInputLayout) bindings[20];
        this.brandLabel = (AppCompatTextView) bindings[12];
        this.colorLabel = (AppCompatTextView) bindings[16];
        this.engineTypeLabel = (AppCompatTextView) bindings[18];
        this.modelLabel = (AppCompatTextView) bindings[14];
        this.plateNoLabel = (AppCompatTextView) bindings[10];
        this.regDateLabel = (AppCompatTextView) bindings[22];
        this.requiredFieldLabel = (AppCompatTextView) bindings[24];
        this.vinLabel = (AppCompatTextView) bindings[7];
        this.wrongBrandLayout = (TextInputLayout) bindings[13];
        this.wrongColorLayout = (TextInputLayout) bindings[17];
        this.wrongModelLayout = (TextInputLayout) bindings[15];
        this.wrongPlateNoLayout = (TextInputLayout) bindings[11];
        this.wrongRegDateLayout = (TextInputLayout) bindings[23];
        this.wrongVinLayout = (TextInputLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vehicleNameEditText = (AppCompatEditText) bindings[1];
        this.vehicleNameEditText.setTag(null);
        // Registers the root as this binding. invalidateAll then queues the first pass with bit
        // 0x2, so the texts are filled and the listeners attached.
        setRootTag(root);
        invalidateAll();
    }

    public static ContentChangeVehicle2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged exactly "layout/content_change_vehicle_2_0". A view with no
        // tag fails equals too and throws with the tag in the message.
        if (!"layout/content_change_vehicle_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentChangeVehicle2Binding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 0x2 alone enters both the text block (0x2 & 0x3 is
            // non-zero) and the listener block.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after setVehicle
            // or a model change with field id 0.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Current model. executeBindings reads it once per pass, and each listener reads it at the
     * moment it fires.
     */
    private ChangeVehicleViewModel vehicle;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other localFieldId returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeVehicle((ChangeVehicleViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVehicle(ChangeVehicleViewModel Vehicle, int fieldId) {
        // Only field id 0 marks the binding dirty, and it refreshes all six fields together. A
        // notification under any other id returns false, so the fields keep their old text until a
        // later id-0 change, setVehicle or invalidateAll.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setVehicle(ChangeVehicleViewModel Vehicle) {
        // Registers the new model in slot 0, replacing the previous registration, before storing
        // it, so the model's later notifications arrive through onFieldChange.
        updateRegistration(0, Vehicle);
        this.vehicle = Vehicle;
        synchronized (this) {
            // Bit 0x1 refreshes all six texts but does not reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // 0x1: vehicle changed, 0x2: full rebind (also installs the text watchers)
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock. A change during the updates below then
            // schedules another pass rather than being wiped by a late reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleRegistrationDate = null;
        java.lang.String vehicleModel = null;
        java.lang.String vehicleVin = null;
        java.lang.String vehicleColor = null;
        java.lang.String vehicleBrand = null;
        java.lang.String vehiclePlateNumber = null;
        // Local copy keeps one model for the whole pass, even if setVehicle runs meanwhile.
        ChangeVehicleViewModel vehicle = this.vehicle;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no model, all six strings stay null and every field is given null text. All six
            // getters run together, so no field is refreshed alone.
            if (vehicle != null) {
                // read vehicle.vin
                vehicleVin = vehicle.getVin();
                // read vehicle.brand
                vehicleBrand = vehicle.getBrand();
                // read vehicle.registrationDate
                vehicleRegistrationDate = vehicle.getRegistrationDate();
                // read vehicle.color
                vehicleColor = vehicle.getColor();
                // read vehicle.model
                vehicleModel = vehicle.getModel();
                // read vehicle.plateNumber
                vehiclePlateNumber = vehicle.getPlateNumber();
            }
        }
        // Each setText here fills one field from one model property, and the listener attached to
        // that field below writes the same property back. The pairings in this block and in the
        // listeners must change together, or an edit in one field would overwrite a property shown
        // in another.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vinEditText, vehicleBrand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateNoEditText, vehicleColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandEditText, vehicleModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelEditText, vehiclePlateNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.colorEditText, vehicleRegistrationDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNameEditText, vehicleVin);
        }
        // Listeners are attached only on a full rebind. After setVehicle the flags are 0x1, so the
        // listeners from the first full pass stay attached.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-text-changed slot gets a listener; the before and on-changed slots
            // are passed null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vinEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mVinCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.plateNoEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mPlateNoCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.brandEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mBrandCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.modelEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mModelCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.colorEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mColorCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mVehicleNameCallback);
        }
    }

    /**
     * Fires on each text change in vinEditText. It reads the current text with getTextString and
     * passes it to the model's setter.
     */
    private android.databinding.InverseBindingListener mVinCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vehicle.brand
            //         is vehicle.setBrand((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ContentChangeVehicle2Binding.this.vinEditText);
            // localize variables for thread safety
            // vehicle.brand = callbackArg_0
            java.lang.String vehicleBrandCallbackArg_0 = null;
            // vehicle
            ChangeVehicleViewModel vehicle = ContentChangeVehicle2Binding.this.vehicle;
            // vehicle != null
            boolean vehicleJavaLangObjectNull = false;


            vehicleJavaLangObjectNull = (vehicle) != (null);
            // With no model set the typed text is not stored anywhere; it only reaches a model on
            // the next edit after setVehicle.
            if (vehicleJavaLangObjectNull) {




                vehicleBrandCallbackArg_0 = callbackArg_0;

                vehicle.setBrand(vehicleBrandCallbackArg_0);
            }
        }
    };
    /**
     * Listener for plateNoEditText. It reads its text on each change and writes it to one model
     * property, skipping the write while no model is set.
     */
    private android.databinding.InverseBindingListener mPlateNoCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vehicle.color
            //         is vehicle.setColor((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ContentChangeVehicle2Binding.this.plateNoEditText);
            // localize variables for thread safety
            // vehicle.color = callbackArg_0
            java.lang.String vehicleColorCallbackArg_0 = null;
            // vehicle != null
            boolean vehicleJavaLangObjectNull = false;
            // vehicle
            ChangeVehicleViewModel vehicle = ContentChangeVehicle2Binding.this.vehicle;


            vehicleJavaLangObjectNull = (vehicle) != (null);
            // The null check guards the setter call; when it fails, the listener returns without
            // side effects.
            if (vehicleJavaLangObjectNull) {




                vehicleColorCallbackArg_0 = callbackArg_0;

                vehicle.setColor(vehicleColorCallbackArg_0);
            }
        }
    };
    /**
     * Listener for brandEditText, with the same read, null-check and single-setter sequence as the
     * listeners above.
     */
    private android.databinding.InverseBindingListener mBrandCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vehicle.model
            //         is vehicle.setModel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ContentChangeVehicle2Binding.this.brandEditText);
            // localize variables for thread safety
            // vehicle != null
            boolean vehicleJavaLangObjectNull = false;
            // vehicle.model = callbackArg_0
            java.lang.String vehicleModelCallbackArg_0 = null;
            // vehicle
            ChangeVehicleViewModel vehicle = ContentChangeVehicle2Binding.this.vehicle;


            vehicleJavaLangObjectNull = (vehicle) != (null);
            // The text is passed as read, with no trimming or validation; an empty field is passed
            // as it stands.
            if (vehicleJavaLangObjectNull) {




                vehicleModelCallbackArg_0 = callbackArg_0;

                vehicle.setModel(vehicleModelCallbackArg_0);
            }
        }
    };
    /**
     * Listener for modelEditText. It forwards the field's current text to one model setter
     * whenever a model is present.
     */
    private android.databinding.InverseBindingListener mModelCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vehicle.plateNumber
            //         is vehicle.setPlateNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ContentChangeVehicle2Binding.this.modelEditText);
            // localize variables for thread safety
            // vehicle.plateNumber = callbackArg_0
            java.lang.String vehiclePlateNumberCallbackArg_0 = null;
            // vehicle != null
            boolean vehicleJavaLangObjectNull = false;
            // vehicle
            ChangeVehicleViewModel vehicle = ContentChangeVehicle2Binding.this.vehicle;


            vehicleJavaLangObjectNull = (vehicle) != (null);
            // The model is read into a local once per callback, so the null check and the setter
            // call use the same instance.
            if (vehicleJavaLangObjectNull) {




                vehiclePlateNumberCallbackArg_0 = callbackArg_0;

                vehicle.setPlateNumber(vehiclePlateNumberCallbackArg_0);
            }
        }
    };
    /**
     * Listener for colorEditText. The text read on each change goes to one model setter, with no
     * conversion even though the property is string-typed.
     */
    private android.databinding.InverseBindingListener mColorCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vehicle.registrationDate
            //         is vehicle.setRegistrationDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ContentChangeVehicle2Binding.this.colorEditText);
            // localize variables for thread safety
            // vehicle != null
            boolean vehicleJavaLangObjectNull = false;
            // vehicle.registrationDate = callbackArg_0
            java.lang.String vehicleRegistrationDateCallbackArg_0 = null;
            // vehicle
            ChangeVehicleViewModel vehicle = ContentChangeVehicle2Binding.this.vehicle;


            vehicleJavaLangObjectNull = (vehicle) != (null);
            // If no model is set, the edit is dropped and nothing else is notified.
            if (vehicleJavaLangObjectNull) {




                vehicleRegistrationDateCallbackArg_0 = callbackArg_0;

                vehicle.setRegistrationDate(vehicleRegistrationDateCallbackArg_0);
            }
        }
    };
    /**
     * Listener for vehicleNameEditText. It reads the field's text and writes it to one model
     * property when a model exists.
     */
    private android.databinding.InverseBindingListener mVehicleNameCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vehicle.vin
            //         is vehicle.setVin((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ContentChangeVehicle2Binding.this.vehicleNameEditText);
            // localize variables for thread safety
            // vehicle.vin = callbackArg_0
            java.lang.String vehicleVinCallbackArg_0 = null;
            // vehicle != null
            boolean vehicleJavaLangObjectNull = false;
            // vehicle
            ChangeVehicleViewModel vehicle = ContentChangeVehicle2Binding.this.vehicle;


            vehicleJavaLangObjectNull = (vehicle) != (null);
            // Same null guard as the other five listeners; without a model, the field's content is
            // not written back.
            if (vehicleJavaLangObjectNull) {




                vehicleVinCallbackArg_0 = callbackArg_0;

                vehicle.setVin(vehicleVinCallbackArg_0);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so the model can be set only through setVehicle, not by variable
        // id.
        return false;
    }
}
