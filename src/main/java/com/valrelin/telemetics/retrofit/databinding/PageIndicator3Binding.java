/*
 * Wraps the third page indicator layout. Only the root LinearLayout is captured, with no variables
 * or observed fields. The constructor schedules one binding pass through invalidateAll, which
 * clears dirtyFlags and changes no view. bind accepts only a view whose tag names this layout.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class PageIndicator3Binding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child views are looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public PageIndicator3Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a single slot with the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PageIndicator3Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, ends in a RuntimeException.
        if ("layout/content_change_vehicle_page_indicator_3_0".equals(view.getTag())) {
            return new PageIndicator3Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole pass; hasPendingBindings then returns false.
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
            // Sets the pending flag to 1 and asks for a rebind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
