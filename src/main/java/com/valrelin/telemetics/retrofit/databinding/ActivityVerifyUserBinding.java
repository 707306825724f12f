/*
 * Keeps the verify-user screen's phone label and password field in two-way sync with a
 * VerifyUserModel. executeBindings copies the model's current phone and password into the two
 * views. Two InverseBindingListeners copy user edits back through the model's setters. Calling
 * setPresenter, or a change notification from the registered model, ORs bit 0x1 into mDirtyFlags
 * and asks for a rebind. invalidateAll sets bit 0x2 instead, which also attaches the text
 * watchers. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.VerifyUserModel;

/**
 * Only passwordEditText and phoneLabel carry bound values; the other public view fields are plain
 * references for callers to wire up.
 */
public class ActivityVerifyUserBinding extends android.databinding.ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatTextView appCompatTextView6;
    public final AppCompatButton btnNext;
    public final TextInputLayout inputLayoutPassword;
    public final AppCompatEditText passwordEditText;
    public final AppCompatTextView phoneLabel;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    /**
     * Root LinearLayout found through its layout tag in binding slot 3. It is private because no
     * value is bound to it, but its tag is still cleared in the constructor.
     */
    private final LinearLayout rootLinearLayout;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 4 to 8 for views that have an id but no binding expression.
     * Slots 0 to 3 are filled from layout tags instead, so the two ranges must not overlap, and
     * the array size of 9 passed to mapBindings must stay one past the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.appCompatTextView6, 6);
        sViewsWithIds.put(R.id.inputLayoutPassword, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
    }

    public ActivityVerifyUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot. updateRegistration(0, ...) in setPresenter fills
        // it, and onFieldChange routes localFieldId 0 to onChangePresenter.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns a 9-element array indexed by slot. Each cast below
        // assumes its slot holds that view class, so reordering views in the layout without
        // updating these indices fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that was only needed to locate this view, which leaves the tag free for
        // other use; id-mapped views keep theirs.
        this.coordinatorLayout.setTag(null);
        this.appCompatTextView6 = (AppCompatTextView) bindings[6];
        this.btnNext = (AppCompatButton) bindings[8];
        this.inputLayoutPassword = (TextInputLayout) bindings[7];
        this.passwordEditText = (AppCompatEditText) bindings[2];
        this.passwordEditText.setTag(null);
        this.phoneLabel = (AppCompatTextView) bindings[1];
        this.phoneLabel.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[3];
        this.rootLinearLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarTitle = (TextView) bindings[5];
        // Marks the root as belonging to this binding. invalidateAll then queues the first full
        // pass with bit 0x2.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityVerifyUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged exactly "layout/activity_verify_user_0". A view with no tag
        // fails equals too, and the exception message shows the tag actually found.
        if (!"layout/activity_verify_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyUserBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 0x2 alone already selects every branch in
            // executeBindings (0x2 & 0x3 is non-zero).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings zeroes the flags, and again
            // after any setPresenter or model change.
            return mDirtyFlags != 0;
        }
    }

    private VerifyUserModel presenter;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one ever registered, so any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0: {
                return onChangePresenter((VerifyUserModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePresenter(VerifyUserModel Presenter, int fieldId) {
        // Only field id 0 from the model marks the binding dirty. A change reported under any
        // other id returns false, so phone and password are re-read only for id 0.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setPresenter(VerifyUserModel Presenter) {
        // Registers the new model in slot 0, replacing the previous registration, before storing
        // it, so later notifications from the model reach onFieldChange.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // 0x1: presenter changed, 0x2: full rebind (also installs the text watchers)
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock. A change that arrives during the view
            // updates below then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterCurrentPhone = null;
        java.lang.String presenterPassword = null;
        // Local copy keeps one model for the whole pass, even if setPresenter runs meanwhile.
        VerifyUserModel presenter = this.presenter;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no model, both strings stay null and both views are given null text.
            if (presenter != null) {
                // read presenter.currentPhone
                presenterCurrentPhone = presenter.getCurrentPhone();
                // read presenter.password
                presenterPassword = presenter.getPassword();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, presenterPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabel, presenterCurrentPhone);
        }
        // Watchers are attached only on a full rebind. After setPresenter the flags are 0x1, so
        // the texts refresh while the watchers from the first full pass stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mFirstInputCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneLabel, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mSecondInputCallback);
        }
    }

    /**
     * Fires on text changes in passwordEditText. It reads the current text with getTextString and
     * hands it to setPassword; when no presenter is set, the edit is dropped.
     */
    private android.databinding.InverseBindingListener mFirstInputCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.password
            //         is presenter.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityVerifyUserBinding.this.passwordEditText);
            // localize variables for thread safety
            // presenter.password
            java.lang.String presenterPassword = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            VerifyUserModel presenter = ActivityVerifyUserBinding.this.presenter;


            // Reads this.presenter when the callback fires, so an edit goes to whichever model is
            // current, not the one present when the watcher was attached.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {





                    // read presenter.password
                    presenterPassword = callbackArg_0;
                presenter.setPassword(presenterPassword);
            }
        }
    };
    /**
     * Same pattern for phoneLabel, writing back through setCurrentPhone, so the label acts as a
     * two-way field like the password input.
     */
    private android.databinding.InverseBindingListener mSecondInputCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.currentPhone
            //         is presenter.setCurrentPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityVerifyUserBinding.this.phoneLabel);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.currentPhone = callbackArg_0
            java.lang.String presenterCurrentPhoneCallbackArg_0 = null;
            // presenter
            VerifyUserModel presenter = ActivityVerifyUserBinding.this.presenter;


            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {




                presenterCurrentPhoneCallbackArg_0 = callbackArg_0;

                presenter.setCurrentPhone(presenterCurrentPhoneCallbackArg_0);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so a model can be supplied only by calling setPresenter directly,
        // not by variable id.
        return false;
    }
}
