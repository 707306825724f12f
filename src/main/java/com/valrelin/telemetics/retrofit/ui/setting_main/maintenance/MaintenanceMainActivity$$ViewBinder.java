/*
 * Wires MaintenanceMainActivity to its layout. bind looks up the odometer text view and the two
 * row views. It gives each row a debounced click listener that calls the activity's navigation
 * method. It returns an unbinder that keeps those row views so it can later clear the listeners
 * and the text view field. The unbinder works once; a second unbind throws.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.maintenance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

public class MaintenanceMainActivity$$ViewBinder<T extends MaintenanceMainActivity>
    implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each row view can be stored on it as soon as it is looked
    // up.
    MaintenanceMainUnbinder<T> unbinder = createUnbinder(target);
    target.txt_maintenance_current_odometer = finder
        .<TextView>castView(finder.<View>findRequiredView(source, R.id.txt_maintenance_current_odometer, "field 'txt_maintenance_current_odometer'"), R.id.txt_maintenance_current_odometer, "field 'txt_maintenance_current_odometer'");
    // findRequiredView fails when the id is absent from the bound layout, and the description
    // string names the binding in that failure.
    unbinder.reminderSettingView = finder.<View>findRequiredView(source, R.id.ll_reminder_setting, "method 'goToReminderSetting'");
    unbinder.reminderSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToReminderSetting();
      }
    });
    unbinder.odometerSettingView = finder.<View>findRequiredView(source, R.id.ll_current_odometer, "method 'goToOdometerSetting'");
    unbinder.odometerSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToOdometerSetting();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that decides which unbinder type bind returns.
   */
  protected MaintenanceMainUnbinder<T> createUnbinder(T target) {
    return new MaintenanceMainUnbinder<>(target);
  }

  protected static class MaintenanceMainUnbinder<T extends MaintenanceMainActivity> implements Unbinder {
    private T target;

    View reminderSettingView;

    View odometerSettingView;

    protected MaintenanceMainUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.txt_maintenance_current_odometer = null;

      reminderSettingView.setOnClickListener(null);
      odometerSettingView.setOnClickListener(null);
    }

    @Override public final void unbind() {
      // Nulling target after unbinding is what makes a second call throw instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
