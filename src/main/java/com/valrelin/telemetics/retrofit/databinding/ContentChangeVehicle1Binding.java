/*
 * Binds a layout whose only mapped view is its root LinearLayout. The binding observes no model,
 * so executeBindings only clears the dirty flags and never touches a view.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ContentChangeVehicle1Binding extends android.databinding.ViewDataBinding {
    public final LinearLayout linearLayout;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ContentChangeVehicle1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observed-field slots, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0);
        // Uses a one-slot array: slot 0 is the root, and with no id map no other view in the
        // layout is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContentChangeVehicle1Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Requires the root tag "layout/content_change_vehicle_1_0"; any other tag, or no tag,
        // throws.
        if (!"layout/content_change_vehicle_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentChangeVehicle1Binding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true from here until executeBindings zeroes the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
