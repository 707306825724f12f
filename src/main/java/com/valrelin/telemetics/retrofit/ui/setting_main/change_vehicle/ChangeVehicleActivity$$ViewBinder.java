/*
 * Connects the change-vehicle screen's layout to the activity and undoes that connection later.
 * bind looks up every needed view by id through the Finder, casts the typed ones and assigns them
 * to the activity's fields. Each clickable view is also recorded in the unbinder and given a
 * debouncing listener that forwards the click to an activity method. The returned ActivityUnbinder
 * keeps the target and those clickable views. Its unbind nulls the fields and detaches the
 * listeners, and it can run only once per bind.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_vehicle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

public class ChangeVehicleActivity$$ViewBinder<T extends ChangeVehicleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
      // The unbinder is created before any lookup so each clickable view can be stored in it as
      // soon as it is found; createUnbinder is the overridable hook that supplies it.
      ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the source has no view with this id; the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.ll_change_vehicle_1, "field 'll_change_vehicle_1'");
    target.ll_change_vehicle_1 = view;
    view = finder.findRequiredView(source, R.id.ll_change_vehicle_2, "field 'll_change_vehicle_2'");
    target.ll_change_vehicle_2 = view;
    view = finder.findRequiredView(source, R.id.ll_change_vehicle_3, "field 'll_change_vehicle_3'");
    target.ll_change_vehicle_3 = view;
    view = finder.findRequiredView(source, R.id.ll_change_vehicle_4, "field 'll_change_vehicle_4'");
    target.ll_change_vehicle_4 = view;
    view = finder.findRequiredView(source, R.id.ll_change_vehicle_page_indicator_1, "field 'll_change_vehicle_page_indicator_1'");
    target.ll_change_vehicle_page_indicator_1 = view;
    view = finder.findRequiredView(source, R.id.ll_change_vehicle_page_indicator_2, "field 'll_change_vehicle_page_indicator_2'");
    target.ll_change_vehicle_page_indicator_2 = view;
    view = finder.findRequiredView(source, R.id.ll_change_vehicle_page_indicator_3, "field 'll_change_vehicle_page_indicator_3'");
    target.ll_change_vehicle_page_indicator_3 = view;
    view = finder.findRequiredView(source, R.id.ll_change_vehicle_page_indicator_4, "field 'll_change_vehicle_page_indicator_4'");
    target.ll_change_vehicle_page_indicator_4 = view;
    view = finder.findRequiredView(source, R.id.lblWrongVin, "field 'lblWrongVin'");
    // castView converts the plain View to the field's declared type, here a TextInputLayout, and
    // reports the id and field when the view has another type.
    target.lblWrongVin = finder.castView(view, R.id.lblWrongVin, "field 'lblWrongVin'");
    view = finder.findRequiredView(source, R.id.lblWrongPlateNo, "field 'lblWrongPlateNo'");
    target.lblWrongPlateNo = finder.castView(view, R.id.lblWrongPlateNo, "field 'lblWrongPlateNo'");
    view = finder.findRequiredView(source, R.id.lblWrongBrand, "field 'lblWrongBrand'");
    target.lblWrongBrand = finder.castView(view, R.id.lblWrongBrand, "field 'lblWrongBrand'");
    view = finder.findRequiredView(source, R.id.lblWrongModel, "field 'lblWrongModel'");
    target.lblWrongModel = finder.castView(view, R.id.lblWrongModel, "field 'lblWrongModel'");
    view = finder.findRequiredView(source, R.id.lblWrongColor, "field 'lblWrongColor'");
    target.lblWrongColor = finder.castView(view, R.id.lblWrongColor, "field 'lblWrongColor'");
    view = finder.findRequiredView(source, R.id.inputEngineType, "field 'inputEngineType'");
    target.inputEngineType = finder.castView(view, R.id.inputEngineType, "field 'inputEngineType'");
    view = finder.findRequiredView(source, R.id.lblWrongRegDate, "field 'lblWrongRegDate'");
    target.lblWrongRegDate = finder.castView(view, R.id.lblWrongRegDate, "field 'lblWrongRegDate'");
    // The description names both the field and the handler because this one view supplies the
    // activity field and triggers onClickBack.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // The view is stored in the unbinder so unbindViews can still reach it to remove the listener
    // after the activity field is cleared.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap moves the wizard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDivider, "field 'btnDivider'");
    target.btnDivider = view;
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNextButton'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextButton();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onClickFinish'");
    target.btnFinish = finder.castView(view, R.id.btnFinish, "field 'btnFinish'");
    unbinder.finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    // The layout id differs from the field name; the field is btnRefresh and a click reloads
    // engine types through getEngineTypes.
    view = finder.findRequiredView(source, R.id.Vehicle_Pro_Btn_Refresh, "field 'btnRefresh' and method 'getEngineTypes'");
    target.btnRefresh = finder.castView(view, R.id.Vehicle_Pro_Btn_Refresh, "field 'btnRefresh'");
    unbinder.refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEngineTypes();
      }
    });
    view = finder.findRequiredView(source, R.id.btnEngineType, "field 'btnEngineType'");
    target.btnEngineType = finder.castView(view, R.id.btnEngineType, "field 'btnEngineType'");
    view = finder.findRequiredView(source, R.id.editRegDate, "field 'txtRegDate' and method 'showRegistrationDateSelection'");
    target.txtRegDate = finder.castView(view, R.id.editRegDate, "field 'txtRegDate'");
    unbinder.regDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that passes the clicked view on; the activity method receives
        // it but opens the picker for txtRegDate.
        target.showRegistrationDateSelection(p0);
      }
    });
    // btnVinInfo has no activity field, so only its listener is wired and the view is kept only in
    // the unbinder.
    view = finder.findRequiredView(source, R.id.btnVinInfo, "method 'displayVINInformation'");
    unbinder.vinInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayVINInformation();
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
      return new ActivityUnbinder<>(target);
  }

  /**
   * Holds what unbind needs: the bound activity and every view that received a click listener.
   */
  protected static class ActivityUnbinder<T extends ChangeVehicleActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private T target;

    View backButtonView;

    View nextButtonView;

    View finishButtonView;

    View refreshButtonView;

    View regDateView;

    View vinInfoView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing an activity that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference lets the activity be collected even if this unbinder is still held.
      target = null;
    }

      /**
       * Clears each field in the same order bind filled it and detaches listeners through the
       * stored views; the VIN info view has no field, so only its listener is removed.
       */
      protected void unbindViews(T target) {
          target.ll_change_vehicle_1 = null;
          target.ll_change_vehicle_2 = null;
          target.ll_change_vehicle_3 = null;
          target.ll_change_vehicle_4 = null;
          target.ll_change_vehicle_page_indicator_1 = null;
          target.ll_change_vehicle_page_indicator_2 = null;
          target.ll_change_vehicle_page_indicator_3 = null;
          target.ll_change_vehicle_page_indicator_4 = null;
          target.lblWrongVin = null;
          target.lblWrongPlateNo = null;
          target.lblWrongBrand = null;
          target.lblWrongModel = null;
          target.lblWrongColor = null;
          target.inputEngineType = null;
          target.lblWrongRegDate = null;
          backButtonView.setOnClickListener(null);
          target.btnBack = null;
          target.btnDivider = null;
          nextButtonView.setOnClickListener(null);
          target.btnNext = null;
          finishButtonView.setOnClickListener(null);
          target.btnFinish = null;
          refreshButtonView.setOnClickListener(null);
          target.btnRefresh = null;
          target.btnEngineType = null;
          regDateView.setOnClickListener(null);
          target.txtRegDate = null;
          vinInfoView.setOnClickListener(null);

      }
  }
}
