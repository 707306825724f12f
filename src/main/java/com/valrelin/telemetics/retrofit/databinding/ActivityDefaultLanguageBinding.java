/*
 * Holds the views of the default-language screen (a title, an English row and a Chinese row each
 * with a radio button, and a continue button) as fields for the calling screen to use. No data is
 * bound, so the single dirty flag only records that a pass has been requested.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valrelin.telemetics.retrofit.R;

public class ActivityDefaultLanguageBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Every child view is found by id, in slots 1 to 6; slot 0 is the root.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.language_title, 1);
		sViewsWithIds.put(R.id.ll_setting_english, 2);
		sViewsWithIds.put(R.id.cb_setting_english, 3);
		sViewsWithIds.put(R.id.ll_setting_chinese, 4);
		sViewsWithIds.put(R.id.cb_setting_chinese, 5);
		sViewsWithIds.put(R.id.btnContinue, 6);
	}
	public final AppCompatButton btnContinue;
	public final AppCompatRadioButton cbSettingChinese;
	public final AppCompatRadioButton cbSettingEnglish;
	public final AppCompatTextView languageTitle;
	public final LinearLayout llSettingChinese;
	public final LinearLayout llSettingEnglish;
	private final CoordinatorLayout rootLayout;
	// 0x1: full rebind pending
	private long mDirtyFlags = -1L;

	public ActivityDefaultLanguageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// No observed fields and no view model.
		super(bindingComponent, root, 0);
		// 7 slots, matching the 0 to 6 range above.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.btnContinue = ((AppCompatButton) bindings[6]);
		this.cbSettingChinese = ((AppCompatRadioButton) bindings[5]);
		this.cbSettingEnglish = ((AppCompatRadioButton) bindings[3]);
		this.languageTitle = ((AppCompatTextView) bindings[1]);
		this.llSettingChinese = ((LinearLayout) bindings[4]);
		this.llSettingEnglish = ((LinearLayout) bindings[2]);
		this.rootLayout = ((CoordinatorLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// 0x1 is the only flag: it is set here and cleared by the next pass.
			mDirtyFlags = 0x1L;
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

	@Override
	protected void executeBindings() {
		// A pass only clears the flag, with nothing to push. hasPendingBindings() is true only between
		// invalidateAll and the next pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public static ActivityDefaultLanguageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// Accepts only a root view that carries this layout's tag; any other tag, null included,
		// throws.
		if (!"layout/activity_default_language_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
		return new ActivityDefaultLanguageBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
