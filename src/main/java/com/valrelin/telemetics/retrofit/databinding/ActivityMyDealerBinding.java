/*
 * Holds the views of a dealer-settings layout, namely a dealer text, four switches, a save button
 * and a toolbar, as final fields found in one walk of the view tree by mapBindings. The binding
 * holds no variables or observed fields, so it moves no data into or out of these views itself;
 * executeBindings just clears the pending flags. Callers obtain it through bind, which checks the
 * root's layout tag first.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;

public class ActivityMyDealerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is the view id, value the index in the bindings array; indexes 0 to 2 are missing
     * because those views carry binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.ll_setting_my_dealer, 5);
        sViewsWithIds.put(R.id.text_dealer, 6);
        sViewsWithIds.put(R.id.switch_ecall, 7);
        sViewsWithIds.put(R.id.switch_bcall, 8);
        sViewsWithIds.put(R.id.switch_dtc, 9);
        sViewsWithIds.put(R.id.appCompatTextView2, 10);
        sViewsWithIds.put(R.id.switch_maintenance, 11);
        sViewsWithIds.put(R.id.button_save_dealer_setting, 12);
    }

    /**
     * -1 has every bit set, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    // views
    public final AppCompatTextView appCompatTextView2;
    public final AppCompatButton buttonSaveDealerSetting;
    public final LinearLayout llSettingMyDealer;
    public final SwitchCompat switchBcall;
    public final SwitchCompat switchDtc;
    public final SwitchCompat switchEcall;
    public final SwitchCompat switchMaintenance;
    public final AppCompatTextView textDealer;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout1;
    private final LinearLayout linearLayout2;

    public ActivityMyDealerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Thirteen slots: the highest index in sViewsWithIds is 12, and index 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appCompatTextView2 = (AppCompatTextView) bindings[10];
        this.buttonSaveDealerSetting = (AppCompatButton) bindings[12];
        this.llSettingMyDealer = (LinearLayout) bindings[5];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tag once the view is mapped leaves the view's tag free for other use.
        this.coordinatorLayout.setTag(null);
        this.linearLayout1 = (LinearLayout) bindings[1];
        this.linearLayout1.setTag(null);
        this.linearLayout2 = (LinearLayout) bindings[2];
        this.linearLayout2.setTag(null);
        this.switchBcall = (SwitchCompat) bindings[8];
        this.switchDtc = (SwitchCompat) bindings[9];
        this.switchEcall = (SwitchCompat) bindings[7];
        this.switchMaintenance = (SwitchCompat) bindings[11];
        this.textDealer = (AppCompatTextView) bindings[6];
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarTitle = (TextView) bindings[4];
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
            // 0x1 is the only flag this binding uses; any nonzero value just means a pass is
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, since nothing is registered for observation.
        return false;
    }

    public static ActivityMyDealerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_dealer_0".equals(view.getTag())) {
            // Also throws when the tag is null; the message includes the tag so a mismatched
            // layout can be identified.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyDealerBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under the same lock that invalidateAll uses, so a concurrent
            // invalidation is either seen now or left pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are held, so every id is rejected.
        return false;
    }
}
