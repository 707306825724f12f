/*
 * Binds the accident report screen's date, time and email fields to an AccidentReportViewModel in
 * both directions. The constructor finds the views and calls invalidateAll. setViewModel and
 * view-model change events mark bits in dirtyFlags and request a rebind. executeBindings later
 * copies the view-model values into the fields. The three inverse listeners write user edits back
 * into the view model. dirtyFlags is read and changed under a lock on this object.
 */
package com.valrelin.telemetics.retrofit.accidentreport.databinding;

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
import com.valrelin.telemetics.retrofit.accidentreport.viewmodel.AccidentReportViewModel;

public class AccidentReportBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots 5 to 10 in the bindings array. Slots 0 to 4 hold the root,
     * date, email, time and content views, which are located through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.lblWrongDate, 7);
        sViewsWithIds.put(R.id.lblWrongTime, 8);
        sViewsWithIds.put(R.id.lblWrongEmail, 9);
        sViewsWithIds.put(R.id.btn_send_report, 10);
    }

    /**
     * Bit 0x1 means the view model changed, and bit 0x2 means a full rebind. It starts at -1 so a
     * rebind is pending from construction onward.
     */
    private long dirtyFlags = -1L;
    public final AppCompatButton submitButton;
    public final AppCompatEditText dateEdit;
    public final AppCompatEditText timeEdit;
    public final AppCompatEditText emailEdit;
    public final TextInputLayout wrongDateLayout;
    public final TextInputLayout wrongEmailLayout;
    public final TextInputLayout wrongTimeLayout;
    private final CoordinatorLayout rootLayout;
    private final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public AccidentReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects 11 views into an array indexed by the slots above. Each tagged view then has
        // its tag cleared after it is cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.submitButton = (AppCompatButton) bindings[10];
        this.dateEdit = (AppCompatEditText) bindings[1];
        this.dateEdit.setTag(null);
        this.timeEdit = (AppCompatEditText) bindings[3];
        this.timeEdit.setTag(null);
        this.emailEdit = (AppCompatEditText) bindings[2];
        this.emailEdit.setTag(null);
        this.wrongDateLayout = (TextInputLayout) bindings[7];
        this.wrongEmailLayout = (TextInputLayout) bindings[9];
        this.wrongTimeLayout = (TextInputLayout) bindings[8];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarTitle = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }


    public static AccidentReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root view whose tag does not mark it as this layout, so a binding is never
        // built on the wrong view tree.
        if (!"layout/activity_accident_report_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new AccidentReportBinding(bindingComponent, view);
    }

    private AccidentReportViewModel presenter;
    /**
     * Runs when the date text changes. It reads the presenter field at that moment, so edits
     * always go to the current view model. While none is set, edits are dropped.
     */
    private InverseBindingListener dateChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presenterDate = TextViewBindingAdapter.getTextString(dateEdit);
            AccidentReportViewModel presenter = AccidentReportBinding.this.presenter;
            boolean presenterJavaLangObjectNull = (presenter) != null;
            if (presenterJavaLangObjectNull) {
                presenter.setDate(presenterDate);
            }
        }
    };

    private InverseBindingListener timeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presenterTime = TextViewBindingAdapter.getTextString(timeEdit);
            AccidentReportViewModel presenter = AccidentReportBinding.this.presenter;
            boolean presenterJavaLangObjectNull = (presenter) != null;
            if (presenterJavaLangObjectNull) {
                presenter.setTime(presenterTime);
            }
        }
    };

    private InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String presenterEmail = TextViewBindingAdapter.getTextString(emailEdit);
            AccidentReportViewModel presenter = AccidentReportBinding.this.presenter;
            boolean presenterJavaLangObjectNull = (presenter) != null;
            if (presenterJavaLangObjectNull) {
                presenter.setEmail(presenterEmail);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a view model can only be supplied through setViewModel.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in, which replaces any pending bits with a full
            // rebind. A full rebind also covers text, because 2 & 0x3 is non-zero.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model that setViewModel registers. Other ids are
                // ignored.
                return onChangeViewModel((AccidentReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AccidentReportViewModel presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Only field id 0 marks the view model dirty. Changes with any other id return
                // false and trigger no rebind.
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(AccidentReportViewModel presenter) {
        // Registers the new view model as observed field 0, so its later change events reach
        // onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the pending flags and clears them in one locked step, so a change that arrives
        // during binding sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String presenterTime = null;
        String presenterDate = null;
        String presenterEmail = null;
        AccidentReportViewModel presenter = this.presenter;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model, all three strings stay null, and the fields are set to null
            // text.
            if (presenter != null) {
                // read presenter.time
                presenterTime = presenter.getTime();
                // read presenter.date
                presenterDate = presenter.getDate();
                // read presenter.email
                presenterEmail = presenter.getEmail();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateEdit, presenterDate);
            TextViewBindingAdapter.setText(this.timeEdit, presenterTime);
            TextViewBindingAdapter.setText(this.emailEdit, presenterEmail);
        }
        // Text watchers are attached only on a full rebind. For example, flags of 2 (the
        // constructor's invalidateAll) set the text and attach the watchers. A later setViewModel
        // gives flags of 1, which updates the text only.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.dateEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, dateChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.timeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, timeChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailChangedListener);
        }
    }
}
