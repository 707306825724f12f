package com.valrelin.telemetics.retrofit.databinding;

import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel;

/**
 * Connects the vehicle detail layout to a ChangeVehicleViewModel in both directions. Model getters
 * feed the seven value views, and each value view's text-change callback writes back through a
 * model setter.
 */
public class ChangeVehicleDetailBinding extends android.a.l  {

    private static final b_2 sIncludes = null;
    /**
     * Slots 8 to 16 of the bindings array come from this map. Slots 0 to 7 are the root and the
     * seven value views read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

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
     * Each callback copies listener into a local before the null check, so a concurrent setVehicle
     * cannot turn it null between the check and the call. With no model set, the edit is dropped.
     */
    private android.a.f vinValueandroidTextAttrChanged = new android.a.f() {
        @Override
        public void a() {
            String VinTextString = android.a.a.b_2.a(vinValue);
            ChangeVehicleViewModel vehicle = listener;
            if (vehicle != null) {
                vehicle.setVin(VinTextString);
            }

        }
    };
    public final LinearLayout rootLayout;
    private ChangeVehicleViewModel listener;
    private android.a.f brandValueandroidTextAttrChanged = new android.a.f() {
        @Override
        public void a() {
            String BrandTextString = android.a.a.b_2.a(brandValue);
            ChangeVehicleViewModel vehicle = listener;
            if (vehicle != null) {
                vehicle.setBrand(BrandTextString);
            }
        }
    };
    private android.a.f colorValueandroidTextAttrChanged = new android.a.f() {
        @Override
        public void a() {
            String ColorTextString = android.a.a.b_2.a(colorValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setColor(ColorTextString);
            }
        }
    };
    private android.a.f engineTypeValueandroidTextAttrChanged = new android.a.f() {
        @Override
        public void a() {
            String engineTypeTextString = android.a.a.b_2.a(engineTypeValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setSelectedVehicle(engineTypeTextString);
            }
        }
    };
    private android.a.f modelValueandroidTextAttrChanged = new android.a.f() {
        @Override
        public void a() {
            String modelTextString = android.a.a.b_2.a(modelValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setModel(modelTextString);
            }
        }
    };
    private android.a.f plateNoValueandroidTextAttrChanged = new android.a.f() {
        @Override
        public void a() {
            String plateNoTextString = android.a.a.b_2.a(plateNoValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setPlateNumber(plateNoTextString);
            }
        }
    };
    private android.a.f regDateValueandroidTextAttrChanged = new android.a.f() {
        @Override
        public void a() {
            String regDateTextString = android.a.a.b_2.a(regDateValue);
            ChangeVehicleViewModel vehicle = listener;
            if ((vehicle != null) ? true : false) {
                vehicle.setRegistrationDate(regDateTextString);
            }
        }
    };
    // bit 0: vehicle changed, bit 1: text change listeners still to be attached
    private long dirtyFlags = -1;

    static {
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

    public ChangeVehicleDetailBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 17 must stay one above the highest slot used (16). A new view needs a new slot here and
        // in sViewsWithIds.
        Object[] bindings = a(bindingComponent, root, 17, sIncludes, sViewsWithIds);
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
        a(root);
        // Replaces the initial -1 with 2. The first c() pass then both reads the model (mask 3
        // includes bit 1) and attaches the text callbacks.
        invalidateAll();
    }

    public static ChangeVehicleDetailBinding bind(View view, android.a.d_2 bindingComponent) {
        // The literal is on the left, so a view with a null tag fails the check instead of
        // throwing NullPointerException. Any wrong tag reaches the RuntimeException below.
        if ("layout/content_change_vehicle_3_0".equals(view.getTag())) {
            return new ChangeVehicleDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only field id 0 sets bit 0 and returns true. Every other id leaves the flags untouched and
     * returns false.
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

    public void setVehicle(ChangeVehicleViewModel vehicle) {
        a(0, vehicle);
        // c() and the text callbacks both read listener. A null vehicle makes the next pass read
        // no getters and hand null for all seven values.
        this.listener = vehicle;

        synchronized (this) {
            // Bit 0 forces the next c() pass to reread every getter even after bit 1 has been
            // cleared.
            this.dirtyFlags |= 1;
        }
        a(2);
        g();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVehicleChanged((ChangeVehicleViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void c() {
        long flags;
        String model;
        String plateNo;
        String brand;
        String color;
        String engineType;
        String regDate;
        String vin;
        // Flags are copied and cleared under the lock. Bits set by setVehicle or onVehicleChanged
        // while this pass runs survive for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeVehicleViewModel viewModel = this.listener;
        // Mask 3 means a vehicle change or a full invalidation rereads all seven values. Without a
        // model every value stays null.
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
                engineType = viewModel.getEngineType();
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
            vin = null;
            regDate = null;
            engineType = null;
            color = null;
            brand = null;
            model = null;
            plateNo = null;
        }
        // Values are applied under the same mask, so a pass with neither bit set leaves the views
        // as they are.
        if ((flags & 3) != 0) {
            android.a.a.b_2.a(this.brandValue, brand);
            android.a.a.b_2.a(this.colorValue, color);
            android.a.a.b_2.a(this.engineTypeValue, engineType);
            android.a.a.b_2.a(this.modelValue, model);
            android.a.a.b_2.a(this.plateNoValue, plateNo);
            android.a.a.b_2.a(this.regDateValue, regDate);
            android.a.a.b_2.a(this.vinValue, vin);
        }
        // Callbacks are attached only when bit 1 is set. Only invalidateAll sets it, so a vehicle
        // change alone does not reattach them.
        if ((flags & 2) != 0) {
            android.a.a.b_2.a(this.brandValue, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, this.brandValueandroidTextAttrChanged);
            android.a.a.b_2.a(this.colorValue, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, this.colorValueandroidTextAttrChanged);
            android.a.a.b_2.a(this.engineTypeValue, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, this.engineTypeValueandroidTextAttrChanged);
            android.a.a.b_2.a(this.modelValue, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, this.modelValueandroidTextAttrChanged);
            android.a.a.b_2.a(this.plateNoValue, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, this.plateNoValueandroidTextAttrChanged);
            android.a.a.b_2.a(this.regDateValue, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, this.regDateValueandroidTextAttrChanged);
            android.a.a.b_2.a(this.vinValue, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, this.vinValueandroidTextAttrChanged);
        }
    }

    @Override
    public boolean d() {
        // True while any bit is still waiting for c() to consume it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so a pending bit 0 is dropped. Mask 3 still covers the
            // reread, because bit 1 alone triggers it.
            this.dirtyFlags = 2;
        }
        g();
    }
}
