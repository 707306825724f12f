/*
 * Binds a second sign-up layout's seven edit texts to a SignUpForm in both directions.
 * executeBindings copies seven form getter values into the edit texts, and on passes where bit 2
 * is set it attaches a text watcher to each one. Each watcher's inverse listener passes the edited
 * text to a form setter. The constructor pulls all 23 views out of mapBindings and ends with
 * invalidateAll, so the first pass fills every field and attaches every watcher. mDirtyFlags is
 * guarded by synchronizing on this: setViewModel and form changes set bit 1, invalidateAll sets
 * bit 2, and executeBindings reads and clears the flags under the same lock.
 */
package com.valrelin.telemetics.retrofit.profile.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.profile.form.SignUpForm;

public class SignUpStepTwoBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so null is passed for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 22. Each slot must stay below the count of 23 that is given to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton btnVinInfo;
    public final AppCompatEditText confPasswordEditText;
    public final AppCompatEditText emailEditText;
    public final AppCompatEditText nameEditText;
    public final AppCompatEditText passwordEditText;
    public final AppCompatEditText registrationDateInput;
    public final AppCompatEditText regDateEditText;
    /**
     * This field holds the root view, which is slot 0 of the bindings array.
     */
    public final LinearLayout stepContainer;
    public final AppCompatEditText vinEditText;
    private SignUpForm viewModel;
    // Bit 1: view model changed, bit 2: text watchers still to be attached.
    private long mDirtyFlags = -1;
    /**
     * Runs on each text change of nameEditText. It reads the text as a String and passes it to the
     * current form. While viewModel is null, the edit is dropped.
     */
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            SignUpForm form = viewModel;
            // This is a plain null check on the form captured above.
            if (((form != null ? 1 : 0)) != 0) {
                form.setConfirmPassword(text);
            }
        }
    };
    /**
     * Follows the same pattern for passwordEditText.
     */
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setEmail(text);
            }
        }
    };
    /**
     * Follows the same pattern for confPasswordEditText.
     */
    private android.databinding.InverseBindingListener confPasswordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(confPasswordEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setName(text);
            }
        }
    };
    /**
     * Follows the same pattern for emailEditText.
     */
    private android.databinding.InverseBindingListener emailListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setPassword(text);
            }
        }
    };
    /**
     * Follows the same pattern for vinEditText.
     */
    private android.databinding.InverseBindingListener vinListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(vinEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setPlateNumber(text);
            }
        }
    };
    /**
     * Follows the same pattern, but reads registrationDateInput.
     */
    private android.databinding.InverseBindingListener plateNoListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(registrationDateInput);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setRegistrationDate(text);
            }
        }
    };
    /**
     * Follows the same pattern, reading regDateEditText.
     */
    private android.databinding.InverseBindingListener regDateListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(regDateEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setVin(text);
            }
        }
    };
    public final AppCompatTextView lblConfPassword;
    public final AppCompatTextView lblEmail;
    public final AppCompatTextView lblName;
    public final AppCompatTextView lblPassword;
    public final AppCompatTextView lblPlateNo;
    public final AppCompatTextView lblRegDate;
    public final AppCompatTextView lblVin;
    /**
     * These TextInputLayout fields are filled from the odd slots 9 to 21 plus slot 22.
     */
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout plateNumberLayout;
    public final TextInputLayout registrationDateLayout;
    public final TextInputLayout vinLayout;

    static {
        sViewsWithIds.put(R.id.lblName, 8);
        sViewsWithIds.put(R.id.lblWrongName, 9);
        sViewsWithIds.put(R.id.lblPassword, 10);
        sViewsWithIds.put(R.id.lblWrongPassword, 11);
        sViewsWithIds.put(R.id.lblConfPassword, 12);
        sViewsWithIds.put(R.id.lblWrongConfPassword, 13);
        sViewsWithIds.put(R.id.lblEmail, 14);
        sViewsWithIds.put(R.id.lblWrongEmail, 15);
        sViewsWithIds.put(R.id.lblVin, 16);
        sViewsWithIds.put(R.id.btnVinInfo, 17);
        sViewsWithIds.put(R.id.lblWrongVin, 18);
        sViewsWithIds.put(R.id.lblPlateNo, 19);
        sViewsWithIds.put(R.id.lblWrongPlateNo, 20);
        sViewsWithIds.put(R.id.lblRegDate, 21);
        sViewsWithIds.put(R.id.lblWrongRegDate, 22);
    }

    public SignUpStepTwoBinding(android.databinding.DataBindingComponent bindingComp, View root) {
        // The 1 passed to super reserves one observed local field, slot 0, for the form.
        super(bindingComp, root, 1);
        // Returns 23 views. Slot 0 is the root, slots 1 to 7 are the bound edit texts, and slots 8
        // to 22 come from the id table, with btnVinInfo in slot 17.
        Object[] bindings = mapBindings(bindingComp, root, 23, sIncludes, sViewsWithIds);
        this.btnVinInfo = (ImageButton) bindings[17];
        this.lblConfPassword = (AppCompatTextView) bindings[12];
        this.lblEmail = (AppCompatTextView) bindings[14];
        this.lblName = (AppCompatTextView) bindings[8];
        this.lblPassword = (AppCompatTextView) bindings[10];
        this.lblPlateNo = (AppCompatTextView) bindings[19];
        this.lblRegDate = (AppCompatTextView) bindings[21];
        this.lblVin = (AppCompatTextView) bindings[16];
        this.confirmPasswordLayout = (TextInputLayout) bindings[13];
        this.emailLayout = (TextInputLayout) bindings[15];
        this.nameLayout = (TextInputLayout) bindings[9];
        this.passwordLayout = (TextInputLayout) bindings[11];
        this.plateNumberLayout = (TextInputLayout) bindings[20];
        this.registrationDateLayout = (TextInputLayout) bindings[22];
        this.vinLayout = (TextInputLayout) bindings[18];
        this.stepContainer = (LinearLayout) bindings[0];
        // The tag is cleared once each bound view has been taken from the array.
        this.stepContainer.setTag(null);
        this.nameEditText = (AppCompatEditText) bindings[3];
        this.nameEditText.setTag(null);
        this.passwordEditText = (AppCompatEditText) bindings[4];
        this.passwordEditText.setTag(null);
        this.confPasswordEditText = (AppCompatEditText) bindings[1];
        this.confPasswordEditText.setTag(null);
        this.emailEditText = (AppCompatEditText) bindings[2];
        this.emailEditText.setTag(null);
        this.vinEditText = (AppCompatEditText) bindings[6];
        this.vinEditText.setTag(null);
        this.registrationDateInput = (AppCompatEditText) bindings[7];
        this.registrationDateInput.setTag(null);
        this.regDateEditText = (AppCompatEditText) bindings[5];
        this.regDateEditText.setTag(null);
        // Stores this binding on the root so that it can be looked up from the view.
        setRootTag(root);
        // This call sets the flags to 2. The first executeBindings then sets all seven texts to
        // null, because no form is set yet, and attaches the seven watchers.
        invalidateAll();
    }

    /**
     * Throws a RuntimeException unless the view's tag equals this layout's marker. A null tag
     * fails the same way.
     */
    public static SignUpStepTwoBinding bind(View view, android.databinding.DataBindingComponent component) {
        if (!"layout/content_sign_up_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new SignUpStepTwoBinding(component, view);
    }

    /**
     * fieldId 0 sets bit 1 and returns true to report that the binding must be rebound. Any other
     * id returns false and does not touch the flags.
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
     * updateRegistration(0, ...) moves observation to the new form, so that form's change events
     * arrive through onFieldChange. A null argument ends observation, and the next pass blanks all
     * seven fields.
     */
    public void setViewModel(SignUpForm viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies this binding's own observers with property id 2, after the flag has been set.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Only local field 0, the form, is observed; every other id returns false.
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
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // sets bits again and is handled by a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SignUpForm viewModel = this.viewModel;
        String vinValue = null;
        String passwordValue = null;
        String regDate = null;
        String emailValue = null;
        String nameValue = null;
        String confPasswordValue = null;
        String plateNoValue = null;
        // The getters are read only when a refresh is due and a form is present. With a null form,
        // all seven values stay null and the fields are cleared.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            vinValue = viewModel.getVin();
            passwordValue = viewModel.getPassword();
            regDate = viewModel.getRegistrationDate();
            emailValue = viewModel.getEmail();
            nameValue = viewModel.getName();
            confPasswordValue = viewModel.getConfirmPassword();
            plateNoValue = viewModel.getPlateNumber();
        }
        // A refresh is due on either bit. For example, flags equal to 1, after a form change,
        // update the texts only, while flags equal to 2 also reattach the watchers.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, confPasswordValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, emailValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confPasswordEditText, nameValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, passwordValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vinEditText, plateNoValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.registrationDateInput, regDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.regDateEditText, vinValue);
        }
        // Bit 2 is set only by invalidateAll. The watchers are therefore attached on the first
        // pass and after invalidateAll, not on each form change.
        if ((dirtyFlags & 2) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confPasswordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confPasswordListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vinEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, vinListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registrationDateInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, plateNoListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regDateEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, regDateListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the starting value of -1.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 instead of adding to them. Because 2 is inside mask 3,
            // the texts are still refreshed along with the watchers.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, so the form can only be set through setViewModel.
        return false;
    }
}
