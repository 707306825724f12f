/*
 * Binds the confirmation-code screen's single edit text to the otp property of a
 * ConfirmPhoneNumberModel in both directions: executeBindings writes getOtp into the field, and
 * confirmCallback writes the field's text back through setOtp as the user types. Unlike the other
 * screens, the model is not observed. The superclass gets zero observed fields and setViewModel
 * registers nothing, so only setViewModel or invalidateAll starts a pass, and onFieldChange always
 * returns false. Flag 0x1 marks a new model; 0x2 marks a full pass, which also attaches the
 * watcher.
 */
package com.valrelin.telemetics.retrofit.databinding;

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

public class ActivityConfirmChangePhoneNumberBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 4 to 10 are found by id. Slots 0 to 3 are the root, llContent, the edit text and
	 * llFooter, which are found by tag.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolbar, 4);
		sViewsWithIds.put(R.id.toolbar_title, 5);
		sViewsWithIds.put(R.id.lblSMSCode, 6);
		sViewsWithIds.put(R.id.lblConfirmationCode, 7);
		sViewsWithIds.put(R.id.inputLayoutConfirmationCode, 8);
		sViewsWithIds.put(R.id.lblWaitMsg, 9);
		sViewsWithIds.put(R.id.btnSubmit, 10);
	}
	public final CoordinatorLayout rootLayout;
	public final AppCompatButton btnSubmit;
	public final AppCompatEditText etConfirmationCode;
	public final TextInputLayout inputLayoutConfirmationCode;
	public final AppCompatTextView lblConfirmationCode;
	public final AppCompatTextView lblSMSCode;
	public final AppCompatTextView lblWaitMsg;
	private final LinearLayout llContent;
	private final LinearLayout llFooter;
	public final Toolbar toolbar;
	public final TextView toolbarTitle;
	private com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.ConfirmPhoneNumberModel viewModel;
	/**
	 * Created in the constructor. It reads viewModel only when it fires, so edits typed while no
	 * model is set are dropped.
	 */
	private android.databinding.InverseBindingListener confirmCallback;
	// 0x1: view model changed, 0x2: full rebind pending
	private long mDirtyFlags = -1L;

	public ActivityConfirmChangePhoneNumberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// Zero observed fields, so updateRegistration is never called here and no model change
		// reaches onFieldChange.
		super(bindingComponent, root, 0);
		this.confirmCallback = new android.databinding.InverseBindingListener() {
			@Override
			public void onChange() {
				String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmationCode);
				com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.ConfirmPhoneNumberModel model = viewModel;
				if (model != null) {
					model.setOtp(text);
				}
			}
		};
		// 11 slots, numbered 0 to 10.
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.rootLayout = ((CoordinatorLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this.btnSubmit = ((AppCompatButton) bindings[10]);
		this.etConfirmationCode = ((AppCompatEditText) bindings[2]);
		this.etConfirmationCode.setTag(null);
		this.inputLayoutConfirmationCode = ((TextInputLayout) bindings[8]);
		this.lblConfirmationCode = ((AppCompatTextView) bindings[7]);
		this.lblSMSCode = ((AppCompatTextView) bindings[6]);
		this.lblWaitMsg = ((AppCompatTextView) bindings[9]);
		this.llContent = ((LinearLayout) bindings[1]);
		this.llContent.setTag(null);
		this.llFooter = ((LinearLayout) bindings[3]);
		this.llFooter.setTag(null);
		this.toolbar = ((Toolbar) bindings[4]);
		this.toolbarTitle = ((TextView) bindings[5]);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// Setting 0x2 makes the next pass both push the code and attach the watcher.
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

	public void setViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.ConfirmPhoneNumberModel viewModel) {
		// Changes made inside the model after this call do not reach the field until setViewModel
		// or invalidateAll runs again.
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
			mDirtyFlags = 0;
		}
		java.lang.String viewModelOtp = null;
		com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.ConfirmPhoneNumberModel viewModel = this.viewModel;

		// Example: a new model from idle leaves the flags at 0x1, which passes this mask, so
		// getOtp is pushed. Flag 0x2 from invalidateAll also passes this mask and, in addition,
		// reaches the watcher step.
		if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
			// read viewModel.otp
			viewModelOtp = viewModel.getOtp();
		}
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmationCode, viewModelOtp);
		}
		if ((dirtyFlags & 0x2L) != 0) {
			// attach a text watcher that writes edits back to the view model
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmationCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmCallback);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, because this binding has no observed fields to report on.
		return false;
	}

	public static ActivityConfirmChangePhoneNumberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// Accepts only a root view that carries this layout's tag; any other tag, null included,
		// throws.
		if (!"layout/activity_confirm_change_phone_number_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
		return new ActivityConfirmChangePhoneNumberBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
