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

/**
 * Binds the confirm-phone-number screen. etConfirmationCode is two-way with the model's otp, and
 * every other view is exposed for callers to wire up.
 */
public class ActivityConfirmChangePhoneNumberBinding extends android.a.l {
	private static final android.a.l.b_2 sIncludes = null;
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
	private android.a.f confirmCallback;
	// 0x1: view model changed, 0x2: full rebind pending
	private long mDirtyFlags = -1L;

	public ActivityConfirmChangePhoneNumberBinding(android.a.d_2 bindingComponent, View root) {
		// Passes 0 where the other view-model bindings here pass 1, and setViewModel registers
		// nothing. mDirtyFlags changes only through setViewModel and invalidateAll.
		super(bindingComponent, root, 0);
		// Typed code goes to setOtp only while a view model is set. Otherwise it is dropped.
		this.confirmCallback = new android.a.f() {
			@Override
			public void a() {
				String text = android.a.a.b_2.a(etConfirmationCode);
				com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.ConfirmPhoneNumberModel model = viewModel;
				if (model != null) {
					model.setOtp(text);
				}
			}
		};
		// The count 11 covers slots 0 to 10 read below. Raise it with any new slot.
		final Object[] bindings = a(bindingComponent, root, 11, sIncludes, sViewsWithIds);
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
		a(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		g();
	}

	@Override
	public boolean d() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public void setViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.ConfirmPhoneNumberModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		a(2);
		super.g();
	}

	@Override
	protected void c() {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so bits set during this pass wait for the next one.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelOtp = null;
		com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number.ConfirmPhoneNumberModel viewModel = this.viewModel;

		// Runs for either bit. With a null view model, null goes to the field.
		if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
			// read viewModel.otp
			viewModelOtp = viewModel.getOtp();
		}
		if ((dirtyFlags & 0x3L) != 0) {
			android.a.a.b_2.a(this.etConfirmationCode, viewModelOtp);
		}
		if ((dirtyFlags & 0x2L) != 0) {
			// attach a text watcher that writes edits back to the view model
			android.a.a.b_2.a(this.etConfirmationCode, (android.a.a.b_2.b_3)null, (android.a.a.b_2.c_2)null, (android.a.a.b_2.a_2)null, confirmCallback);
		}
	}

	@Override
	protected boolean a(int localFieldId, Object object, int fieldId) {
		// Always false, so no change inside the model marks this binding dirty.
		return false;
	}

	public static ActivityConfirmChangePhoneNumberBinding bind(View view, android.a.d_2 bindingComponent) {
		// A null or different tag throws before construction starts.
		if (!"layout/activity_confirm_change_phone_number_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
		return new ActivityConfirmChangePhoneNumberBinding(bindingComponent, view);
	}
}
