/*
 * Wires eleven settings-screen views to click handlers on a SettingMainActivity and later detaches
 * them. bind finds each required view in source through the Finder, stores it in a field of the
 * unbinder made by createUnbinder, and gives it a DebouncingOnClickListener that calls the
 * matching no-argument method on the target. The returned unbinder keeps the target and all eleven
 * views, so unbind can clear every listener. unbind may be called only once, because a second call
 * throws.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

/**
 * T is bounded by SettingMainActivity, so each listener can call that class's package-visible
 * onClick methods directly on the target.
 */
public class SettingMainActivity$$ViewBinder<T extends SettingMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view can be recorded on it as soon as it
    // is found.
    SettingMainUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // description string names the handler for that error message. The same find, record and
    // listen steps repeat below for each of the eleven views.
    view = finder.findRequiredView(source, R.id.cameraIcon, "method 'onClickProfileImage'");
    unbinder.cameraIconView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until it re-enables
    // itself on the main thread, which filters out double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileImage();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_my_profile, "method 'onClickMyProfile'");
    unbinder.myProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_my_dealer, "method 'onClickMyDealer'");
    unbinder.myDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyDealer();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_language, "method 'onClickLanguage'");
    unbinder.languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLanguage();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_maintenance, "method 'onClickMaintenanceSetting'");
    unbinder.maintenanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaintenanceSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_change_password, "method 'onClickChangePassword'");
    unbinder.changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_change_phone_number, "method 'onClickChangePhoneNumber'");
    unbinder.changePhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePhoneNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_my_vehicle, "method 'onClickVehicleProfile'");
    unbinder.myVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVehicleProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_change_vehicle, "method 'onClickChangeVehicle'");
    unbinder.changeVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeVehicle();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_terms_and_conditions, "method 'onClickTermsAndConditions'");
    unbinder.termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsAndConditions();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_logout, "method 'onClickLogout'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    // The caller owns the returned unbinder and must call unbind to detach the listeners.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subclass. bind expects a fresh
   * instance for each call.
   */
  protected SettingMainUnbinder<T> createUnbinder(T target) {
    return new SettingMainUnbinder<T>(target);
  }

  /**
   * The view fields are package-visible so bind can fill them directly.
   */
  protected static class SettingMainUnbinder<T extends SettingMainActivity> implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, and that null is what marks the bindings as
     * cleared.
     */
    private T target;

    View cameraIconView;

    View myProfileView;

    View myDealerView;

    View languageView;

    View maintenanceView;

    View changePasswordView;

    View changePhoneNumberView;

    View myVehicleView;

    View changeVehicleView;

    View termsAndConditionsView;

    View logoutView;

    protected SettingMainUnbinder(T target) {
      this.target = target;
    }

    /**
     * Precondition: bind completed, so every view field is non-null. Passing null to
     * setOnClickListener removes the debouncing listener.
     */
    protected void clearListeners(T target) {
      cameraIconView.setOnClickListener(null);
      myProfileView.setOnClickListener(null);
      myDealerView.setOnClickListener(null);
      languageView.setOnClickListener(null);
      maintenanceView.setOnClickListener(null);
      changePasswordView.setOnClickListener(null);
      changePhoneNumberView.setOnClickListener(null);
      myVehicleView.setOnClickListener(null);
      changeVehicleView.setOnClickListener(null);
      termsAndConditionsView.setOnClickListener(null);
      logoutView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so any later call throws here before it touches the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearListeners(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }
  }
}
