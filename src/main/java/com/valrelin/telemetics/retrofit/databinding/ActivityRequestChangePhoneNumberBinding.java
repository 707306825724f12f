/*
 * Binds the change-phone-number screen's single input to a NewPhoneNumberModel in both directions.
 * The constructor maps the seven views by index and calls invalidateAll. The first executeBindings
 * then writes getPhoneNumber into editNewPhoneNumber and attaches phoneNumberListener, which sends
 * every edit to setPhoneNumber. setPresenter, and change notifications from the registered model,
 * set bit 0 of dirtyFlags and request a rebind. After construction, dirtyFlags is read and written
 * under synchronized(this).
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewPhoneNumberModel;

/**
 * Indices 0 to 2 are the views whose binding tags the constructor clears; indices 3 to 6 come from
 * sViewsWithIds.
 */
public class ActivityRequestChangePhoneNumberBinding extends ViewDataBinding {

    // Fields

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views that have an id but no binding expression, mapped to their binding index
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.inputLayoutNewPhoneNumber, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
    }

    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatButton btnSubmit;
    public final TextInputLayout inputLayoutNewPhoneNumber;
    public final AppCompatEditText editNewPhoneNumber;
    private final LinearLayout linearLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private NewPhoneNumberModel presenter;
    /**
     * Bit 0 marks a new or changed presenter, and bit 1 marks that the text watcher is not yet
     * attached. The -1 start is overwritten with 2 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ActivityRequestChangePhoneNumberBinding(DataBindingComponent bindingComponent,
                                                   View root) {
        // Reserves one observed-object slot, slot 0, for the presenter that setPresenter
        // registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.btnSubmit = (AppCompatButton) bindings[6];
        this.inputLayoutNewPhoneNumber = (TextInputLayout) bindings[5];
        this.editNewPhoneNumber = (AppCompatEditText) bindings[1];
        this.editNewPhoneNumber.setTag(null);
        this.linearLayout = (LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads editNewPhoneNumber's text and hands it to setPhoneNumber. While presenter is null, the
     * edit is dropped.
     */
    private InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String presenterPhoneNumberObject = TextViewBindingAdapter.getTextString(editNewPhoneNumber);
            NewPhoneNumberModel viewModel = presenter;

            if ((viewModel != null ? true : false)) {
                viewModel.setPhoneNumber(presenterPhoneNumberObject);
            }
        }
    };

    // Bind Method

    public static ActivityRequestChangePhoneNumberBinding bind(View bindView,
                                                               DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names the activity_request_change_phone_number layout; any
        // other tag, or none, raises a RuntimeException that reports it.
        if (!"layout/activity_request_change_phone_number_0".equals(bindView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + bindView.getTag());
        }
        return new ActivityRequestChangePhoneNumberBinding(bindingComponent, bindView);
    }

    /**
     * Only field id 0 marks bit 0 and returns true; any other field id leaves the input unchanged.
     */
    private boolean onChangePresenter(NewPhoneNumberModel presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Registers the presenter in slot 0 in place of any earlier one, sets bit 0 and schedules
     * executeBindings. A null presenter clears the input on the next pass.
     */
    public void setPresenter(NewPhoneNumberModel presenter) {

        this.updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((NewPhoneNumberModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change during the pass sets new
        // bits for a later pass, instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String presenterPhoneNumberObject = null;
        NewPhoneNumberModel presenter = this.presenter;

        // bit 0: presenter changed, bit 1: listener not yet attached
        if (((dirtyFlags & 3) != 0)) {

            // A null presenter leaves the value null, so the next pass writes null text into
            // editNewPhoneNumber.
            if (presenter != null) {
                presenterPhoneNumberObject = presenter.getPhoneNumber();
            }
        }
        if ((3 & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.editNewPhoneNumber, presenterPhoneNumberObject);
        }
        // Attaches the watcher only on a pass where bit 1 is set, which in this class comes from
        // invalidateAll, so model changes alone do not reattach it.
        if ((dirtyFlags & 2) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editNewPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneNumberListener);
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
            // Assigns 2 and drops bit 0, but the mask 3 above still rereads the presenter on that
            // pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so within this class the presenter can only be supplied
        // through setPresenter.
        return false;
    }
}
