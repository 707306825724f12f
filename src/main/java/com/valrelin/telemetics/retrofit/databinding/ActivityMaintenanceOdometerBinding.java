/*
 * Connects an odometer text field to an OdometerViewModel in both directions and exposes the
 * screen's other views as fields. setViewModel registers the model in observed slot 0, sets flag
 * 0x1 and requests a rebind; executeBindings then copies the model's odometer string into the
 * field. Edits go the other way through odometerCallback, which the text watcher calls and which
 * writes the field's text back with setOdometer. The watcher is attached only on a full pass, so
 * invalidateAll must run, as the constructor does, before typing can reach the model.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;

public class ActivityMaintenanceOdometerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.ll_current_odometer, 5);
        sViewsWithIds.put(R.id.til_current_odometer, 6);
        sViewsWithIds.put(R.id.errorCurrentOdometer, 7);
        sViewsWithIds.put(R.id.btnUpdate, 8);
    }

    // views
    public final AppCompatButton btnUpdate;
    public final AppCompatTextView errorCurrentOdometer;
    public final LinearLayout llCurrentOdometer;
    public final TextInputLayout tilCurrentOdometer;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    // variables
    private com.valrelin.telemetics.retrofit.ui.setting_main.maintenance.OdometerViewModel viewModel;
    // listeners
    private InverseBindingListener odometerCallback;

    // 0x1: view model changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout;
    public final AppCompatEditText odometerEditText;

    public ActivityMaintenanceOdometerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the one updateRegistration uses for the view model.
        super(bindingComponent, root, 1);
        // The callback must exist before invalidateAll schedules the first pass, because that pass
        // hands it to the text watcher.
        odometerCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.odometer
                String callbackArg_0 = TextViewBindingAdapter.getTextString(odometerEditText);
                // localize variables for thread safety
                com.valrelin.telemetics.retrofit.ui.setting_main.maintenance.OdometerViewModel viewModel = ActivityMaintenanceOdometerBinding.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // If no model is set yet, the typed text is dropped rather than stored anywhere.
                if (viewModelJavaLangObjectNull) {
                    viewModel.setOdometer((callbackArg_0));
                }
            }
        };
        // Nine slots: 0 to 2 (root, edit text, inner layout) are found by tag, 3 to 8 by the ids
        // mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnUpdate = (AppCompatButton) bindings[8];
        this.errorCurrentOdometer = (AppCompatTextView) bindings[7];
        this.llCurrentOdometer = (LinearLayout) bindings[5];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.tilCurrentOdometer = (TextInputLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarTitle = (TextView) bindings[4];
        this.odometerEditText = (AppCompatEditText) bindings[1];
        this.odometerEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x2 passes both tests in
            // executeBindings: with flags 0x2, 0x2 & 0x3 is nonzero so the text is set, and 0x2 &
            // 0x2 is nonzero so the watcher is attached.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.maintenance.OdometerViewModel viewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other field id returns false and leaves the
        // flags unchanged.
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

    public void setViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.maintenance.OdometerViewModel viewModel) {
        // Moves the observer registration for slot 0 to the new model before storing it, so change
        // notifications from the previous model stop driving this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets only 0x1, so the next pass refreshes the text but does not set up the watcher
            // again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, so every other localFieldId returns false.
                return onChangeViewModel(((com.valrelin.telemetics.retrofit.ui.setting_main.maintenance.OdometerViewModel) object), fieldId);
        }
        return false;
    }

    public static ActivityMaintenanceOdometerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_maintenance_odometer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMaintenanceOdometerBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelOdometer = null;
        com.valrelin.telemetics.retrofit.ui.setting_main.maintenance.OdometerViewModel viewModel = this.viewModel;
        // Either a new model (0x1) or a full pass (0x2) refreshes the text; for example flags 0x1
        // give 0x1 & 0x3 = 1, so the field shows viewModel.getOdometer(), or null when no model is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null ? viewModel.odometer : null
            viewModelOdometer = (viewModel != null) ? viewModel.getOdometer() : null;
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // writing back a value that came from the field itself does not fire the watcher
            // again.
            TextViewBindingAdapter.setText(this.odometerEditText, viewModelOdometer);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.odometerEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, odometerCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can be set only through setViewModel.
        return false;
    }
}
