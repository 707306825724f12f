/*
 * Connects the verify-new-user screen to a NewUserModel through data binding. setViewModel or a
 * whole-object change from the model marks the binding dirty. executeBindings then writes getPhone
 * into the title view and getPassword into the etUsername field. On the first pass it also
 * attaches a watcher, so text typed into etUsername goes back to the model through setPassword.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.view.View;

import com.valrelin.telemetics.retrofit.R;

/**
 * Binds the verify-new-user layout to a NewUserModel. The model supplies two strings, and the username
 * field writes back into it.
 */
public class ActivityVerifyNewUserBinding extends android.databinding.ViewDataBinding {
    
        /**
         * There are no included layouts, so mapBindings receives null.
         */
        private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    
        /**
         * Slots 4 to 9 hold views that have no binding tag and are located by id.
         */
        private static final android.util.SparseIntArray viewIdMap;
        static {
            viewIdMap = new android.util.SparseIntArray();
            viewIdMap.put(R.id.toolbar, 4);
                    viewIdMap.put(R.id.toolbar_title, 5);
                    viewIdMap.put(R.id.lblUsername, 6);
                    viewIdMap.put(R.id.lblPassword, 7);
                    viewIdMap.put(R.id.inputLayoutPassword, 8);
                    viewIdMap.put(R.id.btnLogin, 9);
                }
    
    public final android.support.design.widget.CoordinatorLayout coordinator;
    public final android.support.v7.widget.AppCompatButton btnLogin;
    public final android.support.design.widget.TextInputLayout inputLayoutPassword;
    public final android.support.v7.widget.AppCompatEditText etUsername;
    public final com.ixvorix.onemobile.core.ui.AOMAllianzTextView tvTitle;
    public final android.support.v7.widget.AppCompatTextView lblPassword;
    public final android.support.v7.widget.AppCompatTextView lblUsername;
    private final android.widget.LinearLayout layoutRoot;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarTitle;
    /**
     * Null until setViewModel runs. Both the listener and executeBindings check it before use.
     */
    private com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel model;
    
        /**
         * Inverse binding for etUsername. Each text change is read and passed to setPassword, the
         * same property executeBindings reads into this field. While no model is set, the text is
         * dropped.
         */
        private android.databinding.InverseBindingListener usernameListener = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername);
                com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel model = ActivityVerifyNewUserBinding.this.model;

                if ((model) != null) {
                    model.setPassword(callbackArg_0);
                }
            }
        };
    // bit 0 (0x1): model changed; bit 1 (0x2): full rebind including text watcher
    private long mDirtyFlags = -1;
    public ActivityVerifyNewUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the model.
        super(bindingComponent, root, 1);
        // Ten slots: the root at 0, tagged views at 1 to 3, and id-mapped views at 4 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this. coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this. coordinator.setTag(null);
        // btnLogin, inputLayoutPassword and the two labels come from viewIdMap, so no tag reset
        // follows them.
        this. btnLogin = (android.support.v7.widget.AppCompatButton) bindings[9];
        this. inputLayoutPassword = (android.support.design.widget.TextInputLayout) bindings[8];
        this. etUsername = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this. etUsername.setTag(null);
        this. tvTitle = (com.ixvorix.onemobile.core.ui.AOMAllianzTextView) bindings[1];
        this. tvTitle.setTag(null);
        this. lblPassword = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this. lblUsername = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this. layoutRoot = (android.widget.LinearLayout) bindings[3];
        this. layoutRoot.setTag(null);
        this. toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this. toolbarTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Rejects any root whose tag is not the exact layout tag string, including a null tag.
     */
    public static ActivityVerifyNewUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_verify_new_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyNewUserBinding(bindingComponent, view);
    }

    /**
     * Sets only the full-rebind bit 0x2. The 0x3 mask in executeBindings covers it as well.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the model at slot 0, stores it, sets 0x1 and requests a rebind. A null model
     * leaves both texts null on the next pass.
     */
    public void setViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration; any other localFieldId returns false and causes
                // no rebind.
                return onChangeModel((com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of all properties, sets 0x1 and triggers a rebind. Single-property
     * changes return false.
     */
    private boolean onChangeModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes that arrive during the pass
        // schedule another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelInputNumberValue = null;
        com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel model = this.model;
        java.lang.String stringEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // The locals carry getPhone to tvTitle and getPassword to etUsername, whatever
                // their names say.
                modelInputNumberValue = model.getPhone();
                stringEmpty = model.getPassword();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, stringEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelInputNumberValue);
        }
        // The watcher is attached only on a full rebind and after the text is set, so the initial
        // value is not echoed back through setPassword.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, usernameListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
