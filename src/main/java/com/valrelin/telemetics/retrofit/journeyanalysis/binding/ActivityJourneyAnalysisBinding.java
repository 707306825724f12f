/*
 * Binds the journey analysis activity layout to a JourneyCriteria view model. It two-way binds the
 * vehicle's plate to messageText and its model to subMessageText, and exposes the toolbar,
 * spinners and buttons as fields. Pending work is tracked in dirtyFlags: 0x1 means the view model
 * changed and 0x2 means a full invalidate. executeBindings takes and clears these bits under a
 * lock. Either bit pushes the vehicle text into the views, but only 0x2 attaches the text
 * watchers. Those watchers run the inverse listeners, which write edited text back into the
 * vehicle.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.binding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyCriteria;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.Vehicle;

public class ActivityJourneyAnalysisBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for slots 4 to 9. Slots 0 to 3 are found by
     * their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatButton searchButton;
    public final LinearLayout vehicleSelectButton;
    public final AppCompatTextView subMessageText;
    private final CoordinatorLayout rootLayout;
    private final LinearLayout contentLayout;
    public final AppCompatSpinner monthSpinner;
    public final AppCompatSpinner yearSpinner;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final AppCompatTextView messageText;
    private JourneyCriteria viewModel;
    /**
     * Reads subMessageText and stores it as the vehicle's model. It does nothing when either the
     * view model or its vehicle is null.
     */
    private android.databinding.InverseBindingListener primaryTextCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String primaryTextViewModelVehicleModel = android.databinding.adapters.TextViewBindingAdapter.getTextString(subMessageText);
            JourneyCriteria viewModel = ActivityJourneyAnalysisBinding.this.viewModel;
            if (viewModel != null) {
                Vehicle viewModelVehicle = viewModel.getVehicle();
                boolean viewModelVehicleIsPresent = (viewModelVehicle) != null;
                if (viewModelVehicleIsPresent) {
                    viewModelVehicle.setModel(primaryTextViewModelVehicleModel);
                }
            }
        }
    };
    /**
     * Does the same for messageText, storing the text as the vehicle's plate.
     */
    private android.databinding.InverseBindingListener secondaryTextCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String secondaryTextViewModelVehiclePlate = android.databinding.adapters.TextViewBindingAdapter.getTextString(messageText);
            JourneyCriteria viewModel = ActivityJourneyAnalysisBinding.this.viewModel;
            if (viewModel != null) {
                Vehicle viewModelVehicle = viewModel.getVehicle();
                boolean viewModelVehicleIsPresent = (viewModelVehicle) != null;
                if (viewModelVehicleIsPresent) {
                    viewModelVehicle.setPlate(secondaryTextViewModelVehiclePlate);
                }
            }
        }
    };
    /**
     * Starts with all bits set so the binding counts as pending until the first executeBindings.
     * The constructor's invalidateAll then narrows this to 0x2.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.spnYear, 6);
        sViewsWithIds.put(R.id.spnMonth, 7);
        sViewsWithIds.put(R.id.btnSelectVehicle, 8);
        sViewsWithIds.put(R.id.btn_search_journey_analysis, 9);
    }

    public ActivityJourneyAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills 10 slots from root. The casts below rely on each slot holding the view type named
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.searchButton = (AppCompatButton) bindings[9];
        this.vehicleSelectButton = (LinearLayout) bindings[8];
        this.subMessageText = (AppCompatTextView) bindings[2];
        // The tags for slots 0 to 3 were only needed by mapBindings and are cleared once those
        // views are found.
        this.subMessageText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.monthSpinner = (AppCompatSpinner) bindings[7];
        this.yearSpinner = (AppCompatSpinner) bindings[6];
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarTitle = (TextView) bindings[5];
        this.messageText = (AppCompatTextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityJourneyAnalysisBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this exact layout tag is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/activity_journey_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJourneyAnalysisBinding(bindingComponent, view);
    }

    /**
     * Field id 0 marks bit 0x1 and returns true so a rebind follows. Every other field id is
     * ignored and returns false.
     */
    private boolean onChangeViewModel(JourneyCriteria object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only 0x2. This loses nothing, because the 0x2
            // path also rebinds the text that 0x1 would.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can only be set through setViewModel.
        return false;
    }

    public void setViewModel(JourneyCriteria viewModel) {
        // Registers the object in local field slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0. Passing null drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((JourneyCriteria) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives while binding runs
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelVehicleModel = null;
        String viewModelVehiclePlate = null;
        JourneyCriteria viewModel = this.viewModel;
        Vehicle viewModelVehicle = null;

        // Example: after setViewModel alone the flags are 0x1, so the text is updated but the
        // watchers are left alone. After invalidateAll the flags are 0x2, so both steps run.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelVehicle = viewModel.getVehicle();
            }

            // When the view model or its vehicle is null, both text views are set to null.
            if (viewModelVehicle != null) {
                viewModelVehicleModel = viewModelVehicle.getModel();
                viewModelVehiclePlate = viewModelVehicle.getPlate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subMessageText, viewModelVehicleModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelVehiclePlate);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watchers are reattached only on a full invalidate. Without them, edits in the
            // two text views would not reach the vehicle.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subMessageText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, primaryTextCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, secondaryTextCallback);
        }
    }
}
