/*
 * Binds a verification view to a NewUserModel. executeBindings shows the model's phone in the
 * username text view and its password in the edit text, while passwordCallback copies typed text
 * back through setPassword. Only the password is bound both ways; the phone is display only. The
 * model is observed in slot 0, so a property change with id 0 sets flag 0x1 and schedules a pass,
 * while invalidateAll sets 0x2, which also attaches the watcher.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvorix.onemobile.core.ui.AOMAllianzTextView;
import com.valrelin.telemetics.retrofit.R;

public class FragmentVerifyNewUserBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 3 to 5 are found by id. Slots 0 to 2 are the root, tvUsername and etPassword, whose
	 * tags are cleared after mapping.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.lblUsername, 3);
		sViewsWithIds.put(R.id.lblPassword, 4);
		sViewsWithIds.put(R.id.inputLayoutPassword, 5);
	}
	public final TextInputLayout inputLayoutPassword;
	public final AppCompatEditText etPassword;
	public final AOMAllianzTextView tvUsername;
	public final AppCompatTextView lblPassword;
	public final AppCompatTextView lblUsername;
	private final RelativeLayout rootLayout;
	private com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel viewModel;
	/**
	 * Reads viewModel only when it fires, so password edits made while no model is set are
	 * dropped.
	 */
	private android.databinding.InverseBindingListener passwordCallback;
	// 0x1: view model changed, 0x2: full rebind pending
	private long mDirtyFlags = -1L;

	public FragmentVerifyNewUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// One observed field, slot 0, which holds the view model.
		super(bindingComponent, root, 1);
		this.passwordCallback = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
				com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel model = viewModel;
				if (model != null) {
					model.setPassword(text);
				}
			}
		};
		// 6 slots, numbered 0 to 5.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.inputLayoutPassword = ((TextInputLayout) bindings[5]);
		this.etPassword = ((AppCompatEditText) bindings[2]);
		this.etPassword.setTag(null);
		this.tvUsername = ((AOMAllianzTextView) bindings[1]);
		this.tvUsername.setTag(null);
		this.lblPassword = ((AppCompatTextView) bindings[4]);
		this.lblUsername = ((AppCompatTextView) bindings[3]);
		this.rootLayout = ((RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// Setting 0x2 makes the next pass push both texts and attach the password watcher.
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

	public void setViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel viewModel) {
		// Moves the observed slot 0 to the new model, so its property changes reach onFieldChange.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Taken and cleared under the lock, so a flag set during the pass is kept for the next
			// one.
			mDirtyFlags = 0;
		}
		java.lang.String viewModelPhone = null;
		java.lang.String viewModelPassword = null;
		com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel viewModel = this.viewModel;

		// With a null model both strings stay null, and null is still passed to both views in the
		// next block.
		if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
			// read viewModel.phone
			viewModelPhone = viewModel.getPhone();
			// read viewModel.password
			viewModelPassword = viewModel.getPassword();
		}
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassword);
			// The username view shows the model's phone value.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, viewModelPhone);
		}
		if ((dirtyFlags & 0x2L) != 0) {
			// attach a text watcher that writes edits back to the view model
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordCallback);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0, the view model, is the only observed field.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel(((com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel) object), fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.NewUserModel viewModel, int fieldId) {
		switch (fieldId) {
			// Property id 0 sets 0x1, so the next pass re-reads phone and password; the watcher is
			// not attached again.
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	public static FragmentVerifyNewUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// Accepts only a root view that carries this layout's tag; any other tag, null included,
		// throws.
		if (!"layout/fragment_verify_new_user_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
		return new FragmentVerifyNewUserBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
