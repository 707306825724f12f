/*
 * Holds the views of the activity_preferred_dealer_list layout: the toolbar, title, search field,
 * clear button and dealer list, exposed as public fields for the calling screen to wire up. There
 * are no bound variables and no observed fields. The invalidateAll, requestRebind and
 * executeBindings cycle still runs, but it only moves the dirty flag and writes nothing to any
 * view.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;

public class PreferredDealerListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageButton clearSearchButton;
    public final ListView dealerList;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final AppCompatEditText searchEditText;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout contentLayout;
    private long dirtyFlags;

    static {
        // Slots 2 to 6 are filled by view id; slots 0 and 1 are the coordinator and content
        // layouts, which are tagged in the layout.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.txtSearch, 4);
        sViewsWithIds.put(R.id.btnClearSearch, 5);
        sViewsWithIds.put(R.id.listViewDealer, 6);
    }

    public PreferredDealerListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Seven slots, indices 0 to 6; the casts below assume each slot holds the listed widget
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.clearSearchButton = (AppCompatImageButton) bindings[5];
        this.dealerList = (ListView) bindings[6];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        this.searchEditText = (AppCompatEditText) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    public static PreferredDealerListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws
        // RuntimeException with the tag found.
        if (!"layout/activity_preferred_dealer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreferredDealerListBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so every change report returns false and marks nothing
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    // no bound variables: only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit keeps hasPendingBindings true until the next executeBindings clears
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; every call returns false.
        return false;
    }
}
