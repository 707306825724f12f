/*
 * Keeps a sign-up layout's four edit texts and a SignUpForm in step, in both directions.
 * executeBindings copies the form's getter values into the edit texts, and it attaches text
 * watchers only once, when bit 2 is set. Each watcher's inverse listener writes the edited text
 * back through a form setter. The constructor locates all 16 views through mapBindings and then
 * calls invalidateAll, so the first rebind both fills the texts and attaches the watchers.
 * mDirtyFlags is the shared state and is guarded by synchronizing on this: setViewModel and field
 * changes set bit 1, invalidateAll sets bit 2, and executeBindings reads and clears the flags in
 * one locked step.
 */
package com.valrelin.telemetics.retrofit.profile.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.profile.form.SignUpForm;

public class SignUpStepOneBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Every slot put here must stay below the
     * count of 16 that the constructor passes to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatButton btnGetCode;
    public final AppCompatTextView errorWrongActivationCode;
    public final AppCompatEditText activationCodeEditText;
    public final AppCompatTextView lblActivationCode;
    public final AppCompatTextView lblCntRegCode;
    public final AppCompatTextView lblDeviceImei;
    public final AppCompatTextView lblPhoneNo;
    public final AppCompatTextView lblWaitMsg;
    public final TextInputLayout lblWrongActivationCode;
    public final TextInputLayout lblWrongCntRegCode;
    public final TextInputLayout lblWrongDeviceImei;
    public final TextInputLayout lblWrongPhoneNo;
    public final AppCompatEditText phoneNoEditText;
    private SignUpForm viewModel;
    // Bit 1: view model changed, bit 2: text watchers still to be attached.
    private long mDirtyFlags = -1;
    /**
     * Each of these listeners is called when its edit text changes. It reads the current text as a
     * String and passes it to the form held at that moment. While viewModel is null, the typed
     * text is not stored anywhere.
     */
    private android.databinding.InverseBindingListener firstFieldListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNoEditText);
            SignUpForm form = viewModel;
            // This is only a null test on the captured form; any non-null form receives the text.
            if (((form != null ? 1 : 0)) != 0) {
                form.setActivationCode(text);
            }
        }
    };
    /**
     * Follows the same pattern as firstFieldListener, but for cntRegCodeEditText.
     */
    private android.databinding.InverseBindingListener secondFieldListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(cntRegCodeEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setRegistrationCode(text);
            }
        }
    };
    /**
     * Follows the same pattern, reading deviceImeiEditText.
     */
    private android.databinding.InverseBindingListener thirdFieldListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(deviceImeiEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setImei(text);
            }
        }
    };
    /**
     * Follows the same pattern, reading activationCodeEditText.
     */
    private android.databinding.InverseBindingListener fourthFieldListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(activationCodeEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setPhoneNumber(text);
            }
        }
    };
    public final android.support.v7.widget.AppCompatEditText cntRegCodeEditText;
    public final android.support.v7.widget.AppCompatEditText deviceImeiEditText;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.lblPhoneNo, 5);
        sViewsWithIds.put(R.id.lblWrongPhoneNo, 6);
        sViewsWithIds.put(R.id.lblCntRegCode, 7);
        sViewsWithIds.put(R.id.lblWrongCntRegCode, 8);
        sViewsWithIds.put(R.id.lblDeviceImei, 9);
        sViewsWithIds.put(R.id.lblWrongDeviceImei, 10);
        sViewsWithIds.put(R.id.lblActivationCode, 11);
        sViewsWithIds.put(R.id.lblWrongActivationCode, 12);
        sViewsWithIds.put(R.id.btnGetCode, 13);
        sViewsWithIds.put(R.id.errorWrongActivationCode, 14);
        sViewsWithIds.put(R.id.lblWaitMsg, 15);
    }

    /**
     * The 1 passed to super reserves one observed local field, slot 0, which setViewModel uses for
     * the form.
     */
    public SignUpStepOneBinding(android.databinding.DataBindingComponent bindingComp, View root) {
        super(bindingComp, root, 1);
        // Returns a 16-slot array of views. Slots 5 to 15 come from the id table, and the root
        // plus the four edit texts sit in slots 0 to 4.
        Object[] bindings = mapBindings(bindingComp, root, 16, sIncludes, sViewsWithIds);
        this.btnGetCode = (AppCompatButton) bindings[13];
        this.errorWrongActivationCode = (AppCompatTextView) bindings[14];
        this.lblActivationCode = (AppCompatTextView) bindings[11];
        this.lblCntRegCode = (AppCompatTextView) bindings[7];
        this.lblDeviceImei = (AppCompatTextView) bindings[9];
        this.lblPhoneNo = (AppCompatTextView) bindings[5];
        this.lblWaitMsg = (AppCompatTextView) bindings[15];
        this.lblWrongActivationCode = (TextInputLayout) bindings[12];
        this.lblWrongCntRegCode = (TextInputLayout) bindings[8];
        this.lblWrongDeviceImei = (TextInputLayout) bindings[10];
        this.lblWrongPhoneNo = (TextInputLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared once the view has been taken from the array. This applies to the root
        // and to each bound edit text.
        this.rootLayout.setTag(null);
        this.phoneNoEditText = (AppCompatEditText) bindings[4];
        this.phoneNoEditText.setTag(null);
        this.cntRegCodeEditText = (AppCompatEditText) bindings[2];
        this.cntRegCodeEditText.setTag(null);
        this.deviceImeiEditText = (AppCompatEditText) bindings[3];
        this.deviceImeiEditText.setTag(null);
        this.activationCodeEditText = (AppCompatEditText) bindings[1];
        this.activationCodeEditText.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view.
        setRootTag(root);
        // After this call the flags equal 2, which is inside mask 3. The first executeBindings
        // therefore sets all four texts to null, because no form is set yet, and attaches the
        // watchers.
        invalidateAll();
    }

    /**
     * Succeeds only when the view's tag equals this layout's marker string. Any other tag,
     * including null, throws a RuntimeException before any view lookup happens.
     */
    public static SignUpStepOneBinding bind(View view, android.databinding.DataBindingComponent component) {
        if (!"layout/content_sign_up_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new SignUpStepOneBinding(component, view);
    }

    /**
     * A change with fieldId 0 marks the form dirty and returns true, reporting that the binding
     * must be rebound. Any other id returns false and leaves the flags untouched.
     */
    private boolean onViewModelChanged(SignUpForm viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
            default:
                return false;
        }
    }

    /**
     * updateRegistration(0, ...) observes the new form in local field 0, so its change events
     * reach onFieldChange. Passing null stops that observation, and the next pass writes null text
     * into all four fields.
     */
    public void setViewModel(SignUpForm viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only local field 0, the form, is observed; every other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onViewModelChanged((SignUpForm) object, fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets bits again and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SignUpForm viewModel = this.viewModel;
        String viewModelImei = null;
        String viewModelRegistrationCode = null;
        String viewModelPhoneNumber = null;
        String viewModelActivationCode = null;
        // Either bit triggers a refresh. For example, flags equal to 1 refresh the texts only,
        // while flags equal to 2 refresh the texts and also attach the watchers below.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelRegistrationCode = viewModel.getRegistrationCode();
            viewModelActivationCode = viewModel.getActivationCode();
            viewModelImei = viewModel.getImei();
            viewModelPhoneNumber = viewModel.getPhoneNumber();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNoEditText, viewModelActivationCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cntRegCodeEditText, viewModelRegistrationCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deviceImeiEditText, viewModelImei);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activationCodeEditText, viewModelPhoneNumber);
        }
        // Bit 2 is set only by invalidateAll. Watchers are therefore attached on the first pass
        // and after each invalidateAll, not on every form change.
        if ((dirtyFlags & 2) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNoEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, firstFieldListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cntRegCodeEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, secondFieldListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceImeiEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, thirdFieldListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationCodeEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, fourthFieldListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the initial -1 before invalidateAll
            // runs.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 2 instead of adding to them. Because 2 falls inside mask 3,
            // the texts are still refreshed on the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the form can only be set through setViewModel.
        return false;
    }
}
