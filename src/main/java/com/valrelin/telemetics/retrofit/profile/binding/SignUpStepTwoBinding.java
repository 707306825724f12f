package com.valrelin.telemetics.retrofit.profile.binding;

import android.a.l;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.profile.form.SignUpForm;

/**
 * Binds the second sign-up step layout to a SignUpForm. Seven edit texts are filled from the form,
 * and each writes its text back through its own listener.
 */
public class SignUpStepTwoBinding extends l {
    private static final l.b_2 sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, slots 1 to 7 are the edit
     * texts, and slots 8 to 22 are labels, error layouts and the info button found by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton btnVinInfo;
    public final AppCompatEditText confPasswordEditText;
    public final AppCompatEditText emailEditText;
    public final AppCompatEditText nameEditText;
    public final AppCompatEditText passwordEditText;
    public final AppCompatEditText plateNoEditText;
    public final AppCompatEditText regDateEditText;
    public final LinearLayout rootLayout;
    public final AppCompatEditText vinEditText;
    private SignUpForm viewModel;
    // Bit 1: view model changed, bit 2: text watchers still to be attached.
    private long mDirtyFlags = -1;
    /**
     * Copies the field's current text into the form. With no form set, the text stays only in the
     * view.
     */
    private android.a.f nameListener = new android.a.f() {
        @Override
        public void a() {
            String text = android.a.a.b_2.a(nameEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setConfirmPassword(text);
            }
        }
    };
    private android.a.f passwordListener = new android.a.f() {
        @Override
        public void a() {
            String text = android.a.a.b_2.a(passwordEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setEmail(text);
            }
        }
    };
    private android.a.f confPasswordListener = new android.a.f() {
        @Override
        public void a() {
            String text = android.a.a.b_2.a(confPasswordEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setName(text);
            }
        }
    };
    private android.a.f emailListener = new android.a.f() {
        @Override
        public void a() {
            String text = android.a.a.b_2.a(emailEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setPassword(text);
            }
        }
    };
    private android.a.f vinListener = new android.a.f() {
        @Override
        public void a() {
            String text = android.a.a.b_2.a(vinEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setPlateNumber(text);
            }
        }
    };
    private android.a.f plateNoListener = new android.a.f() {
        @Override
        public void a() {
            String text = android.a.a.b_2.a(plateNoEditText);
            SignUpForm form = viewModel;
            if (((form != null ? 1 : 0)) != 0) {
                form.setRegistrationDate(text);
            }
        }
    };
    private android.a.f regDateListener = new android.a.f() {
        @Override
        public void a() {
            String text = android.a.a.b_2.a(regDateEditText);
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
    public final TextInputLayout lblWrongConfPassword;
    public final TextInputLayout lblWrongEmail;
    public final TextInputLayout lblWrongName;
    public final TextInputLayout lblWrongPassword;
    public final TextInputLayout lblWrongPlateNo;
    public final TextInputLayout lblWrongRegDate;
    public final TextInputLayout lblWrongVin;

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

    /**
     * The count 23 is one more than the highest slot read below (22). Adding a view means adding
     * both a slot and a larger count.
     */
    public SignUpStepTwoBinding(android.a.d_2 bindingComp, View root) {
        super(bindingComp, root, 1);
        Object[] bindings = a(bindingComp, root, 23, sIncludes, sViewsWithIds);
        this.btnVinInfo = (ImageButton) bindings[17];
        this.lblConfPassword = (AppCompatTextView) bindings[12];
        this.lblEmail = (AppCompatTextView) bindings[14];
        this.lblName = (AppCompatTextView) bindings[8];
        this.lblPassword = (AppCompatTextView) bindings[10];
        this.lblPlateNo = (AppCompatTextView) bindings[19];
        this.lblRegDate = (AppCompatTextView) bindings[21];
        this.lblVin = (AppCompatTextView) bindings[16];
        this.lblWrongConfPassword = (TextInputLayout) bindings[13];
        this.lblWrongEmail = (TextInputLayout) bindings[15];
        this.lblWrongName = (TextInputLayout) bindings[9];
        this.lblWrongPassword = (TextInputLayout) bindings[11];
        this.lblWrongPlateNo = (TextInputLayout) bindings[20];
        this.lblWrongRegDate = (TextInputLayout) bindings[22];
        this.lblWrongVin = (TextInputLayout) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        this.plateNoEditText = (AppCompatEditText) bindings[7];
        this.plateNoEditText.setTag(null);
        this.regDateEditText = (AppCompatEditText) bindings[5];
        this.regDateEditText.setTag(null);
        a(root);
        // Sets bit 2, so the first update pass fills all seven fields and attaches their
        // listeners.
        invalidateAll();
    }

    public static SignUpStepTwoBinding bind(View view, android.a.d_2 component) {
        // Only a view tagged with exactly this string is accepted. A different or null tag throws
        // before any binding is built.
        if (!"layout/content_sign_up_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new SignUpStepTwoBinding(component, view);
    }

    /**
     * Field id 0 is the only one that marks the form dirty and returns true. Other ids change
     * nothing.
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
     * Sets bit 1 every time, even for the same form, so its values are pushed again. With a null
     * form the pass still runs and passes null for each value.
     */
    public void setViewModel(SignUpForm viewModel) {
        this.a(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.a(2);
        super.g();
    }

    /**
     * Only local slot 0, holding the form, is handled. Every other slot returns false.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onViewModelChanged((SignUpForm) object, fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    protected void c() {
        // The flags are copied and zeroed in one locked step. A flag raised during the rest of
        // this pass survives for the next one.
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
        // Getters are only called when there is a form and bit 1 or 2 is set. Otherwise all seven
        // values stay null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            vinValue = viewModel.getVin();
            passwordValue = viewModel.getPassword();
            regDate = viewModel.getRegistrationDate();
            emailValue = viewModel.getEmail();
            nameValue = viewModel.getName();
            confPasswordValue = viewModel.getConfirmPassword();
            plateNoValue = viewModel.getPlateNumber();
        }
        // Mask 3 means text is rewritten after a form change (1), after invalidateAll (2), or both
        // (3). Any edit in progress is replaced by the form's value.
        if ((dirtyFlags & 3) != 0) {
            android.a.a.b_2.a(this.nameEditText, confPasswordValue);
            android.a.a.b_2.a(this.passwordEditText, emailValue);
            android.a.a.b_2.a(this.confPasswordEditText, nameValue);
            android.a.a.b_2.a(this.emailEditText, passwordValue);
            android.a.a.b_2.a(this.vinEditText, plateNoValue);
            android.a.a.b_2.a(this.plateNoEditText, regDate);
            android.a.a.b_2.a(this.regDateEditText, vinValue);
        }
        // Listeners are attached only on bit 2. A form change alone (flags 1) leaves them as they
        // are.
        if ((dirtyFlags & 2) != 0) {
            android.a.a.b_2.a(this.nameEditText, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, nameListener);
            android.a.a.b_2.a(this.passwordEditText, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, passwordListener);
            android.a.a.b_2.a(this.confPasswordEditText, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, confPasswordListener);
            android.a.a.b_2.a(this.emailEditText, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, emailListener);
            android.a.a.b_2.a(this.vinEditText, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, vinListener);
            android.a.a.b_2.a(this.plateNoEditText, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, plateNoListener);
            android.a.a.b_2.a(this.regDateEditText, (android.a.a.b_2.b_3) null, (android.a.a.b_2.c_2) null, (android.a.a.b_2.a_2) null, regDateListener);
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites the flags with 2 instead of adding it. A pending bit 1 is lost, but the text is
     * still refreshed because mask 3 also matches 2.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        g();
    }
}
