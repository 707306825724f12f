/*
 * Wraps the second page indicator layout, capturing just its root LinearLayout and binding no
 * data. Construction tags the root with this binding and schedules a pass, and that pass only
 * clears dirtyFlags. bind refuses views whose tag is not this layout's.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class PageIndicator2Binding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No view ids to map, so only slot 0 is used.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public PageIndicator2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is zero, so no observable is registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PageIndicator2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws with that tag in the message.
        if ("layout/content_change_vehicle_page_indicator_2_0".equals(view.getTag())) {
            return new PageIndicator2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag, since no view holds a bound value.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Marks one pending pass and requests it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
