/*
 * Binds a sign-up form to a screen made of two included step layouts plus Cancel and Submit
 * buttons. The constructor maps the views and the included bindings, then invalidateAll dirties
 * this binding and both includes. When bit 4 or 8 is set, executeBindings enables Cancel from
 * isEditing and passes the same form to both included bindings. It then flushes their pending work
 * on every pass, so the steps are brought up to date whenever the parent rebinds.
 */
package com.valrelin.telemetics.retrofit.profile.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.profile.form.SignUpForm;

public class SignUpBinding extends ViewDataBinding {

    /**
     * Sized for the nine binding slots. The static block records both included layouts under
     * parent index 1, at slots 4 and 5, which is where the constructor reads their bindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnSubmit;
    public final SignUpStepOneBinding includedSignUp1;
    public final SignUpStepTwoBinding includedSignUp2;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private final CoordinatorLayout rootLayout;
    private final RelativeLayout contentLayout;
    private final LinearLayout buttonsLayout;
    private SignUpForm viewModel;
    /**
     * Bit 1 is step one changed, bit 2 is step two, bit 4 is the view model, and bit 8 is a full
     * rebind; the constructor starts it at -1 so every bit is set.
     */
    private long dirtyFlags;

    static {
        sIncludes.setIncludes(1, new String[]{"content_sign_up_1", "content_sign_up_2"}, new int[]{4, 5}, new int[]{R.layout.content_sign_up_1, R.layout.content_sign_up_2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
    }

    public SignUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for step one, 1 for step two and 2 for the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnCancel = (AppCompatButton) bindings[3];
        this.btnCancel.setTag(null);
        this.btnSubmit = (AppCompatButton) bindings[8];
        this.includedSignUp1 = (SignUpStepOneBinding) bindings[4];
        this.includedSignUp2 = (SignUpStepTwoBinding) bindings[5];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[2];
        this.buttonsLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.toolbarTitle = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static SignUpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignUpBinding(bindingComponent, view);
    }

    /**
     * A field id 0 notification from the step-one binding sets bit 1; the step-two handler below
     * does the same with bit 2.
     */
    private boolean onChangeSignUp1(SignUpStepOneBinding SignUp1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSignUp2(SignUpStepTwoBinding SignUp2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field id 0 from the form sets bit 4, which lies in the mask 12 that executeBindings tests.
     */
    private boolean onChangeViewModel(SignUpForm viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // pending work in either included layout counts as well
        if (this.includedSignUp1.hasPendingBindings() || this.includedSignUp2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets this binding to bit 8 and also invalidates both included bindings, so their own views
     * are fully rebound.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.includedSignUp1.invalidateAll();
        this.includedSignUp2.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSignUp1((SignUpStepOneBinding) object, fieldId);
            case 1:
                return onChangeSignUp2((SignUpStepTwoBinding) object, fieldId);
            case 2:
                return onChangeViewModel((SignUpForm) object, fieldId);
            default:
                return false;
        }
    }

    public void setViewModel(SignUpForm viewModel) {
        // Uses slot 2, so the form's notifications arrive through onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsEditing = false;
        SignUpForm viewModel = this.viewModel;
        // Mask 12 is bit 4 or bit 8. After setViewModel, flags = 4 and 4 & 12 = 4, so isEditing is
        // reread; a change only in step one, flags = 1, skips this. A null form leaves Cancel
        // disabled and hands null to both steps.
        if ((12 & dirtyFlags) != 0 && viewModel != null) {
            viewModelIsEditing = viewModel.isEditing();
        }
        if ((12 & dirtyFlags) != 0) {
            this.btnCancel.setEnabled(viewModelIsEditing);
            this.includedSignUp1.setViewModel(viewModel);
            this.includedSignUp2.setViewModel(viewModel);
        }
        // These run on every pass regardless of flags, so work already pending inside the included
        // bindings is applied with the parent.
        this.includedSignUp1.executePendingBindings();
        this.includedSignUp2.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
