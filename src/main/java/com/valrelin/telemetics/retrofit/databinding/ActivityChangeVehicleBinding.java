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

/**
 * Holds a four-step change-vehicle flow. Four page-indicator and four content layouts are included
 * as child bindings, and only content2 and content3 receive the view model.
 */
public class ActivityChangeVehicleBinding extends android.a.l {
	private static final android.a.l.b_2 sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// The count 18 covers slots 0 to 17. Slots 0 to 3 are tagged containers, 4 to 11 are
		// included bindings, and 12 to 17 are views with ids.
		sIncludes = new android.a.l.b_2(18);
		// The three arrays run in parallel: the i-th name, slot and layout id describe one
		// include. They must keep the same length and order. These four go into slot 1,
		// containerLayout, at slots 4 to 7.
		sIncludes.a(1, new String[]{"content_change_vehicle_page_indicator_1", "content_change_vehicle_page_indicator_2", "content_change_vehicle_page_indicator_3", "content_change_vehicle_page_indicator_4"},
				new int[]{4, 5, 6, 7}, new int[]{R.layout.content_change_vehicle_page_indicator_1,
		R.layout.content_change_vehicle_page_indicator_2, R.layout.content_change_vehicle_page_indicator_3,
		R.layout.content_change_vehicle_page_indicator_4});
		// These four go into slot 2, containerContent, at slots 8 to 11, which the casts below
		// read.
		sIncludes.a(2, new String[]{"content_change_vehicle_1", "content_change_vehicle_2", "content_change_vehicle_3", "content_change_vehicle_4"},
				new int[]{8, 9, 10, 11}, new int[]{R.layout.content_change_vehicle_1,
		R.layout.content_change_vehicle_2, R.layout.content_change_vehicle_3, R.layout.content_change_vehicle_4});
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
	private final ContentChangeVehicle3Binding content3;
	private final ContentChangeVehicle4Binding content4;
	private final LinearLayout llBottomBar;
	public final Toolbar toolbar;
	public final TextView toolbarTitle;
	private com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel viewModel;
	// 0x1: view model changed, 0x2: full rebind pending
	private long mDirtyFlags = -1L;

	public ActivityChangeVehicleBinding(android.a.d_2 bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = a(bindingComponent, root, 18, sIncludes, sViewsWithIds);
		this.btnBack = ((AppCompatButton) bindings[14]);
		this.btnDivider = ((View) bindings[15]);
		this.btnFinish = ((AppCompatButton) bindings[17]);
		this.btnNext = ((AppCompatButton) bindings[16]);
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
		this.content3 = ((ContentChangeVehicle3Binding) bindings[10]);
		this.content4 = ((ContentChangeVehicle4Binding) bindings[11]);
		this.llBottomBar = ((LinearLayout) bindings[3]);
		this.llBottomBar.setTag(null);
		this.toolbar = ((Toolbar) bindings[12]);
		this.toolbarTitle = ((TextView) bindings[13]);
		a(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		// Children are invalidated too, so one call here resets the whole tree of bindings.
		this.pageIndicator1.invalidateAll();
		this.pageIndicator2.invalidateAll();
		this.pageIndicator3.invalidateAll();
		this.pageIndicator4.invalidateAll();
		this.content1.invalidateAll();
		this.content2.invalidateAll();
		this.content3.invalidateAll();
		this.content4.invalidateAll();
		g();
	}

	@Override
	public boolean d() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Short-circuits: it reports dirty as soon as this binding or any earlier child is dirty,
		// without asking the rest.
		if(this.pageIndicator1.d()) {
			return true;
		}
		if(this.pageIndicator2.d()) {
			return true;
		}
		if(this.pageIndicator3.d()) {
			return true;
		}
		if(this.pageIndicator4.d()) {
			return true;
		}
		if(this.content1.d()) {
			return true;
		}
		if(this.content2.d()) {
			return true;
		}
		if(this.content3.d()) {
			return true;
		}
		if(this.content4.d()) {
			return true;
		}
		return false;
	}

	public void setViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel viewModel) {
		a(0, viewModel);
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
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel viewModel = this.viewModel;
		// content1 and content4 never get the view model from here. A null view model is passed to
		// content2 and content3 as null.
		if ((dirtyFlags & 0x3L) != 0) {
			this.content2.setVehicle(viewModel);
			this.content3.setVehicle(viewModel);
		}
		// Called on all eight children on every pass, whether or not this binding's own bits were
		// set.
		this.pageIndicator1.b();
		this.pageIndicator2.b();
		this.pageIndicator3.b();
		this.pageIndicator4.b();
		this.content1.b();
		this.content2.b();
		this.content3.b();
		this.content4.b();
	}

	@Override
	protected boolean a(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel(((com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel) object), fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 sets 0x1. Other ids return false and leave the flags as they were.
	 */
	private boolean onChangeViewModel(com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle.ChangeVehicleViewModel viewModel, int fieldId) {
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

	public static ActivityChangeVehicleBinding bind(View view, android.a.d_2 bindingComponent) {
		// A null or different tag throws before any include is built.
		if (!"layout/activity_change_vehicle_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
		return new ActivityChangeVehicleBinding(bindingComponent, view);
	}
}
