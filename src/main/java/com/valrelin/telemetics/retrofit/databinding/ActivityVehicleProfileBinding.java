/*
 * Connects the vehicle profile screen's views to a VehicleProfileViewModel through Android data
 * binding. The constructor pulls every view out of the inflated tree once. After that,
 * setViewModel or a whole-object change notification from the model sets a dirty bit, and the
 * framework later runs executeBindings. That pass reads plate, brand, model, colour, registration
 * date and engine type into both the edit fields and the read-only text views, and uses isEditing
 * and isLoadFailed to choose which views and whether the back button are shown. On the first pass
 * it also attaches text watchers whose listeners copy text back into the model's setters, so data
 * flows both ways.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.view.View;

/**
 * Binds the vehicle profile layout to a VehicleProfileViewModel. The single flag editMode decides which
 * views show: edit inputs when true, read-only display views when false.
 */
public class ActivityVehicleProfileBinding extends android.databinding.ViewDataBinding {
    
        /**
         * This layout has no included layouts, so mapBindings receives null and only walks this
         * layout's own views.
         */
        private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    
        /**
         * Maps the ids of views that carry no binding tag to their slots in the bindings array, 25
         * through 35. The constructor reads those slots without clearing any tag.
         */
        private static final android.util.SparseIntArray viewIdMap;
        static {
            viewIdMap = new android.util.SparseIntArray();
            // The toolbar and its title are found by id only. executeBindings never writes to
            // them.
            viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.toolbar, 25);
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.toolbar_title, 26);
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.lblPlateNo, 27);
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.lblBrand, 28);
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.lblModel, 29);
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.lblColor, 30);
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.lblEngineType, 31);
                    // The inputEngineType id lands in slot 32, which the constructor casts to the
                    // TextInputLayout field inputLayoutEngineType. That field's visibility is then
                    // driven by edit mode like the other input layouts.
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.inputEngineType, 32);
                    // The spinner gets slot 33 but executeBindings never writes to it, so this
                    // binding shows the engine type only through tvEngineTypeValue.
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.spnEngineType, 33);
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.lblRegDate, 34);
                    viewIdMap.put(com.valrelin.telemetics.retrofit.R.id.lblReqField, 35);
                }
    
    /**
     * Public view references are final and assigned exactly once in the constructor from the
     * bindings array.
     */
    public final android.widget.ImageButton btnBack;
    public final android.support.design.widget.CoordinatorLayout coordinator;
    public final android.support.v7.widget.AppCompatButton btnSave;
    public final android.support.v7.widget.AppCompatButton btnCancel;
    public final android.support.v7.widget.AppCompatEditText etPlateNo;
    public final android.support.v7.widget.AppCompatEditText etBrand;
    public final android.support.v7.widget.AppCompatEditText etModel;
    public final android.support.v7.widget.AppCompatEditText etColor;
    public final android.support.v7.widget.AppCompatEditText etRegDate;
    public final android.support.design.widget.TextInputLayout inputLayoutEngineType;
    public final android.support.v7.widget.AppCompatTextView lblBrand;
    public final android.support.v7.widget.AppCompatTextView lblModel;
    public final android.support.v7.widget.AppCompatTextView lblColor;
    public final android.support.v7.widget.AppCompatTextView lblEngineType;
    public final android.support.v7.widget.AppCompatTextView lblPlateNo;
    public final android.support.v7.widget.AppCompatTextView lblRegDate;
    public final android.support.v7.widget.AppCompatTextView lblReqField;
    public final android.support.design.widget.TextInputLayout inputLayoutPlateNo;
    public final android.support.design.widget.TextInputLayout inputLayoutBrand;
    public final android.support.design.widget.TextInputLayout inputLayoutModel;
    public final android.support.design.widget.TextInputLayout inputLayoutColor;
    public final android.support.design.widget.TextInputLayout inputLayoutRegDate;
    /**
     * These three LinearLayouts are private and are only reached from executeBindings, which shows
     * them while editing.
     */
    private final android.widget.LinearLayout layoutPlateNo;
    private final android.widget.LinearLayout layoutBrand;
    private final android.widget.LinearLayout layoutModel;
    public final android.support.v7.widget.AppCompatTextView tvVehicleInfoA;
    public final android.support.v7.widget.AppCompatTextView tvVehicleInfoB;
    public final android.support.v7.widget.AppCompatSpinner spnEngineType;
    /**
     * Read-only display views. Each one shows the same model value as its edit counterpart and is
     * visible only when the model is not editing.
     */
    public final com.ixvorix.onemobile.core.ui.AOMAllianzTextView tvPlateNoValue;
    public final com.ixvorix.onemobile.core.ui.AOMAllianzTextView tvBrandValue;
    public final com.ixvorix.onemobile.core.ui.AOMAllianzTextView tvModelValue;
    public final com.ixvorix.onemobile.core.ui.AOMAllianzTextView tvColorValue;
    public final com.ixvorix.onemobile.core.ui.AOMAllianzTextView tvRegDateValue;
    public final com.ixvorix.onemobile.core.ui.AOMAllianzTextView tvEngineTypeValue;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarTitle;
    /**
     * Current view model, null until setViewModel runs. Each listener and executeBindings check it
     * for null before use.
     */
    private com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile;
    
        /**
         * Two-way binding for the plate field. On each text change of etPlateNo, the watcher
         * attached in executeBindings calls onChange. onChange reads the current text and passes
         * it to setPlate. While no view model is set, the text is simply dropped.
         */
        private android.databinding.InverseBindingListener plateNoListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPlateNo);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setPlate(callbackArg_0);
                }
            }
        };
                /**
                 * Same pattern for the brand: etBrand text goes to setBrand.
                 */
                private android.databinding.InverseBindingListener brandListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBrand);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setBrand(callbackArg_0);
                }
            }
        };
                /**
                 * Same pattern for the model: etModel text goes to setModel.
                 */
                private android.databinding.InverseBindingListener modelListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etModel);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setModel(callbackArg_0);
                }
            }
        };
                /**
                 * Same pattern for the colour: etColor text goes to setColor.
                 */
                private android.databinding.InverseBindingListener colorListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etColor);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setColor(callbackArg_0);
                }
            }
        };
                /**
                 * Same pattern for the registration date: etRegDate text goes to
                 * setRegistrationDate.
                 */
                private android.databinding.InverseBindingListener regDateListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRegDate);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setRegistrationDate(callbackArg_0);
                }
            }
        };
                /**
                 * Display-side listener. The read-only tvPlateNoValue also feeds setPlate. When a
                 * later executeBindings pass changes its text, this listener fires and hands that
                 * same text back to the model.
                 */
                private android.databinding.InverseBindingListener plateNoDisplayListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvPlateNoValue);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setPlate(callbackArg_0);
                }
            }
        };
                /**
                 * tvBrandValue feeds setBrand in the same way as the plate display listener.
                 */
                private android.databinding.InverseBindingListener brandDisplayListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvBrandValue);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setBrand(callbackArg_0);
                }
            }
        };
                /**
                 * tvModelValue feeds setModel in the same way.
                 */
                private android.databinding.InverseBindingListener modelDisplayListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvModelValue);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setModel(callbackArg_0);
                }
            }
        };
                /**
                 * tvColorValue feeds setColor in the same way.
                 */
                private android.databinding.InverseBindingListener colorDisplayListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvColorValue);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setColor(callbackArg_0);
                }
            }
        };
                /**
                 * tvRegDateValue feeds setRegistrationDate in the same way.
                 */
                private android.databinding.InverseBindingListener regDateDisplayListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvRegDateValue);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setRegistrationDate(callbackArg_0);
                }
            }
        };
                /**
                 * The engine type has no edit field of its own, so this display listener is the
                 * only place in the binding that calls setEngineType.
                 */
                private android.databinding.InverseBindingListener engineTypeDisplayListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvEngineTypeValue);
                com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = ActivityVehicleProfileBinding.this.vmActivityVehicleProfile;

                if ((vmActivityVehicleProfile) != null) {
                    vmActivityVehicleProfile.setEngineType(callbackArg_0);
                }
            }
        };
    // bit 0 (0x1): view model changed; bit 2 (0x4): full rebind including text watchers
    private long mDirtyFlags = -1;
    /**
     * Builds the binding over an already inflated root.
     */
    public ActivityVehicleProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot. setViewModel uses that slot, index 0, for the view
        // model.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree once and fills 36 slots. Tagged views go in by their tag
        // index and the rest through viewIdMap. Slot 0 holds the root coordinator.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, includedLayouts, viewIdMap);
        this. btnBack = (android.widget.ImageButton) bindings[15];
        // Clears the binding tag that mapBindings used to find this view. Only tag-found views get
        // this reset; views reached through viewIdMap are left as they are.
        this. btnBack.setTag(null);
        this. coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this. coordinator.setTag(null);
        this. btnSave = (android.support.v7.widget.AppCompatButton) bindings[23];
        this. btnSave.setTag(null);
        this. btnCancel = (android.support.v7.widget.AppCompatButton) bindings[24];
        this. btnCancel.setTag(null);
        this. etPlateNo = (android.support.v7.widget.AppCompatEditText) bindings[8];
        this. etPlateNo.setTag(null);
        this. etBrand = (android.support.v7.widget.AppCompatEditText) bindings[14];
        this. etBrand.setTag(null);
        this. etModel = (android.support.v7.widget.AppCompatEditText) bindings[11];
        this. etModel.setTag(null);
        this. etColor = (android.support.v7.widget.AppCompatEditText) bindings[5];
        this. etColor.setTag(null);
        this. etRegDate = (android.support.v7.widget.AppCompatEditText) bindings[20];
        this. etRegDate.setTag(null);
        // Slots 27 to 35 come from viewIdMap, so no setTag(null) follows these assignments.
        this. inputLayoutEngineType = (android.support.design.widget.TextInputLayout) bindings[32];
        this. lblBrand = (android.support.v7.widget.AppCompatTextView) bindings[28];
        this. lblModel = (android.support.v7.widget.AppCompatTextView) bindings[29];
        this. lblColor = (android.support.v7.widget.AppCompatTextView) bindings[30];
        this. lblEngineType = (android.support.v7.widget.AppCompatTextView) bindings[31];
        this. lblPlateNo = (android.support.v7.widget.AppCompatTextView) bindings[27];
        this. lblRegDate = (android.support.v7.widget.AppCompatTextView) bindings[34];
        this. lblReqField = (android.support.v7.widget.AppCompatTextView) bindings[35];
        this. inputLayoutPlateNo = (android.support.design.widget.TextInputLayout) bindings[7];
        this. inputLayoutPlateNo.setTag(null);
        this. inputLayoutBrand = (android.support.design.widget.TextInputLayout) bindings[13];
        this. inputLayoutBrand.setTag(null);
        this. inputLayoutModel = (android.support.design.widget.TextInputLayout) bindings[10];
        this. inputLayoutModel.setTag(null);
        this. inputLayoutColor = (android.support.design.widget.TextInputLayout) bindings[4];
        this. inputLayoutColor.setTag(null);
        this. inputLayoutRegDate = (android.support.design.widget.TextInputLayout) bindings[19];
        this. inputLayoutRegDate.setTag(null);
        this. layoutPlateNo = (android.widget.LinearLayout) bindings[17];
        this. layoutPlateNo.setTag(null);
        this. layoutBrand = (android.widget.LinearLayout) bindings[21];
        this. layoutBrand.setTag(null);
        this. layoutModel = (android.widget.LinearLayout) bindings[22];
        this. layoutModel.setTag(null);
        this. tvVehicleInfoA = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this. tvVehicleInfoA.setTag(null);
        this. tvVehicleInfoB = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this. tvVehicleInfoB.setTag(null);
        this. spnEngineType = (android.support.v7.widget.AppCompatSpinner) bindings[33];
        this. tvPlateNoValue = (com.ixvorix.onemobile.core.ui.AOMAllianzTextView) bindings[6];
        this. tvPlateNoValue.setTag(null);
        this. tvBrandValue = (com.ixvorix.onemobile.core.ui.AOMAllianzTextView) bindings[12];
        this. tvBrandValue.setTag(null);
        this. tvModelValue = (com.ixvorix.onemobile.core.ui.AOMAllianzTextView) bindings[16];
        this. tvModelValue.setTag(null);
        this. tvColorValue = (com.ixvorix.onemobile.core.ui.AOMAllianzTextView) bindings[9];
        this. tvColorValue.setTag(null);
        this. tvRegDateValue = (com.ixvorix.onemobile.core.ui.AOMAllianzTextView) bindings[3];
        this. tvRegDateValue.setTag(null);
        this. tvEngineTypeValue = (com.ixvorix.onemobile.core.ui.AOMAllianzTextView) bindings[18];
        this. tvEngineTypeValue.setTag(null);
        this. toolbar = (android.support.v7.widget.Toolbar) bindings[25];
        this. toolbarTitle = (android.widget.TextView) bindings[26];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with only the full-rebind bit 0x4 and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag equals the exact layout tag string. Any other tag, including
     * null, throws before any view is read.
     */
    public static ActivityVehicleProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_vehicle_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVehicleProfileBinding(bindingComponent, view);
    }

    /**
     * Assigns 0x4 rather than ORing it. That bit alone reaches every block in executeBindings,
     * because the 0x5 mask includes it as well.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the model in observable slot 0 so its notifications reach onFieldChange. It then
     * stores the model, sets bit 0x1 and asks for a rebind. A null model is accepted. The next
     * pass then shows the read-only views with null text and hides the back button.
     */
    public void setViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel VmActivityVehicleProfile) {
        updateRegistration(0, VmActivityVehicleProfile);
        this.vmActivityVehicleProfile = VmActivityVehicleProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 2 to this binding's own callbacks. That alone does not schedule a
        // pass, which is why requestRebind follows.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmActivityVehicleProfile((com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id data binding uses for a change of all properties, sets 0x1 and
     * returns true. A change to a single named property returns false, so the views refresh only
     * when the model reports a whole-object change.
     */
    private boolean onChangeVmActivityVehicleProfile(com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel VmActivityVehicleProfile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmActivityVehicleProfileShowBack = false;
        java.lang.String vmActivityVehicleProfileGetBrand = null;
        int backButtonVisibility = 0;
        java.lang.String vmActivityVehicleProfileEngineType = null;
        java.lang.String vmActivityVehicleProfileGetRegYear = null;
        boolean editMode = false;
        boolean notEditMode = false;
        int editVisibility = 0;
        // Reads the model once into a local, so the whole pass works against one object.
        com.valrelin.telemetics.retrofit.ui.setting_main.vehicle_profile.VehicleProfileViewModel vmActivityVehicleProfile = this.vmActivityVehicleProfile;
        java.lang.String vmActivityVehicleProfileGetColor = null;
        int displayVisibility = 0;
        java.lang.String vmActivityVehicleProfileGetModel = null;
        java.lang.String vmActivityVehicleProfileGetRegNo = null;

        // Either 0x1 (model changed) or 0x4 (full rebind) requires reading the model.
        if ((dirtyFlags & 0x5L) != 0) {

            // With no model, every string stays null and both booleans stay false. As a result,
            // the display views show, the edit views are gone and the back button is invisible.
            if (vmActivityVehicleProfile != null) {
                vmActivityVehicleProfileShowBack = vmActivityVehicleProfile.isLoadFailed();
                // Each local holds the value of the getter on its right, not the one in its own
                // name. GetBrand holds the plate, GetColor the brand, EngineType the model,
                // GetModel the colour, GetRegNo the registration date and GetRegYear the engine
                // type. The writes below follow the getters, so the plate reaches etPlateNo and
                // tvPlateNoValue.
                vmActivityVehicleProfileGetBrand = vmActivityVehicleProfile.getPlate();
                vmActivityVehicleProfileEngineType = vmActivityVehicleProfile.getModel();
                vmActivityVehicleProfileGetRegYear = vmActivityVehicleProfile.getEngineType();
                vmActivityVehicleProfileGetColor = vmActivityVehicleProfile.getBrand();
                editMode = vmActivityVehicleProfile.isEditing();
                vmActivityVehicleProfileGetModel = vmActivityVehicleProfile.getColor();
                vmActivityVehicleProfileGetRegNo = vmActivityVehicleProfile.getRegistrationDate();
            }

                if(vmActivityVehicleProfileShowBack) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }

            if((dirtyFlags & 0x5L) != 0) {
                if(editMode) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // isLoadFailed true gives VISIBLE (0). False gives INVISIBLE (4), which hides the
                // back button but keeps its space in the layout.
                backButtonVisibility = ((vmActivityVehicleProfileShowBack) ? (0) : (4));
                notEditMode = !editMode;
                // Edit views use VISIBLE (0) or GONE (8), so hidden inputs take no space. For
                // example, isEditing true gives editVisibility 0, and displayVisibility below
                // becomes 8.
                editVisibility = ((editMode) ? (0) : (8));
            if ((dirtyFlags & 0x5L) != 0) {


                    if(notEditMode) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                // displayVisibility is always the opposite of editVisibility: 0 and 8 when not
                // editing, 8 and 0 when editing. So only one of the two view sets is shown at a
                // time.
                displayVisibility = ((notEditMode) ? (0) : (8));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This uses the same mask as the read above, so views are written only in a pass that
            // has just read the model.
            this.btnBack.setVisibility(backButtonVisibility);
            // btnSave follows displayVisibility and shows in read-only mode. btnCancel follows
            // editVisibility and shows only while editing.
            this.btnSave.setVisibility(displayVisibility);
            this.btnCancel.setVisibility(editVisibility);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. That
            // keeps the cursor in a field being typed into and avoids re-firing its watcher for
            // the same value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPlateNo, vmActivityVehicleProfileGetBrand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBrand, vmActivityVehicleProfileGetColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etModel, vmActivityVehicleProfileEngineType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etColor, vmActivityVehicleProfileGetModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRegDate, vmActivityVehicleProfileGetRegNo);
            // All six input layouts and the three LinearLayouts share editVisibility.
            this.inputLayoutPlateNo.setVisibility(editVisibility);
            this.inputLayoutBrand.setVisibility(editVisibility);
            this.inputLayoutModel.setVisibility(editVisibility);
            this.inputLayoutColor.setVisibility(editVisibility);
            this.inputLayoutRegDate.setVisibility(editVisibility);
            this.inputLayoutEngineType.setVisibility(editVisibility);
            this.layoutPlateNo.setVisibility(editVisibility);
            this.layoutBrand.setVisibility(editVisibility);
            this.layoutModel.setVisibility(editVisibility);
            // tvVehicleInfoA shows in read-only mode and tvVehicleInfoB shows while editing.
            this.tvVehicleInfoA.setVisibility(displayVisibility);
            this.tvVehicleInfoB.setVisibility(editVisibility);
            // Display views get the same values as the edit fields. Once watchers are attached, a
            // changed value here fires the matching display listener and is written back through
            // the same setter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNoValue, vmActivityVehicleProfileGetBrand);
            this.tvPlateNoValue.setVisibility(displayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandValue, vmActivityVehicleProfileGetColor);
            this.tvBrandValue.setVisibility(displayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvModelValue, vmActivityVehicleProfileEngineType);
            this.tvModelValue.setVisibility(displayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvColorValue, vmActivityVehicleProfileGetModel);
            this.tvColorValue.setVisibility(displayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegDateValue, vmActivityVehicleProfileGetRegNo);
            this.tvRegDateValue.setVisibility(displayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEngineTypeValue, vmActivityVehicleProfileGetRegYear);
            this.tvEngineTypeValue.setVisibility(displayVisibility);
        }
        // Watchers are attached only on a full rebind (0x4), so a plain model change does not
        // attach them again. This block also runs after the text writes above. On the first pass
        // the initial values are therefore in place before any listener is hooked up, and nothing
        // is echoed back into the model.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the InverseBindingListener is passed; the before, on and after callbacks are
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPlateNo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, plateNoListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBrand, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, brandListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etModel, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, modelListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etColor, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, colorListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegDate, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regDateListener);
            // Display text views get watchers as well, so text written into them also flows into
            // the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPlateNoValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, plateNoDisplayListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBrandValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, brandDisplayListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvModelValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, modelDisplayListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvColorValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, colorDisplayListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRegDateValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regDateDisplayListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEngineTypeValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, engineTypeDisplayListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
