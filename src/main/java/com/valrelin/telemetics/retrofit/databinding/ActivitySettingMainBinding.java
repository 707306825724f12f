/*
 * Maps the settings menu layout's views into public fields so the screen can reach them directly;
 * the layout has no bound variables or expressions. The constructor resolves all 24 slots through
 * mapBindings, clears the tags on the two container views and calls invalidateAll. executeBindings
 * has nothing to write and only clears dirtyFlags. A rebind therefore just ends the pending state
 * that hasPendingBindings reports.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;

/**
 * Indices 0 and 1 are the root CoordinatorLayout and contentLayout; indices 2 to 23 are the
 * id-only views listed in sViewsWithIds.
 */
public class ActivitySettingMainBinding extends ViewDataBinding {

    // Fields

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the mapped array; the static block fills it
     * once, when the class loads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views that have an id but no binding expression, mapped to their binding index
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.ivProfile, 4);
        sViewsWithIds.put(R.id.circularProfile, 5);
        sViewsWithIds.put(R.id.cameraIcon, 6);
        sViewsWithIds.put(R.id.nameText, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.settings_scroll_view, 10);
        sViewsWithIds.put(R.id.ll_setting_my_profile, 11);
        sViewsWithIds.put(R.id.ic_profile_warning, 12);
        sViewsWithIds.put(R.id.ll_setting_my_vehicle, 13);
        sViewsWithIds.put(R.id.ic_vehicle_warning, 14);
        sViewsWithIds.put(R.id.ll_setting_my_dealer, 15);
        sViewsWithIds.put(R.id.ll_setting_maintenance, 16);
        sViewsWithIds.put(R.id.ll_setting_language, 17);
        sViewsWithIds.put(R.id.ll_setting_change_password, 18);
        sViewsWithIds.put(R.id.ll_setting_change_vehicle, 19);
        sViewsWithIds.put(R.id.ll_setting_change_phone_number, 20);
        sViewsWithIds.put(R.id.ll_setting_terms_and_conditions, 21);
        sViewsWithIds.put(R.id.ll_setting_logout, 22);
        sViewsWithIds.put(R.id.text_build_version, 23);
    }

    public final AppCompatImageView cameraIcon;
    public final AppCompatImageView circularProfile;
    public final ImageView icProfileWarning;
    public final ImageView icVehicleWarning;
    public final AppCompatImageView ivProfile;
    public final LinearLayout llSettingChangePassword;
    public final LinearLayout llSettingChangePhoneNumber;
    public final LinearLayout llSettingChangeVehicle;
    public final LinearLayout llSettingLanguage;
    public final LinearLayout llSettingLogout;
    public final LinearLayout llSettingMaintenance;
    public final LinearLayout llSettingMyDealer;
    public final LinearLayout llSettingMyProfile;
    public final LinearLayout llSettingMyVehicle;
    public final LinearLayout llSettingTermsAndConditions;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout contentLayout;
    public final TextView nameText;
    public final ScrollView settingsScrollView;
    public final TextView textBuildVersion;
    public final TextView textView2;
    public final TextView textView3;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * Any nonzero value means a rebind is pending. The -1 start is replaced by 1 in the
     * constructor's invalidateAll, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivitySettingMainBinding(DataBindingComponent bindingComponent,
                                      View root) {
        // Zero observed-object slots: there is no model to register, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // 24 sizes the array for indices 0 to 23. Each cast below relies on the view at that index
        // having the stated type.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.cameraIcon = (AppCompatImageView) bindings[6];
        this.circularProfile = (AppCompatImageView) bindings[5];
        this.icProfileWarning = (ImageView) bindings[12];
        this.icVehicleWarning = (ImageView) bindings[14];
        this.ivProfile = (AppCompatImageView) bindings[4];
        this.llSettingChangePassword = (LinearLayout) bindings[18];
        this.llSettingChangePhoneNumber = (LinearLayout) bindings[20];
        this.llSettingChangeVehicle = (LinearLayout) bindings[19];
        this.llSettingLanguage = (LinearLayout) bindings[17];
        this.llSettingLogout = (LinearLayout) bindings[22];
        this.llSettingMaintenance = (LinearLayout) bindings[16];
        this.llSettingMyDealer = (LinearLayout) bindings[15];
        this.llSettingMyProfile = (LinearLayout) bindings[11];
        this.llSettingMyVehicle = (LinearLayout) bindings[13];
        this.llSettingTermsAndConditions = (LinearLayout) bindings[21];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the binding tag mapBindings used to find the root; contentLayout's tag is cleared
        // the same way just below.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.settingsScrollView = (ScrollView) bindings[10];
        this.textBuildVersion = (TextView) bindings[23];
        this.textView2 = (TextView) bindings[8];
        this.textView3 = (TextView) bindings[9];
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    // Bind Method

    public static ActivitySettingMainBinding bind(View bindView,
                                                  DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names the activity_setting_main layout; any other tag, or
        // none, raises a RuntimeException that reports it.
        if (!"layout/activity_setting_main_0".equals(bindView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + bindView.getTag());
        }
        return new ActivitySettingMainBinding(bindingComponent, bindView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are ever registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. With no expressions in the layout there is no
        // view to update, so the snapshot goes unused.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the scheduled executeBindings zeroes the flags.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // executeBindings never tests individual bits, so any nonzero value would do; 1 marks
            // the binding pending until the scheduled pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares no variables to set.
        return false;
    }
}
