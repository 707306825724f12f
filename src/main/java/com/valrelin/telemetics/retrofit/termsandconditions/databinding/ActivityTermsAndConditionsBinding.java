/*
 * Binds the terms-and-conditions layout to a TermsAndConditionsModel. The constructor pulls nine
 * views out of the inflated tree into fixed slots, clears the binding tags, and calls
 * invalidateAll() to schedule a first pass. setViewModel() registers the model as observed slot 0,
 * so later property changes reach onFieldChange() and then onChangeViewModel(), which sets dirty
 * bit 0x1. executeBindings() takes and clears the dirty flags under the object lock. It then shows
 * contentLayout only when the model reports accepted. dirtyFlags is the only state shared between
 * the setter, change callbacks and the binding pass, and every access to it is synchronized on
 * this.
 */
package com.valrelin.telemetics.retrofit.termsandconditions.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.termsandconditions.viewmodel.TermsAndConditionsModel;

public class ActivityTermsAndConditionsBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings() receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slot indexes in the bindings array; slots 0 to 2 (root, footer and content)
     * are found through their tags instead.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.toolbar_title, 4);
        viewsWithIds.put(R.id.webView, 5);
        viewsWithIds.put(R.id.btnDecline, 6);
        viewsWithIds.put(R.id.btnDivider, 7);
        viewsWithIds.put(R.id.btnAccept, 8);
    }


    public final AppCompatButton btnAccept;
    public final AppCompatButton btnDecline;
    public final View btnDivider;
    private final LinearLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    private final LinearLayout footerLayout;
    /**
     * Bit 0x1 means the view model changed and 0x4 means invalidate all; executeBindings() adds 0x8 or 0x10.
     * Starting at -1 leaves every bit dirty until the first pass.
     */
    private long dirtyFlags = -1L;
    private TermsAndConditionsModel viewModel;

    public ActivityTermsAndConditionsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching the single slot 0 used by
        // updateRegistration().
        super(bindingComponent, root, 1);
        // The array holds 9 slots, indexes 0 to 8, which the casts below read by position.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings() used to locate this view; the same is
        // done for footerLayout and contentLayout.
        this.coordinatorLayout.setTag(null);
        this.btnAccept = (AppCompatButton) bindings[8];
        this.btnDecline = (AppCompatButton) bindings[6];
        this.btnDivider = (View) bindings[7];
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarTitle = (TextView) bindings[4];
        this.webView = (WebView) bindings[5];
        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // Forces a first pass, so contentLayout visibility is applied even before any model is
        // set.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the model dirty; any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(TermsAndConditionsModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public final WebView webView;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 makes this true until the first executeBindings() clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static ActivityTermsAndConditionsBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws.
        if ("layout/activity_terms_and_conditions_0".equals(root.getTag())) {
            return new ActivityTermsAndConditionsBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x4 replaces pending bits; 0x4 lies inside the 0x5 mask
            // tested in executeBindings().
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * A null model is allowed; executeBindings() then treats accepted as false and hides contentLayout.
     */
    public void setViewModel(TermsAndConditionsModel ViewModel) {
        // Moves observation in slot 0 to the new model, so changes from a previous model stop
        // arriving.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings() to pick up the 0x1 bit set above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered in setViewModel(); no other slot exists.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TermsAndConditionsModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and zeroing the field under the lock means changes that arrive during
        // this pass set fresh bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean flag = false;
        int viewModelAcceptedContentLayoutAndroidViewVISIBLEContentLayoutAndroidViewGONE = 0;
        TermsAndConditionsModel viewModel = this.viewModel;

        // Example: after invalidateAll() the flags are 0x4, and 0x4 & 0x5 is nonzero; with no
        // model, flag stays false and the view becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            if (viewModel != null) {
                flag = viewModel.isAccepted();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (flag) {
                    // 0x10 and 0x8 record which branch was taken; nothing later in this method
                    // reads them.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            viewModelAcceptedContentLayoutAndroidViewVISIBLEContentLayoutAndroidViewGONE = flag ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.contentLayout.setVisibility(viewModelAcceptedContentLayoutAndroidViewVISIBLEContentLayoutAndroidViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can only be supplied through setViewModel().
        return false;
    }
}
