/*
 * Binds a layout with a toolbar and two selectable rows, each a row layout with an image button,
 * and exposes those views as final fields. The constructor walks the root once through
 * mapBindings, stores each view by its array index, tags the root and schedules a first pass. The
 * binding holds no variables or observed fields, so executeBindings only clears the dirty flags
 * and writes nothing to the views.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;

public class ActivityLanguageSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; indexes 0 to 2 are left out because
     * those views are found by tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.ll_setting_english, 5);
        sViewsWithIds.put(R.id.cb_setting_english, 6);
        sViewsWithIds.put(R.id.ll_setting_chinese, 7);
        sViewsWithIds.put(R.id.cb_setting_chinese, 8);
    }

    // views
    public final AppCompatImageButton cbSettingChinese;
    public final AppCompatImageButton cbSettingEnglish;
    public final LinearLayout llSettingChinese;
    public final LinearLayout llSettingEnglish;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout1;
    private final LinearLayout linearLayout2;

    /**
     * Starts at -1 so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x1.
     */
    private long dirtyFlags = -1;

    public ActivityLanguageSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to register.
        super(bindingComponent, root, 0);
        // The size 9 is one more than the highest index used, 8, so every slot from sViewsWithIds
        // and the three tagged views fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cbSettingChinese = (AppCompatImageButton) bindings[8];
        this.cbSettingEnglish = (AppCompatImageButton) bindings[6];
        this.llSettingChinese = (LinearLayout) bindings[7];
        this.llSettingEnglish = (LinearLayout) bindings[5];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout1 = (LinearLayout) bindings[1];
        this.linearLayout1.setTag(null);
        this.linearLayout2 = (LinearLayout) bindings[2];
        this.linearLayout2.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarTitle = (TextView) bindings[4];
        // Records this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings resets the flags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityLanguageSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag also fails here, since equals on the literal returns false for null, and
        // the thrown message shows the tag actually found.
        if (!"layout/activity_language_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLanguageSettingBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a flag set by another thread after the clear
            // stays pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding holds no variable.
        return false;
    }
}
