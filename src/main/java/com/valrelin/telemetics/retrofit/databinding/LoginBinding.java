/*
 * Ties the email and password fields of a login layout to a LoginFormViewModel in both directions
 * and exposes the login, sign-up and forgot-password controls and the automatic-login switch as
 * fields. Model to view: setViewModel observes the model in slot 0 and flags 0x1, and
 * executeBindings copies getEmail and getPassword into the two edit texts. View to model: a text
 * watcher on each field calls its inverse listener, which stores the text through setEmail or
 * setPassword. Watchers are attached only on a pass with flag 0x2, which the constructor's
 * invalidateAll supplies, so both listeners must be built before that call.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;

public class LoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lblInvalidPhone, 3);
        sViewsWithIds.put(R.id.lblInvalidPassword, 4);
        sViewsWithIds.put(R.id.switchAutomaticLogin, 5);
        sViewsWithIds.put(R.id.btnSignUp, 6);
        sViewsWithIds.put(R.id.btnForgetPassword, 7);
        sViewsWithIds.put(R.id.btnLogin, 8);
    }

    // views
    public final AppCompatTextView btnForgetPassword;
    public final AppCompatButton btnLogin;
    public final AppCompatTextView btnSignUp;
    public final TextInputLayout inputLayoutPassword;
    public final TextInputLayout inputLayoutPhone;
    // variables
    private com.valrelin.telemetics.retrofit.ui.login.LoginFormViewModel viewModel;
    // listeners
    private InverseBindingListener passwordCallback;
    /**
     * Each listener writes only its own value: emailCallback feeds setEmail and passwordCallback
     * feeds setPassword.
     */
    private InverseBindingListener emailCallback;

    // 0x1: view model changed, 0x2: full rebind requested
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final AppCompatEditText passwordEditText;
    public final AppCompatEditText emailEditText;
    public final SwitchCompat switchAutomaticLogin;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        passwordCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.password
                String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // The model is read when the text changes, not when the listener was built, so
                // edits go to whichever model is current.
                com.valrelin.telemetics.retrofit.ui.login.LoginFormViewModel viewModel = LoginBinding.this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model set, the typed password is not stored.
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPassword((callbackArg_0));
                }
            }
        };
        emailCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.email
                String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEditText);
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.valrelin.telemetics.retrofit.ui.login.LoginFormViewModel viewModel = LoginBinding.this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // emailEditText is the view in slot 1, so whatever is typed there reaches
                // setEmail.
                if (viewModelJavaLangObjectNull) {
                    viewModel.setEmail((callbackArg_0));
                }
            }
        };
        // Nine slots: root, email and password fields at 0 to 2 by tag, and the ids above at 3 to
        // 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnForgetPassword = (AppCompatTextView) bindings[7];
        this.btnLogin = (AppCompatButton) bindings[8];
        this.btnSignUp = (AppCompatTextView) bindings[6];
        this.inputLayoutPassword = (TextInputLayout) bindings[4];
        // inputLayoutPhone is taken from slot 3, the slot mapped from R.id.lblInvalidPhone, and
        // inputLayoutPassword from slot 4, mapped from R.id.lblInvalidPassword.
        this.inputLayoutPhone = (TextInputLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEditText = (AppCompatEditText) bindings[2];
        this.passwordEditText.setTag(null);
        this.emailEditText = (AppCompatEditText) bindings[1];
        this.emailEditText.setTag(null);
        this.switchAutomaticLogin = (SwitchCompat) bindings[5];
        setRootTag(root);
        // Runs after every field is assigned, because the scheduled pass uses both edit texts and
        // both listeners.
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
            // For example with flags 0x2, 0x2 & 0x3 is nonzero so both texts refresh, and 0x2 &
            // 0x2 is nonzero so both watchers are attached.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(com.valrelin.telemetics.retrofit.ui.login.LoginFormViewModel viewModel, int fieldId) {
        // Only field id 0 sets 0x1; other ids return false, so no rebind follows from them.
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

    public void setViewModel(com.valrelin.telemetics.retrofit.ui.login.LoginFormViewModel viewModel) {
        // Switches the observed object in slot 0 before storing the model, so notifications from
        // the old model no longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Only 0x1 is set, so the texts refresh on the next pass while the watchers are not
            // set up again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the model registered by setViewModel; no other slot is registered.
                return onChangeViewModel(((com.valrelin.telemetics.retrofit.ui.login.LoginFormViewModel) object), fieldId);
        }
        return false;
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names the login layout; a null or different tag throws with the found
        // tag in the message.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        com.valrelin.telemetics.retrofit.ui.login.LoginFormViewModel viewModel = this.viewModel;
        // Both texts are read and set together, so a change to either model value rewrites both
        // edit texts; a text that is already equal is skipped by TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null ? viewModel.email : null
            viewModelEmail = (viewModel != null) ? viewModel.getEmail() : null;
            // read viewModel != null ? viewModel.password : null
            java.lang.String viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPassword);
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmail);
        }
        // Reached only on a full pass, since setViewModel and onChangeViewModel set just 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; the model reaches this binding only through setViewModel.
        return false;
    }
}
