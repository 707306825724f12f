/*
 * Binds the change-password screen's three password fields to a ChangePasswordViewModel in both
 * directions. executeBindings copies the model's current, new and confirm passwords into the
 * fields, and three InverseBindingListener callbacks copy each field's text back to the matching
 * setter as the user types. One dirty-flag word, guarded by synchronized(this), is shared by
 * setViewModel, invalidateAll, onFieldChange and executeBindings: writers set bits and request a
 * rebind, and executeBindings takes and clears the whole word in one step. The text watchers are
 * attached only on a full rebind, which the constructor starts through invalidateAll.
 */
package com.valrelin.telemetics.retrofit.databinding;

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

public class ActivityChangePasswordBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each listed view id to its slot in the array filled by mapBindings, here slots 5 to 13.
	 * Slots 0 to 4 (the root, llToolbar and the three edit texts) have no entry and are the views
	 * whose tags the constructor clears.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 5);
		sViewsWithIds.put(R.id.toolbar_title, 6);
		sViewsWithIds.put(R.id.ll_old_password, 7);
		sViewsWithIds.put(R.id.til_reset_password_old_password, 8);
		sViewsWithIds.put(R.id.ll_new_password, 9);
		sViewsWithIds.put(R.id.til_reset_password_new_password, 10);
		sViewsWithIds.put(R.id.ll_confirm_password, 11);
		sViewsWithIds.put(R.id.til_reset_password_confirm_password, 12);
		sViewsWithIds.put(R.id.btnSubmit, 13);
	}
	public final AppCompatButton btnSubmit;
	public final LinearLayout llConfirmPassword;
	public final LinearLayout llNewPassword;
	public final LinearLayout llOldPassword;
	private final CoordinatorLayout rootLayout;
	private final LinearLayout llToolbar;
	public final TextInputLayout tilConfirmPassword;
	public final TextInputLayout tilNewPassword;
	public final TextInputLayout tilOldPassword;
	public final Toolbar toolbar;
	public final TextView toolbarTitle;
	public final TextInputEditText etOldPassword;
	public final AppCompatEditText etNewPassword;
	public final AppCompatEditText etConfirmPassword;
	/**
	 * Set only through setViewModel. The write-back callbacks read it when an edit fires, so edits
	 * made while it is null are dropped.
	 */
	private com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel;
	private android.databinding.InverseBindingListener oldPasswordCallback;
	private android.databinding.InverseBindingListener newPasswordCallback;
	private android.databinding.InverseBindingListener confirmPasswordCallback;
	// 0x1: view model changed, 0x2: full rebind pending
	private long mDirtyFlags = -1L;

	public ActivityChangePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// The last argument is the count of observed local fields: one here, matching the single
		// slot 0 that setViewModel registers.
		super(bindingComponent, root, 1);
		// Each callback reads the field's current text and forwards it to whatever view model is
		// set at that moment; the three differ only in the field they read and the setter they
		// call.
		this.oldPasswordCallback = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPassword);
				com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel model = viewModel;
				if (model != null) {
					model.setCurrentPassword(text);
				}
			}
		};
		this.newPasswordCallback = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPassword);
				com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel model = viewModel;
				if (model != null) {
					model.setNewPassword(text);
				}
			}
		};
		this.confirmPasswordCallback = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
				com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel model = viewModel;
				if (model != null) {
					model.setConfirmPassword(text);
				}
			}
		};
		// 14 is the slot count, one per view from 0 to 13. Each cast below must match the view
		// type in the layout, or the constructor throws ClassCastException.
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.btnSubmit = ((AppCompatButton) bindings[13]);
		this.llConfirmPassword = ((LinearLayout) bindings[11]);
		this.llNewPassword = ((LinearLayout) bindings[9]);
		this.llOldPassword = ((LinearLayout) bindings[7]);
		// Slots 0 to 4 are found by tag rather than by id, so their tags are reset to null once
		// they are mapped.
		this.rootLayout = ((CoordinatorLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this.llToolbar = ((LinearLayout) bindings[4]);
		this.llToolbar.setTag(null);
		this.tilConfirmPassword = ((TextInputLayout) bindings[12]);
		this.tilNewPassword = ((TextInputLayout) bindings[10]);
		this.tilOldPassword = ((TextInputLayout) bindings[8]);
		this.toolbar = ((Toolbar) bindings[5]);
		this.toolbarTitle = ((TextView) bindings[6]);
		this.etOldPassword = ((TextInputEditText) bindings[3]);
		this.etOldPassword.setTag(null);
		this.etNewPassword = ((AppCompatEditText) bindings[2]);
		this.etNewPassword.setTag(null);
		this.etConfirmPassword = ((AppCompatEditText) bindings[1]);
		this.etConfirmPassword.setTag(null);
		// Attaches this binding to the root view so it can be looked up from the view later.
		setRootTag(root);
		// Schedules the first full pass, which fills the fields and attaches the text watchers.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// Overwrites instead of ORing, since 0x2 alone already selects every step
			// executeBindings performs.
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

	public void setViewModel(com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel) {
		// Moves the observed object in slot 0 to the new model, so that model's later property
		// changes reach onFieldChange.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			// Example: from idle the flags become 0x1. The next pass sees 0x1 & 0x3 != 0 and
			// pushes the text, but 0x1 & 0x2 == 0, so the watchers are not attached again.
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners of this binding with the fixed id 2, then schedules a pass.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means a flag set while the pass runs is kept for
			// the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelCurrentPassword = null;
		java.lang.String viewModelNewPassword = null;
		java.lang.String viewModelConfirmPassword = null;
		com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel = this.viewModel;

		// With no view model the three strings stay null, and null is still passed to setText for
		// each field by the next block.
		if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
			// read viewModel.currentPassword
			viewModelCurrentPassword = viewModel.getCurrentPassword();
			// read viewModel.newPassword
			viewModelNewPassword = viewModel.getNewPassword();
			// read viewModel.confirmPassword
			viewModelConfirmPassword = viewModel.getConfirmPassword();
		}
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.etOldPassword, viewModelCurrentPassword);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, viewModelNewPassword);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelConfirmPassword);
		}
		if ((dirtyFlags & 0x2L) != 0) {
			// attach text watchers that write edits back to the view model
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, oldPasswordCallback);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, newPasswordCallback);
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordCallback);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0, the view model, is the only observed field; any other slot is ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel(((com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel) object), fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel viewModel, int fieldId) {
		// Only property id 0 marks the model dirty and returns true so a rebind follows; any other
		// id is ignored.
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

	public static ActivityChangePasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// Accepts only a root view that carries this layout's tag. Any other tag, null included,
		// throws, with the actual tag in the message.
		if (!"layout/activity_change_password_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
		return new ActivityChangePasswordBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
