/*
 * Binds a driver profile form to a screen that shows each profile field twice, once as a read-only
 * text view and once as an editable field, and writes text from either view back into the form.
 * The constructor picks the inflated views out of a slot array, then invalidateAll marks
 * everything dirty and asks for a rebind. Later, executeBindings copies the form's getters into
 * both views of each field, sets the edit section's visibility from isEditing, and on a full
 * rebind attaches the twelve inverse listeners. setViewModel and a form notification with field id
 * 0 set bit 1 of dirtyFlags, and invalidateAll sets bit 4.
 */
package com.valrelin.telemetics.retrofit.profile.binding;

import android.databinding.ViewDataBinding;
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
import com.valrelin.telemetics.retrofit.profile.form.DriverProfileForm;

public class MyProfileBinding extends ViewDataBinding {

    /**
     * Null because this layout has no included layouts, and mapBindings accepts that.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the bindings
     * array, so mapBindings places them at indices 15 to 33, after the expression-bound views at 0
     * to 14.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btnEditProfile;
    public final AppCompatButton btnUpdateProfile;
    public final AppCompatTextView descText;
    public final TextInputLayout addressLayout;
    public final AppCompatEditText editAddress;
    /**
     * Runs from the text watcher that executeBindings installs on editAddress, and writes that
     * view's current text into the form. viewModel is read into a local once, so the null check
     * and the setter call use the same reference. With no form set, the typed text is dropped.
     */
    private android.databinding.InverseBindingListener addressEditListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String addressInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(editAddress);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setAddress(addressInput);
            }
        }
    };
    /**
     * Same pattern as addressEditListener, but it reads the read-only valueAddress view, so a
     * change to that view's text also reaches the form.
     */
    private android.databinding.InverseBindingListener addressViewListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String addressInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(valueAddress);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setAddress(addressInput);
            }
        }
    };
    public final AppCompatEditText editCity;
    /**
     * Same pattern as addressEditListener, reading editCity; with no form set the text is dropped.
     */
    private android.databinding.InverseBindingListener cityEditListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String cityInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(editCity);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setEmail(cityInput);
            }
        }
    };
    /**
     * Same pattern, reading the read-only valueCity view.
     */
    private android.databinding.InverseBindingListener cityViewListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String cityInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(valueCity);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setEmail(cityInput);
            }
        }
    };
    public final AppCompatEditText editEmail;
    /**
     * Same pattern, reading editEmail.
     */
    private android.databinding.InverseBindingListener emailEditListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(editEmail);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setCity(emailInput);
            }
        }
    };
    /**
     * Same pattern, reading the read-only valueEmail view.
     */
    private android.databinding.InverseBindingListener emailViewListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(valueEmail);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setCity(emailInput);
            }
        }
    };
    public final AppCompatEditText editName;
    /**
     * Same pattern, reading editName.
     */
    private android.databinding.InverseBindingListener nameEditListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String nameInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(editName);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setProvince(nameInput);
            }
        }
    };
    /**
     * Same pattern, reading the read-only valueName view.
     */
    private android.databinding.InverseBindingListener nameViewListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String nameInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(valueName);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setProvince(nameInput);
            }
        }
    };
    /**
     * Starts with every bit set, so a pass before invalidateAll still matches both the text mask 5
     * and the listener bit 4. Bit 1 means the view model changed and bit 4 means a full rebind; 0
     * means nothing is pending.
     */
    private long dirtyFlags = -1;
    public final AppCompatEditText editProvince;
    /**
     * Same pattern, reading editProvince.
     */
    private android.databinding.InverseBindingListener provinceEditListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String provinceInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(editProvince);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setName(provinceInput);
            }
        }
    };
    /**
     * Same pattern, reading the read-only valueProvince view.
     */
    private android.databinding.InverseBindingListener provinceViewListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String provinceInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(valueProvince);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setName(provinceInput);
            }
        }
    };
    public final AppCompatEditText editZipCode;
    /**
     * Same pattern as addressEditListener, reading editZipCode into the zip code setter.
     */
    private android.databinding.InverseBindingListener zipCodeEditListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String zipCodeInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(editZipCode);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setZipCode(zipCodeInput);
            }
        }
    };
    /**
     * Same pattern, reading the read-only valueZipCode view into the zip code setter.
     */
    private android.databinding.InverseBindingListener zipCodeViewListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String zipCodeInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(valueZipCode);
            DriverProfileForm vm = viewModel;
            if (vm != null) {
                vm.setZipCode(zipCodeInput);
            }
        }
    };
    public final AppCompatTextView editDescText;
    public final LinearLayout footerLayout;
    public final LinearLayout contentLayout;
    public final AppCompatTextView labelAddress;
    public final TextInputLayout cityLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout provinceLayout;
    public final TextInputLayout zipCodeLayout;
    public final AppCompatTextView labelCity;
    public final AppCompatTextView labelEmail;
    public final AppCompatTextView labelName;
    public final AppCompatTextView labelProvince;
    public final AppCompatTextView labelReqFields;
    public final AppCompatTextView valueAddress;
    public final AppCompatTextView valueCity;
    public final AppCompatTextView valueEmail;
    public final AppCompatTextView valueName;
    public final AppCompatTextView valueProvince;
    public final AppCompatTextView valueZipCode;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final AppCompatTextView zipCodeLabel;
    /**
     * May be null; executeBindings then gives every field null text and treats isEditing as false.
     */
    private DriverProfileForm viewModel;
    private final CoordinatorLayout coordinatorLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_title, 16);
        sViewsWithIds.put(R.id.my_profile_desc, 17);
        sViewsWithIds.put(R.id.my_profile_edit_desc, 18);
        sViewsWithIds.put(R.id.lblName, 19);
        sViewsWithIds.put(R.id.lblWrongName, 20);
        sViewsWithIds.put(R.id.lblEmail, 21);
        sViewsWithIds.put(R.id.lblWrongEmail, 22);
        sViewsWithIds.put(R.id.lblAddress, 23);
        sViewsWithIds.put(R.id.lblWrongAddress, 24);
        sViewsWithIds.put(R.id.lblCity, 25);
        sViewsWithIds.put(R.id.lblWrongCity, 26);
        sViewsWithIds.put(R.id.lblProvince, 27);
        sViewsWithIds.put(R.id.lblWrongProvince, 28);
        sViewsWithIds.put(R.id.lblZipCode, 29);
        sViewsWithIds.put(R.id.lblWrongZipCode, 30);
        sViewsWithIds.put(R.id.lblReqFields, 31);
        sViewsWithIds.put(R.id.btn_edit_profile, 32);
        sViewsWithIds.put(R.id.btn_update_profile, 33);
    }

    /**
     * The 1 passed to super reserves one observable slot, index 0, for the view model. mapBindings
     * walks the root into a 34-entry array, and the casts here must match the view types at those
     * indices or construction fails with a ClassCastException. setTag(null) clears the tags that
     * mapBindings used to find the expression-bound views.
     */
    public MyProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.btnEditProfile = (AppCompatButton) bindings[32];
        this.btnUpdateProfile = (AppCompatButton) bindings[33];
        this.editAddress = (AppCompatEditText) bindings[6];
        this.editAddress.setTag(null);
        this.editEmail = (AppCompatEditText) bindings[8];
        this.editEmail.setTag(null);
        this.editCity = (AppCompatEditText) bindings[4];
        this.editCity.setTag(null);
        this.editProvince = (AppCompatEditText) bindings[2];
        this.editProvince.setTag(null);
        this.editName = (AppCompatEditText) bindings[10];
        this.editName.setTag(null);
        this.editZipCode = (AppCompatEditText) bindings[12];
        this.editZipCode.setTag(null);
        this.labelAddress = (AppCompatTextView) bindings[23];
        this.labelCity = (AppCompatTextView) bindings[25];
        this.labelEmail = (AppCompatTextView) bindings[21];
        this.labelName = (AppCompatTextView) bindings[19];
        this.labelProvince = (AppCompatTextView) bindings[27];
        this.labelReqFields = (AppCompatTextView) bindings[31];
        this.addressLayout = (TextInputLayout) bindings[24];
        this.cityLayout = (TextInputLayout) bindings[26];
        this.emailLayout = (TextInputLayout) bindings[22];
        this.nameLayout = (TextInputLayout) bindings[20];
        this.provinceLayout = (TextInputLayout) bindings[28];
        this.zipCodeLayout = (TextInputLayout) bindings[30];
        this.zipCodeLabel = (AppCompatTextView) bindings[29];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[13];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[14];
        this.footerLayout.setTag(null);
        this.descText = (AppCompatTextView) bindings[17];
        this.editDescText = (AppCompatTextView) bindings[18];
        this.valueAddress = (AppCompatTextView) bindings[5];
        this.valueAddress.setTag(null);
        this.valueEmail = (AppCompatTextView) bindings[7];
        this.valueEmail.setTag(null);
        this.valueCity = (AppCompatTextView) bindings[3];
        this.valueCity.setTag(null);
        this.valueProvince = (AppCompatTextView) bindings[1];
        this.valueProvince.setTag(null);
        this.valueName = (AppCompatTextView) bindings[9];
        this.valueName.setTag(null);
        this.valueZipCode = (AppCompatTextView) bindings[11];
        this.valueZipCode.setTag(null);
        this.toolbar = (Toolbar) bindings[15];
        this.toolbarTitle = (TextView) bindings[16];
        // setRootTag ties this binding to the root view. invalidateAll comes last because the
        // rebind it requests reads every view field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag equals the layout string below, that is, one inflated from
     * that layout; any other tag, including null, throws with the actual tag in the message.
     */
    public static MyProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyProfileBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 sets bit 1 and reports a change. Any other field id returns false, so a
     * notification about a single named property does not rebind here.
     */
    private boolean onChangeViewModel(DriverProfileForm viewModel, int fieldId) {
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs, so a pending bit 1 is replaced by 4. That still refreshes
     * everything, because 4 & 5 is nonzero, and it also reinstalls the text listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DriverProfileForm) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * updateRegistration(0, ...) moves the change observer from the old form to the new one, or
     * removes it when null is passed. The method then stores the form, marks bit 1, notifies this
     * binding's own observers of property id 2, and requests a rebind.
     */
    public void setViewModel(DriverProfileForm viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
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
        // These defaults are what the views receive when viewModel is null: null text for every
        // field.
        String viewModelProvince = null;
        String viewModelCity = null;
        String viewModelAddress = null;
        DriverProfileForm viewModel = this.viewModel;
        String viewModelEmail = null;
        int viewModelIsEditingViewVisibility = 0;
        String viewModelZipCode = null;
        String viewModelName = null;
        // Mask 5 is bit 1 (view model) or bit 4 (full rebind). After setViewModel, flags = 1 and 1
        // & 5 = 1, so the form is reread; after invalidateAll, flags = 4 and 4 & 5 = 4, so it is
        // reread too.
        if ((5 & dirtyFlags) != 0) {
            boolean viewModelIsEditing = false;
            if (viewModel != null) {
                viewModelProvince = viewModel.getProvince();
                viewModelCity = viewModel.getCity();
                viewModelAddress = viewModel.getAddress();
                viewModelEmail = viewModel.getEmail();
                viewModelZipCode = viewModel.getZipCode();
                viewModelName = viewModel.getName();
                viewModelIsEditing = viewModel.isEditing();
            }
            if ((5 & dirtyFlags) != 0) {
                if (viewModelIsEditing) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // the edit section is only shown while editing
            viewModelIsEditingViewVisibility = viewModelIsEditing ? 0 : 8;
        }
        // The same mask gates the view updates, so the edit and read-only views always receive
        // values read in this pass.
        if ((5 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editAddress, viewModelAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, viewModelCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editCity, viewModelEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editProvince, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelProvince);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editZipCode, viewModelZipCode);
            // 0 and 8 are View.VISIBLE and View.GONE, so when isEditing is false or no form is
            // set, contentLayout is removed from layout, not just hidden.
            this.contentLayout.setVisibility(viewModelIsEditingViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueAddress, viewModelAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueEmail, viewModelCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueCity, viewModelEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueProvince, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueName, viewModelProvince);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueZipCode, viewModelZipCode);
        }
        // flag 4 is only set on a full rebind: install the two-way text listeners once
        if ((4 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.addressEditListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.emailEditListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCity, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.cityEditListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProvince, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.provinceEditListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.nameEditListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editZipCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.zipCodeEditListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.addressViewListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.emailViewListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueCity, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.cityViewListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueProvince, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.provinceViewListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.nameViewListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueZipCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.zipCodeViewListener);
        }
    }

    /**
     * Returns false for every id, so the form can be supplied only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
