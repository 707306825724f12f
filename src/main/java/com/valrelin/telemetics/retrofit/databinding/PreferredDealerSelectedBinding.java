/*
 * Fills the name, code, address and phone views of the activity_preferred_dealer_selected layout
 * from a DealerInfo. It also exposes a change-dealer button that this binding leaves unwired.
 * setDealer, or a change reported by the observed dealer, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and copies the dealer's
 * getters into the views. The first pass after construction comes from invalidateAll and also
 * attaches the inverse callback to the name view, so later edits to that view reach setDealerName.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvorix.onemobile.core.ui.AOMAllianzTextView;
import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer.DealerInfo;

public class PreferredDealerSelectedBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Public so that the screen can attach its own click handling; nothing here binds it.
     */
    public final AppCompatButton changeDealerButton;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout contentLayout;
    private final AOMAllianzTextView dealerNameText;
    private final AOMAllianzTextView dealerCodeText;
    private final AOMAllianzTextView addressText;
    private final AOMAllianzTextView phoneText;
    private final LinearLayout detailsLayout;
    private android.databinding.InverseBindingListener callback;
    private DealerInfo dealer;
    // bit 0: dealer changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        // Slots 7, 8 and 9 are filled by view id; slots 0 to 6 come from views tagged in the
        // layout.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.btnChangeDealer, 9);
    }

    public PreferredDealerSelectedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0, which setDealer registers the dealer in.
        super(bindingComponent, root, 1);
        // writes the edited name text back into the dealer
        this.callback = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String dealerNameTextName = android.databinding.adapters.TextViewBindingAdapter.getTextString(PreferredDealerSelectedBinding.this.dealerNameText);
                DealerInfo dealer = PreferredDealerSelectedBinding.this.dealer;
                // If no dealer has been set yet, the edited name is discarded.
                if ((dealer != null ? true : false)) {
                    dealer.setDealerName(dealerNameTextName);
                }
            }
        };
        // Replaced a few lines later by invalidateAll, which sets only the full-rebind bit.
        this.dirtyFlags = -1L;
        // Ten slots, indices 0 to 9, the last holding the change-dealer button.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.changeDealerButton = (AppCompatButton) bindings[9];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dealerNameText = (AOMAllianzTextView) bindings[2];
        this.dealerNameText.setTag(null);
        this.dealerCodeText = (AOMAllianzTextView) bindings[3];
        this.dealerCodeText.setTag(null);
        this.addressText = (AOMAllianzTextView) bindings[4];
        this.addressText.setTag(null);
        this.phoneText = (AOMAllianzTextView) bindings[5];
        this.phoneText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[6];
        this.detailsLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        this.toolbarTitle = (TextView) bindings[8];
        setRootTag(root);
        this.invalidateAll();
    }

    public static PreferredDealerSelectedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, causes a RuntimeException that includes the tag
        // found, so no binding is built over the wrong view tree.
        if (!"layout/activity_preferred_dealer_selected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreferredDealerSelectedBinding(bindingComponent, view);
    }

    /**
     * Reached through onFieldChange when the registered dealer reports a change. Field id 0 sets
     * the dealer bit and returns true; any other id is ignored and returns false.
     */
    private boolean onChangeDealer(DealerInfo dealer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public void setDealer(DealerInfo dealer) {
        // Registering in slot 0 replaces observation of any earlier dealer, so changes on this one
        // reach onFieldChange.
        this.updateRegistration(0, dealer);
        this.dealer = dealer;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDealer((DealerInfo) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed in one locked step, so a change arriving during the view
        // updates sets a fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DealerInfo dealer = this.dealer;
        String dealerFmobile = null;
        String dealerDcode = null;
        String dealerNameText = null;
        String dealerDaddr = null;
        // Either bit selects this branch. If dealer is null, the four strings stay null and every
        // view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (dealer != null) {
                dealerFmobile = dealer.getDealerPhone();
                dealerDaddr = dealer.getDealerAddress();
                dealerDcode = dealer.getDealerCode();
                dealerNameText = dealer.getDealerName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dealerNameText, dealerNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dealerCodeText, dealerDcode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, dealerDaddr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, dealerFmobile);
        }
        // For example, the first pass sees 0x2, so the texts are set and the watcher is attached.
        // A later setDealer leaves only 0x1, which refreshes the texts without adding the watcher
        // again.
        if ((dirtyFlags & 0x2L) != 0) {
            // attach the two-way binding listener only on a full rebind

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dealerNameText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment a flag is set until executeBindings clears it.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id with false, so the dealer reaches this binding only through
        // setDealer.
        return false;
    }
}
