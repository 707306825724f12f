/*
 * Binds a vehicle detail layout to a ChangeVehicleViewModel in both directions. The constructor
 * captures the label, value and button views from the inflated tree, and setVehicle stores the
 * view model and marks it dirty. executeBindings then copies seven string properties into the
 * value text views. Each value view also gets a text watcher whose InverseBindingListener pushes
 * edited text back into the matching setter. Both directions share the listener field and
 * dirtyFlags, which is guarded by synchronizing on the binding.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel;

public class ChangeVehicleDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array; the
     * static block fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The buttons and labels sit in slots 8 to 16 and are only referenced; the bound value views
     * occupy slots 1 to 7.
     */
    public final ImageButton Vehicle_Pro_Btn_Refresh;
    public final ImageButton btnVinInfo;
    public final AppCompatTextView brandLabel;
    public final AppCompatTextView brandValue;
    public final AppCompatTextView colorLabel;
    public final AppCompatTextView colorValue;
    public final AppCompatTextView engineTypeLabel;
    public final AppCompatTextView engineTypeValue;
    public final AppCompatTextView modelLabel;
    public final AppCompatTextView modelValue;
    public final AppCompatTextView plateNoLabel;
    public final AppCompatTextView plateNoValue;
    public final AppCompatTextView regDateLabel;
    public final AppCompatTextView regDateValue;
    public final AppCompatTextView vinLabel;
    public final AppCompatTextView vinValue;
    /**
     * Runs when vinValue's text changes through the watcher attached in executeBindings. It reads
     * the current text and passes it to setVin, doing nothing while no view model is bound.
     */
    private android.databinding.InverseBindingListener vinValueandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String VinTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(vinValue);
            // Reading listener once into a local keeps the null check and the call on the same
            // reference, even if setVehicle replaces the field in between.
            ChangeVehicleViewModel vehicle = listener;
            if (vehicle != null) {
                vehicle.setVin(VinTextString);
            }

        }
    };
    public final LinearLayout rootLayout;
    /**
     * The bound view model, assigned only in setVehicle and read by executeBindings and by every
     * inverse listener; null until setVehicle is called.
     */
    private ChangeVehicleViewModel listener;
    /**
     * Same pattern as the vin listener: brandValue edits go to setBrand.
     */
    private android.databinding.InverseBindingListener brandValueandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String BrandTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(brandValue);
            ChangeVehicleViewModel vehicle = listener;
            if (vehicle != null) {
                vehicle.setBrand(BrandTextString);
            }
        }
    };
    /**
     * colorValue edits go to setColor when a view model is bound.
     */
    private android.databinding.InverseBindingListener colorValueandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String ColorTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(colorValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setColor(ColorTextString);
            }
        }
    };
    /**
     * engineTypeValue edits go to setSelectedVehicle, the same property executeBindings reads
     * through getSelectedVehicle, so both directions use one property.
     */
    private android.databinding.InverseBindingListener engineTypeValueandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String engineTypeTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(engineTypeValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setSelectedVehicle(engineTypeTextString);
            }
        }
    };
    /**
     * modelValue edits go to setModel.
     */
    private android.databinding.InverseBindingListener modelValueandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String modelTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(modelValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setModel(modelTextString);
            }
        }
    };
    /**
     * plateNoValue edits go to setPlateNumber.
     */
    private android.databinding.InverseBindingListener plateNoValueandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String plateNoTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(plateNoValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setPlateNumber(plateNoTextString);
            }
        }
    };
    /**
     * regDateValue edits go to setRegistrationDate.
     */
    private android.databinding.InverseBindingListener regDateValueandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String regDateTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(regDateValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setRegistrationDate(regDateTextString);
            }
        }
    };
    // bit 0: vehicle changed, bit 1: text change listeners still to be attached
    private long dirtyFlags = -1;

    static {
        // Slots 8 to 16 are taken by views found only by id. Slots 0 to 7 hold the root and the
        // seven value views, which gives the 17 slots passed to mapBindings.
        sViewsWithIds.put(R.id.lblVin, 8);
        sViewsWithIds.put(R.id.btnVinInfo, 9);
        sViewsWithIds.put(R.id.lblPlateNo, 10);
        sViewsWithIds.put(R.id.lblBrand, 11);
        sViewsWithIds.put(R.id.lblModel, 12);
        sViewsWithIds.put(R.id.lblColor, 13);
        sViewsWithIds.put(R.id.lblEngineType, 14);
        sViewsWithIds.put(R.id.Vehicle_Pro_Btn_Refresh, 15);
        sViewsWithIds.put(R.id.lblRegDate, 16);
    }

    public ChangeVehicleDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, local field id 0, which setVehicle uses
        // for the view model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.Vehicle_Pro_Btn_Refresh = (ImageButton) bindings[15];
        this.btnVinInfo = (ImageButton) bindings[9];
        this.brandLabel = (AppCompatTextView) bindings[11];
        this.colorLabel = (AppCompatTextView) bindings[13];
        this.engineTypeLabel = (AppCompatTextView) bindings[14];
        this.modelLabel = (AppCompatTextView) bindings[12];
        this.plateNoLabel = (AppCompatTextView) bindings[10];
        this.regDateLabel = (AppCompatTextView) bindings[16];
        this.vinLabel = (AppCompatTextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored in its field.
        this.rootLayout.setTag(null);
        this.brandValue = (AppCompatTextView) bindings[3];
        this.brandValue.setTag(null);
        this.colorValue = (AppCompatTextView) bindings[5];
        this.colorValue.setTag(null);
        this.engineTypeValue = (AppCompatTextView) bindings[6];
        this.engineTypeValue.setTag(null);
        this.modelValue = (AppCompatTextView) bindings[4];
        this.modelValue.setTag(null);
        this.plateNoValue = (AppCompatTextView) bindings[2];
        this.plateNoValue.setTag(null);
        this.regDateValue = (AppCompatTextView) bindings[7];
        this.regDateValue.setTag(null);
        this.vinValue = (AppCompatTextView) bindings[1];
        this.vinValue.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll replaces the initial -1
        // with 2 and schedules the first pass, so that pass both fills the text and attaches the
        // watchers.
        setRootTag(root);
        invalidateAll();
    }

    public static ChangeVehicleDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout string is accepted. Any other tag, including
        // null, makes equals return false and throws, with the tag in the message.
        if ("layout/content_change_vehicle_3_0".equals(view.getTag())) {
            return new ChangeVehicleDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reached through onFieldChange when the registered view model notifies a change. Field id 0
     * sets bit 0 and returns true, so the next pass rereads every property. Any other field id
     * returns false and leaves the flags untouched.
     */
    private boolean onVehicleChanged(ChangeVehicleViewModel vehicle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * updateRegistration ties local field 0 to the new view model so that its notifications reach
     * onFieldChange. The model is then stored, bit 0 is set and a rebind is requested. If vehicle
     * is null, listener becomes null and the next pass writes null into all seven value views.
     */
    public void setVehicle(ChangeVehicleViewModel vehicle) {
        updateRegistration(0, vehicle);
        this.listener = vehicle;

        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered; every other id returns false.
        switch (localFieldId) {
            case 0:
                return onVehicleChanged((ChangeVehicleViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        String model;
        String plateNo;
        String brand;
        String color;
        String engineType;
        String regDate;
        String vin;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and requests another pass, so the change is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeVehicleViewModel viewModel = this.listener;
        // Mask 3 covers bit 0 (view model changed) and bit 1 (initial pass), and either bit
        // rereads all seven getters. Each value is null when no view model is bound.
        if ((flags & 3) != 0) {
            if (viewModel != null) {
                vin = viewModel.getVin();
            } else {
                vin = null;
            }
            if (viewModel != null) {
                regDate = viewModel.getRegistrationDate();
            } else {
                regDate = null;
            }
            if (viewModel != null) {
                engineType = viewModel.getSelectedVehicle();
            } else {
                engineType = null;
            }
            if (viewModel != null) {
                color = viewModel.getColor();
            } else {
                color = null;
            }
            if (viewModel != null) {
                brand = viewModel.getBrand();
            } else {
                brand = null;
            }
            if (viewModel != null) {
                model = viewModel.getModel();
            } else {
                model = null;
            }
            if (viewModel != null) {
                plateNo = viewModel.getPlateNumber();
            } else {
                plateNo = null;
            }
        } else {
            // With neither bit set, the locals stay null but are never written, because the next
            // block checks the same mask.
            vin = null;
            regDate = null;
            engineType = null;
            color = null;
            brand = null;
            model = null;
            plateNo = null;
        }
        // setText leaves a view unchanged when its text already matches. Text just pushed back by
        // an inverse listener therefore does not replace what the user is editing.
        if ((flags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandValue, brand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.colorValue, color);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.engineTypeValue, engineType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelValue, model);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateNoValue, plateNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.regDateValue, regDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vinValue, vin);
        }
        // Bit 1 alone attaches the watchers, and only the inverse listener is passed, so the
        // before, on and after callbacks stay unset. For example, the constructor's flags of 2
        // make the first pass set text and attach watchers; a later setVehicle sets 1, which
        // rewrites the text only.
        if ((flags & 2) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.brandValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.brandValueandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.colorValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.colorValueandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.engineTypeValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.engineTypeValueandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.modelValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.modelValueandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.plateNoValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.plateNoValueandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regDateValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.regDateValueandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vinValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.vinValueandroidTextAttrChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns 2 rather than ORing it in, which drops a pending bit 0. executeBindings
            // still reads and writes every value under mask 3, so no property is skipped.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so no variable can be supplied by id; setVehicle is the only way to bind
        // the view model.
        return false;
    }
}
