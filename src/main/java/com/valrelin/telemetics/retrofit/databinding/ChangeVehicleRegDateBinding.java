/*
 * Holds a layout with a root LinearLayout and one label found by id, with no bound variables or
 * expressions. The constructor maps two slots. bind accepts only a view tagged with this layout's
 * name and throws otherwise. dirtyFlags records only whether a pass is pending.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;

public class ChangeVehicleRegDateBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the label's id to slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final AppCompatTextView regDateLabel;
    public final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.lblRegDate, 1);
    }

    public ChangeVehicleRegDateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so nothing is registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.regDateLabel = (AppCompatTextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ChangeVehicleRegDateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws with the tag in the message.
        if ("layout/content_change_vehicle_4_0".equals(view.getTag())) {
            return new ChangeVehicleRegDateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the pending flag.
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
            // Replaces the initial -1 with 1 and schedules a pass, which executeBindings clears.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and always returns false.
        return false;
    }
}
