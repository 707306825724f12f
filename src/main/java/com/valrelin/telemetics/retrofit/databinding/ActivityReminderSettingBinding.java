/*
 * Binds the reminder-settings screen to a ReminderSettingsViewModel in both directions. The
 * constructor resolves every view through mapBindings and calls invalidateAll, which leaves bit 1
 * of dirtyFlags set. The first executeBindings pass therefore both fills the views and attaches
 * twelve text watchers. setReminderSettings, and change notifications from the registered model,
 * set bit 0 and request a rebind; executeBindings then reads six getters and writes each value
 * into two views, one input and one text view. When any of those twelve views is edited, its
 * InverseBindingListener pushes the text into the matching model setter, so each setter has two
 * views feeding it. After construction dirtyFlags is read and written only under
 * synchronized(this).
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
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.ReminderSettingsViewModel;

/**
 * Indices 0 to 13 of the mapped array are the views whose binding tags the constructor clears.
 * Indices 14 to 34 are the id-only views registered in sViewsWithIds.
 */
public class ActivityReminderSettingBinding extends ViewDataBinding {

    // Fields

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns, so id-only
     * views can be found without a binding tag. The static block below fills it once, when the
     * class loads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views that have an id but no binding expression, mapped to their binding index
    static {
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
        sViewsWithIds.put(R.id.btnReminderSwitch, 16);
        sViewsWithIds.put(R.id.textWarnOdometerSetting, 17);
        sViewsWithIds.put(R.id.appCompatTextView, 18);
        sViewsWithIds.put(R.id.lblWrongLastDate, 19);
        sViewsWithIds.put(R.id.btnClearDate, 20);
        sViewsWithIds.put(R.id.errorLastDate, 21);
        sViewsWithIds.put(R.id.lblWrongLastDistance, 22);
        sViewsWithIds.put(R.id.errorLastDistance, 23);
        sViewsWithIds.put(R.id.lblWrongMaintenanceInterval, 24);
        sViewsWithIds.put(R.id.appCompatTextView5, 25);
        sViewsWithIds.put(R.id.errorIntervalMonths, 26);
        sViewsWithIds.put(R.id.lblWrongMileageInterval, 27);
        sViewsWithIds.put(R.id.errorIntervalKM, 28);
        sViewsWithIds.put(R.id.lblWrongDayReminder, 29);
        sViewsWithIds.put(R.id.errorDaysBefore, 30);
        sViewsWithIds.put(R.id.lblWrongMileageReminder, 31);
        sViewsWithIds.put(R.id.errorKMBefore, 32);
        sViewsWithIds.put(R.id.btnUpdateReminderSetting, 33);
        sViewsWithIds.put(R.id.btnEditReminderSetting, 34);
    }

    public final AppCompatTextView appCompatTextView;
    public final AppCompatTextView appCompatTextView5;
    public final ImageView btnClearDate;
    public final AppCompatButton btnEditReminderSetting;
    public final SwitchCompat reminderSwitch;
    public final AppCompatButton btnUpdateReminderSetting;
    public final EditText lastDateInput;
    public final EditText lastDistanceInput;
    public final EditText maintenanceIntervalInput;
    public final EditText mileageIntervalInput;
    public final AppCompatEditText daysBeforeInput;
    public final AppCompatEditText kmBeforeInput;
    public final AppCompatTextView errorDaysBefore;
    public final AppCompatTextView errorIntervalKm;
    public final AppCompatTextView errorIntervalMonths;
    public final AppCompatTextView errorKmBefore;
    public final AppCompatTextView errorLastDate;
    public final AppCompatTextView errorLastDistance;
    public final TextInputLayout inputLayoutDaysBefore;
    public final TextInputLayout inputLayoutLastDate;
    public final TextInputLayout inputLayoutLastDistance;
    public final TextInputLayout inputLayoutIntervalMonths;
    public final TextInputLayout inputLayoutIntervalKm;
    public final TextInputLayout inputLayoutKmBefore;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout;
    public final AppCompatTextView textLastDate;
    public final AppCompatTextView textLastDistance;
    public final AppCompatTextView textIntervalKm;
    public final AppCompatTextView textIntervalMonths;
    public final AppCompatTextView textDaysBefore;
    public final AppCompatTextView textKmBefore;
    public final AppCompatTextView textWarnOdometerSetting;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * The current view model, or null. executeBindings and all twelve listeners read it; while it
     * is null, edits are dropped and a rebind writes null text into the bound views.
     */
    private ReminderSettingsViewModel reminderSettings;
    /**
     * Bit 0 marks a new or changed view model, and bit 1 marks that the text watchers still need
     * attaching. The -1 start is replaced by 2 when the constructor calls invalidateAll, so the
     * first pass runs both the value branch and the watcher branch of executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityReminderSettingBinding(DataBindingComponent bindingComponent,
                                          View root) {
        // The final 1 reserves one observed-object slot: slot 0, which setReminderSettings
        // registers the model in and onFieldChange reads back.
        super(bindingComponent, root, 1);
        // 35 sizes the array to hold indices 0 to 34. Each field below is cast from a fixed slot,
        // so a layout change that moves a view must also move the index used here.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.appCompatTextView = (AppCompatTextView) bindings[18];
        this.appCompatTextView5 = (AppCompatTextView) bindings[25];
        this.btnClearDate = (ImageView) bindings[20];
        this.btnEditReminderSetting = (AppCompatButton) bindings[34];
        this.reminderSwitch = (SwitchCompat) bindings[16];
        this.btnUpdateReminderSetting = (AppCompatButton) bindings[33];
        this.lastDateInput = (EditText) bindings[10];
        // Clears the binding tag that mapBindings used to locate this view. The id-only views
        // assigned above are left untouched.
        this.lastDateInput.setTag(null);
        this.lastDistanceInput = (EditText) bindings[8];
        this.lastDistanceInput.setTag(null);
        this.maintenanceIntervalInput = (EditText) bindings[6];
        this.maintenanceIntervalInput.setTag(null);
        this.mileageIntervalInput = (EditText) bindings[12];
        this.mileageIntervalInput.setTag(null);
        this.daysBeforeInput = (AppCompatEditText) bindings[2];
        this.daysBeforeInput.setTag(null);
        this.kmBeforeInput = (AppCompatEditText) bindings[4];
        this.kmBeforeInput.setTag(null);
        this.errorDaysBefore = (AppCompatTextView) bindings[30];
        this.errorIntervalKm = (AppCompatTextView) bindings[28];
        this.errorIntervalMonths = (AppCompatTextView) bindings[26];
        this.errorKmBefore = (AppCompatTextView) bindings[32];
        this.errorLastDate = (AppCompatTextView) bindings[21];
        this.errorLastDistance = (AppCompatTextView) bindings[23];
        this.inputLayoutDaysBefore = (TextInputLayout) bindings[29];
        this.inputLayoutLastDate = (TextInputLayout) bindings[19];
        this.inputLayoutLastDistance = (TextInputLayout) bindings[22];
        this.inputLayoutIntervalMonths = (TextInputLayout) bindings[24];
        this.inputLayoutIntervalKm = (TextInputLayout) bindings[27];
        this.inputLayoutKmBefore = (TextInputLayout) bindings[31];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[13];
        this.linearLayout.setTag(null);
        this.textLastDate = (AppCompatTextView) bindings[9];
        this.textLastDate.setTag(null);
        this.textLastDistance = (AppCompatTextView) bindings[7];
        this.textLastDistance.setTag(null);
        this.textIntervalKm = (AppCompatTextView) bindings[5];
        this.textIntervalKm.setTag(null);
        this.textIntervalMonths = (AppCompatTextView) bindings[11];
        this.textIntervalMonths.setTag(null);
        this.textDaysBefore = (AppCompatTextView) bindings[1];
        this.textDaysBefore.setTag(null);
        this.textKmBefore = (AppCompatTextView) bindings[3];
        this.textKmBefore.setTag(null);
        this.textWarnOdometerSetting = (AppCompatTextView) bindings[17];
        this.toolbar = (Toolbar) bindings[14];
        this.toolbarTitle = (TextView) bindings[15];
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // Sets dirtyFlags to 2 and schedules the first executeBindings, which attaches the text
        // watchers. Without it, no edit would ever reach the model.
        invalidateAll();
    }

    /**
     * Copies lastDateInput's text into setDate. An edit made while no view model is set is
     * dropped, not queued. Reading reminderSettings once into a local keeps the null check and the
     * call on the same object.
     */
    private InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(lastDateInput);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setDate(textStateData);
            }
        }
    };
    /**
     * Sends lastDistanceInput's text to setDistance and, like the listener above, drops the edit
     * while there is no view model. eighthFieldListener feeds the same setter from
     * textLastDistance, so the model keeps whichever of the two changed last.
     */
    private InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(lastDistanceInput);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setDistance(textStateData);
            }
        }
    };
    /**
     * Sends maintenanceIntervalInput's text to setMonth, the same value executeBindings reads from
     * getMonth and puts into this field.
     */
    private InverseBindingListener thirdFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(maintenanceIntervalInput);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setMonth(textStateData);
            }
        }
    };
    /**
     * Sends mileageIntervalInput's text to setMileage, matching the getMileage value written into
     * it.
     */
    private InverseBindingListener fourthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(mileageIntervalInput);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setMileage(textStateData);
            }
        }
    };
    /**
     * Sends daysBeforeInput's text to setDaysBefore. eleventhFieldListener feeds the same setter
     * from textDaysBefore.
     */
    private InverseBindingListener fifthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(daysBeforeInput);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setDaysBefore(textStateData);
            }
        }
    };
    /**
     * Sends kmBeforeInput's text to setKmBefore. twelfthFieldListener feeds the same setter from
     * textKmBefore.
     */
    private InverseBindingListener sixthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(kmBeforeInput);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setKmBefore(textStateData);
            }
        }
    };
    private InverseBindingListener seventhFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // textLastDate feeds the same setDate as lastDateInput, so whichever of the two
            // changed last sets the value.
            String textStateData = TextViewBindingAdapter.getTextString(textLastDate);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setDate(textStateData);
            }
        }
    };
    /**
     * textLastDistance is filled from getDistance and writes back through setDistance, so it
     * shares one model value with lastDistanceInput.
     */
    private InverseBindingListener eighthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(textLastDistance);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setDistance(textStateData);
            }
        }
    };
    private InverseBindingListener ninthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // textIntervalKm writes to setMonth, matching the value executeBindings
            // puts into it. In the same way, textIntervalMonths below writes to
            // setMileage.
            String textStateData = TextViewBindingAdapter.getTextString(textIntervalKm);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setMonth(textStateData);
            }
        }
    };
    private InverseBindingListener tenthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(textIntervalMonths);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setMileage(textStateData);
            }
        }
    };
    /**
     * textDaysBefore writes to setDaysBefore, the same setter daysBeforeInput uses.
     */
    private InverseBindingListener eleventhFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(textDaysBefore);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setDaysBefore(textStateData);
            }
        }
    };
    /**
     * textKmBefore writes to setKmBefore, the same setter kmBeforeInput uses.
     */
    private InverseBindingListener twelfthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textStateData = TextViewBindingAdapter.getTextString(textKmBefore);
            ReminderSettingsViewModel viewModel = reminderSettings;

            if ((viewModel != null ? true : false)) {
                viewModel.setKmBefore(textStateData);
            }
        }
    };

    // Bind Method

    public static ActivityReminderSettingBinding bind(View bindView,
                                                      DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names the activity_reminder_setting layout. Any other
        // view, including one with no tag, raises a RuntimeException that reports the tag it
        // found.
        if (!"layout/activity_reminder_setting_0".equals(bindView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + bindView.getTag());
        }
        return new ActivityReminderSettingBinding(bindingComponent, bindView);
    }

    /**
     * Only field id 0 sets bit 0 and returns true. A notification with any other field id returns
     * false and leaves the views as they are until something else triggers a rebind.
     */
    private boolean onChangeReminderSettings(ReminderSettingsViewModel reminderSettings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Replaces the view model, sets bit 0 and schedules a rebind. Passing null is accepted: the
     * next pass writes null text into the twelve views, and the listeners stop forwarding edits.
     */
    public void setReminderSettings(ReminderSettingsViewModel reminderSettings) {

        // Moves observed slot 0 to the new model before the field is assigned, so change
        // notifications from the previous model no longer reach onFieldChange.
        this.updateRegistration(0, reminderSettings);
        this.reminderSettings = reminderSettings;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies this binding's own observers under property id 2. The views themselves change
        // only when the scheduled executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so every other localFieldId is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeReminderSettings((ReminderSettingsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being written then sets fresh bits and gets its own pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local holds the getter it is read from, not what its name says. ...DaysBefore holds
        // getDate, ...EnableReminderAlertEvery holds getDistance, and ...ServiceInterval
        // holds getMonth. ...ServiceIntervalReadings holds getMileage, and
        // ...LastService holds getDaysBefore.
        String reminderSettingsEnableReminderAlertEvery = null;
        String reminderSettingsLastService = null;
        String reminderSettingsKmBefore = null;
        String reminderSettingsServiceInterval = null;
        ReminderSettingsViewModel reminderSettings = this.reminderSettings;
        String reminderSettingsServiceIntervalReadings = null;
        String reminderSettingsDaysBefore = null;

        // bit 0: view model changed, bit 1: listeners not yet attached
        if (((dirtyFlags & 3) != 0)) {

            // With no view model every local stays null, and the writes below put null text into
            // all twelve views.
            if (reminderSettings != null) {
                reminderSettingsServiceIntervalReadings = reminderSettings.getMileage();
                reminderSettingsDaysBefore = reminderSettings.getDate();
                reminderSettingsKmBefore = reminderSettings.getKmBefore();
                reminderSettingsEnableReminderAlertEvery = reminderSettings.getDistance();
                reminderSettingsServiceInterval = reminderSettings.getMonth();
                reminderSettingsLastService = reminderSettings.getDaysBefore();
            }
        }
        // Runs for either bit. After setReminderSettings the flags are 1, so values are rewritten
        // but the watchers are not attached again; on the first pass the flags are 2, so values
        // are written here and the watchers are attached below. TextViewBindingAdapter.setText
        // skips a write whose text already matches, which keeps a listener's own update from
        // echoing back.
        if ((3 & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.lastDateInput, reminderSettingsDaysBefore);
            TextViewBindingAdapter.setText(this.lastDistanceInput, reminderSettingsEnableReminderAlertEvery);
            TextViewBindingAdapter.setText(this.maintenanceIntervalInput, reminderSettingsServiceInterval);
            TextViewBindingAdapter.setText(this.mileageIntervalInput, reminderSettingsServiceIntervalReadings);
            TextViewBindingAdapter.setText(this.daysBeforeInput, reminderSettingsLastService);
            TextViewBindingAdapter.setText(this.kmBeforeInput, reminderSettingsKmBefore);
            TextViewBindingAdapter.setText(this.textLastDate, reminderSettingsDaysBefore);
            TextViewBindingAdapter.setText(this.textLastDistance, reminderSettingsEnableReminderAlertEvery);
            TextViewBindingAdapter.setText(this.textIntervalKm, reminderSettingsServiceInterval);
            TextViewBindingAdapter.setText(this.textIntervalMonths, reminderSettingsServiceIntervalReadings);
            TextViewBindingAdapter.setText(this.textDaysBefore, reminderSettingsLastService);
            TextViewBindingAdapter.setText(this.textKmBefore, reminderSettingsKmBefore);
        }
        // Only bit 1 attaches the watchers, and in this class that bit comes from invalidateAll.
        // Each view therefore gets its listener on an invalidate pass, not on every model change.
        if ((dirtyFlags & 2) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.lastDateInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.lastDistanceInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.maintenanceIntervalInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thirdFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.mileageIntervalInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fourthFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.daysBeforeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fifthFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.kmBeforeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, sixthFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.textLastDate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, seventhFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.textLastDistance, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, eighthFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.textIntervalKm, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, ninthFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.textIntervalMonths, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tenthFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.textDaysBefore, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, eleventhFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.textKmBefore, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, twelfthFieldListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from the moment any bit is set until executeBindings takes the snapshot
            // and zeroes the field.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, which discards bit 0. The mask 3 in
            // executeBindings still rereads the model, so no pending value is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the generic variable path cannot set the view model;
        // within this class, setReminderSettings is the only way in.
        return false;
    }
}
