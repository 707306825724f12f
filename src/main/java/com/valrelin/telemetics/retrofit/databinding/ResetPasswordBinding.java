/*
 * Binds the new-password and confirm-password fields of a reset-password layout to a
 * ChangePasswordViewModel in both directions, and exposes the toolbar, submit button and input
 * layouts as fields. Changes from the model arrive through setViewModel or its registered
 * notifications, set flag 0x1 and lead executeBindings to copy getNewPassword and
 * getConfirmPassword into the fields. Typing fires a text watcher per field, whose inverse
 * listener writes back with setNewPassword or setConfirmPassword. Those watchers are set up on the
 * full pass that invalidateAll flags with 0x2 in the constructor.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;

public class ResetPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes start at 4 here because slots 0 to 3 hold the root, the two password fields and the
     * inner layout, all found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.ll_new_password, 6);
        sViewsWithIds.put(R.id.til_reset_password_new_password, 7);
        sViewsWithIds.put(R.id.ll_confirm_password, 8);
        sViewsWithIds.put(R.id.til_reset_password_confirm_password, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
    }

    // views
    public final AppCompatButton btnSubmit;
    public final LinearLayout llConfirmPassword;
    public final LinearLayout llNewPassword;
    public final TextInputLayout tilResetPasswordConfirmPassword;
    public final TextInputLayout tilResetPasswordNewPassword;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    // variables
    private com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel;
    // listeners
    private InverseBindingListener confirmPasswordCallback;
    /**
     * Built in the constructor and handed to the text watchers on the full pass; neither listener
     * is reassigned afterwards.
     */
    private InverseBindingListener newPasswordCallback;

    // 0x1: view model changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout;
    public final TextInputEditText confirmPasswordEditText;
    public final AppCompatEditText newPasswordEditText;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        confirmPasswordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.confirmPassword
                String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordEditText);
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // Read at change time, so text typed after setViewModel goes to the new model.
                com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a model the confirmation text is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.setConfirmPassword((callbackArg_0));
                }
            }
        };
        newPasswordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.newPassword
                String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordEditText);
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // newPasswordEditText sits in slot 1 and confirmPasswordEditText in slot 2, so
                // each listener reads the field its own setter expects.
                com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel = ResetPasswordBinding.this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setNewPassword((callbackArg_0));
                }
            }
        };
        // Eleven slots, one more than the highest index, 10, used by btnSubmit.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSubmit = (AppCompatButton) bindings[10];
        this.llConfirmPassword = (LinearLayout) bindings[8];
        this.llNewPassword = (LinearLayout) bindings[6];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[3];
        this.linearLayout.setTag(null);
        this.tilResetPasswordConfirmPassword = (TextInputLayout) bindings[9];
        this.tilResetPasswordNewPassword = (TextInputLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarTitle = (TextView) bindings[5];
        this.confirmPasswordEditText = (TextInputEditText) bindings[2];
        this.confirmPasswordEditText.setTag(null);
        this.newPasswordEditText = (AppCompatEditText) bindings[1];
        this.newPasswordEditText.setTag(null);
        setRootTag(root);
        // Must follow the field assignments and listener creation, since the scheduled pass reads
        // both.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
            // With 0x2 both tests in executeBindings pass: 0x2 & 0x3 = 2 refreshes both texts and
            // 0x2 & 0x2 = 2 attaches both watchers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel, int fieldId) {
        // Any field id other than 0 returns false and marks nothing dirty.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel) {
        // Registration moves to the new model first, so the old model's notifications stop marking
        // this binding dirty; a null model just clears slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, so the object here is the model passed to
                // setViewModel.
                return onChangeViewModel(((com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel) object), fieldId);
        }
        return false;
    }

    public static ResetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws, and the message shows which tag was found.
        if (!"layout/activity_login_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPasswordBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelConfirmPassword = null;
        com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel = this.viewModel;
        // For example after setViewModel the flags are 0x1; 0x1 & 0x3 = 1, so both fields get the
        // model's values, or null for both when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null ? viewModel.newPassword : null
            viewModelNewPassword = (viewModel != null) ? viewModel.getNewPassword() : null;
            // read viewModel != null ? viewModel.confirmPassword : null
            viewModelConfirmPassword = (viewModel != null) ? viewModel.getConfirmPassword() : null;
            TextViewBindingAdapter.setText(this.confirmPasswordEditText, viewModelConfirmPassword);
            // TextViewBindingAdapter.setText returns without touching a field whose text is
            // unchanged, so writing back what the user typed does not fire the watcher again.
            TextViewBindingAdapter.setText(this.newPasswordEditText, viewModelNewPassword);
        }
        // Skipped on passes with only 0x1 set, so the watchers are set up only on a full pass.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, newPasswordCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model is set through setViewModel instead.
        return false;
    }
}
