/*
 * Holds the views of the change-vehicle screen, which embeds four page-indicator layouts and four
 * content layouts, each with its own child binding, and passes work down to them. A
 * ChangeVehicleViewModel set through setViewModel goes to the second and third content bindings
 * only. The indicators and the other two contents get no data here; only their pending passes are
 * run. invalidateAll, hasPendingBindings and executeBindings each handle this binding's own flags
 * first and then walk all eight children, so one pass on this binding also runs every child's
 * pass.
 */
package com.valrelin.telemetics.retrofit.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;

public class ActivityChangeVehicleBinding extends android.databinding.ViewDataBinding {
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// 18 slots in all. Slot 1 (containerLayout) hosts the four indicator layouts in slots 4 to
		// 7, and slot 2 (containerContent) hosts the four content layouts in slots 8 to 11. Names,
		// slots and layout ids are matched by position within each array.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
		sIncludes.setIncludes(1, new String[]{"content_change_vehicle_page_indicator_1", "content_change_vehicle_page_indicator_2", "content_change_vehicle_page_indicator_3", "content_change_vehicle_page_indicator_4"},
				new int[]{4, 5, 6, 7}, new int[]{R.layout.content_change_vehicle_page_indicator_1,
		R.layout.content_change_vehicle_page_indicator_2, R.layout.content_change_vehicle_page_indicator_3,
		R.layout.content_change_vehicle_page_indicator_4});
		sIncludes.setIncludes(2, new String[]{"content_change_vehicle_1", "content_change_vehicle_2", "content_change_vehicle_3", "content_change_vehicle_4"},
				new int[]{8, 9, 10, 11}, new int[]{R.layout.content_change_vehicle_1,
		R.layout.content_change_vehicle_2, R.layout.content_change_vehicle_3, R.layout.content_change_vehicle_4});
		// Views found by id fill slots 12 to 17.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 12);
		sViewsWithIds.put(R.id.toolbar_title, 13);
		sViewsWithIds.put(R.id.btnBack, 14);
		sViewsWithIds.put(R.id.btnDivider, 15);
		sViewsWithIds.put(R.id.btnNext, 16);
		sViewsWithIds.put(R.id.btnFinish, 17);
	}
	public final AppCompatButton btnBack;
	public final View btnDivider;
	public final AppCompatButton btnFinish;
	public final AppCompatButton btnNext;
	private final CoordinatorLayout rootLayout;
	private final RelativeLayout containerLayout;
	private final PageIndicator1Binding pageIndicator1;
	private final PageIndicator2Binding pageIndicator2;
	private final PageIndicator3Binding pageIndicator3;
	private final PageIndicator4Binding pageIndicator4;
	private final RelativeLayout containerContent;
	private final ContentChangeVehicle1Binding content1;
	private final ContentChangeVehicle2Binding content2;
	private final ChangeVehicleDetailBinding content3;
	private final ChangeVehicleRegDateBinding content4;
	private final LinearLayout llBottomBar;
	public final Toolbar toolbar;
	public final TextView toolbarTitle;
	private com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel viewModel;
	// 0x1: view model changed, 0x2: full rebind pending
	private long mDirtyFlags = -1L;

	public ActivityChangeVehicleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// One observed field, slot 0, which holds the view model.
		super(bindingComponent, root, 1);
		// Included slots come back as child bindings rather than views, which is why slots 4 to 11
		// are cast to binding classes.
		final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
		this.btnBack = ((AppCompatButton) bindings[14]);
		this.btnDivider = ((View) bindings[15]);
		this.btnFinish = ((AppCompatButton) bindings[17]);
		this.btnNext = ((AppCompatButton) bindings[16]);
		// Slots 0 to 3 have no id entry and are found by tag; their tags are cleared once they are
		// mapped.
		this.rootLayout = ((CoordinatorLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this.containerLayout = ((RelativeLayout) bindings[1]);
		this.containerLayout.setTag(null);
		this.pageIndicator1 = ((PageIndicator1Binding) bindings[4]);
		this.pageIndicator2 = ((PageIndicator2Binding) bindings[5]);
		this.pageIndicator3 = ((PageIndicator3Binding) bindings[6]);
		this.pageIndicator4 = ((PageIndicator4Binding) bindings[7]);
		this.containerContent = ((RelativeLayout) bindings[2]);
		this.containerContent.setTag(null);
		this.content1 = ((ContentChangeVehicle1Binding) bindings[8]);
		this.content2 = ((ContentChangeVehicle2Binding) bindings[9]);
		this.content3 = ((ChangeVehicleDetailBinding) bindings[10]);
		this.content4 = ((ChangeVehicleRegDateBinding) bindings[11]);
		this.llBottomBar = ((LinearLayout) bindings[3]);
		this.llBottomBar.setTag(null);
		this.toolbar = ((Toolbar) bindings[12]);
		this.toolbarTitle = ((TextView) bindings[13]);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		// Each child is invalidated as well, so the first pass refreshes the whole embedded tree
		// and not only this binding.
		this.pageIndicator1.invalidateAll();
		this.pageIndicator2.invalidateAll();
		this.pageIndicator3.invalidateAll();
		this.pageIndicator4.invalidateAll();
		this.content1.invalidateAll();
		this.content2.invalidateAll();
		this.content3.invalidateAll();
		this.content4.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Children are checked in order and the method stops at the first one with pending work.
		// It returns false only when this binding and all eight children are clean.
		if(this.pageIndicator1.hasPendingBindings()) {
			return true;
		}
		if(this.pageIndicator2.hasPendingBindings()) {
			return true;
		}
		if(this.pageIndicator3.hasPendingBindings()) {
			return true;
		}
		if(this.pageIndicator4.hasPendingBindings()) {
			return true;
		}
		if(this.content1.hasPendingBindings()) {
			return true;
		}
		if(this.content2.hasPendingBindings()) {
			return true;
		}
		if(this.content3.hasPendingBindings()) {
			return true;
		}
		if(this.content4.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public void setViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel viewModel) {
		// Moves the observed slot 0 to the new model, so its property changes reach onFieldChange.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Same fixed notification id 2 as the other screens' setViewModel, followed by a scheduled
		// pass.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are taken and cleared under the lock, so a change that arrives during the
			// pass is kept for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel viewModel = this.viewModel;
		// Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 != 0, so content2 and
		// content3 receive the model, even when it is null. A pass with no flags skips this step
		// and only flushes the children.
		if ((dirtyFlags & 0x3L) != 0) {
			this.content2.setVehicle(viewModel);
			this.content3.setVehicle(viewModel);
		}
		// The children's passes run every time, even when this binding had nothing dirty, so their
		// own pending changes are applied in the same pass.
		this.pageIndicator1.executePendingBindings();
		this.pageIndicator2.executePendingBindings();
		this.pageIndicator3.executePendingBindings();
		this.pageIndicator4.executePendingBindings();
		this.content1.executePendingBindings();
		this.content2.executePendingBindings();
		this.content3.executePendingBindings();
		this.content4.executePendingBindings();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0, the view model, is the only observed field.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel(((com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel) object), fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel viewModel, int fieldId) {
		switch (fieldId) {
			// Property id 0 sets 0x1, so the next pass hands the model to content2 and content3
			// again.
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	public static ActivityChangeVehicleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// Accepts only a root view that carries this layout's tag; any other tag, null included,
		// throws.
		if (!"layout/activity_change_vehicle_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
		return new ActivityChangeVehicleBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
