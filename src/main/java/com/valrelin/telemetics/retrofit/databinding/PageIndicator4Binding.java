/*
 * Wraps the fourth page indicator layout, holding only its root LinearLayout and binding no data.
 * The constructor captures the root, tags it with this binding and schedules a pass that just
 * clears dirtyFlags. bind throws on any view not tagged with this layout's name.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class PageIndicator4Binding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id-based lookups, so the bindings array has one slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public PageIndicator4Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; nothing else is mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PageIndicator4Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or null tag throws instead of constructing.
        if ("layout/content_change_vehicle_page_indicator_4_0".equals(view.getTag())) {
            return new PageIndicator4Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; the pass only resets the pending flag.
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
            // Flags one pending pass and requests a rebind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
