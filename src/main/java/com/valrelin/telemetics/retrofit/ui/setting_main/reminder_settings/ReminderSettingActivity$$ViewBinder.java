/*
 * Binds every view field of ReminderSettingActivity and three of its click handlers, then hands
 * back an unbinder that undoes the binding. bind looks up each id through the Finder and casts the
 * view to the field's type. The description strings name the field, and any handler method, for
 * the error raised when a lookup or cast fails. The three clickable views are also stored on the
 * ViewUnbinder, because unbind nulls the activity fields and can only detach those listeners
 * through its own references.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

/**
 * Binder for ReminderSettingActivity and its subclasses; T lets subclass binders reuse the same
 * bind logic with a narrower target type.
 */
public class ReminderSettingActivity$$ViewBinder<T extends ReminderSettingActivity>
    implements ViewBinder<T> {
  /**
   * Assigns every field in one pass. The clickable views get their listener right after their
   * field is set, and the returned unbinder keeps the target until unbind is called.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each click-bound view can be recorded on it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.btnReminderSwitch = finder.castView(
        (View) finder.findRequiredView(source, R.id.btnReminderSwitch, "field 'btnReminderSwitch'"),
        R.id.btnReminderSwitch, "field 'btnReminderSwitch'");
    // Holds whichever click-bound view was looked up last; it is reused for the edit, date and
    // update views, so each must be stored on the unbinder before the next lookup overwrites it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btnEditReminderSetting,
        "field 'btnEditReminderSetting' and method 'swithToEditView'");
    target.btnEditReminderSetting = finder.castView(view, R.id.btnEditReminderSetting,
        "field 'btnEditReminderSetting'");
    // Kept on the unbinder because target.btnEditReminderSetting is nulled during unbind, and this
    // reference is then the only way left to clear its listener.
    unbinder.editButtonView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not switch to edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.swithToEditView();
      }
    });
    target.textWarnOdometerSetting = finder.castView((View) finder.findRequiredView(source,
        R.id.textWarnOdometerSetting, "field 'textWarnOdometerSetting'"),
        R.id.textWarnOdometerSetting, "field 'textWarnOdometerSetting'");
    target.textLastDate = finder.castView(
        (View) finder.findRequiredView(source, R.id.textLastDate, "field 'textLastDate'"),
        R.id.textLastDate, "field 'textLastDate'");

    view = (View) finder.findRequiredView(source, R.id.editLastDate,
        "field 'editLastDate' and method 'showDateSelection'");
    // Cast separately from the lookup because the same raw view is also needed for the unbinder
    // and for the listener.
    target.editLastDate = finder.castView(view, R.id.editLastDate, "field 'editLastDate'");
    unbinder.lastDateView = view;
    // Passes the clicked view through to showDateSelection, which opens the date picker for
    // editLastDate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDateSelection(p0);
      }
    });

    target.errorLastDate = finder.castView(
        (View) finder.findRequiredView(source, R.id.errorLastDate, "field 'errorLastDate'"),
        R.id.errorLastDate, "field 'errorLastDate'");
    target.btnClearDate = finder.castView(
        (View) finder.findRequiredView(source, R.id.btnClearDate, "field 'btnClearDate'"),
        R.id.btnClearDate, "field 'btnClearDate'");
    target.textLastDistance = finder.castView(
        (View) finder.findRequiredView(source, R.id.textLastDistance, "field 'textLastDistance'"),
        R.id.textLastDistance, "field 'textLastDistance'");
    target.editLastDistance = finder.castView(
        (View) finder.findRequiredView(source, R.id.editLastDistance, "field 'editLastDistance'"),
        R.id.editLastDistance, "field 'editLastDistance'");
    target.errorLastDistance = finder.castView(
        (View) finder.findRequiredView(source, R.id.errorLastDistance, "field 'errorLastDistance'"),
        R.id.errorLastDistance, "field 'errorLastDistance'");
    target.textIntervalMonths = finder.castView((View) finder.findRequiredView(source,
        R.id.textIntervalMonths, "field 'textIntervalMonths'"), R.id.textIntervalMonths,
        "field 'textIntervalMonths'");
    target.editIntervalMonths = finder.castView((View) finder.findRequiredView(source,
        R.id.editIntervalMonths, "field 'editIntervalMonths'"), R.id.editIntervalMonths,
        "field 'editIntervalMonths'");
    target.errorIntervalMonths = finder.castView((View) finder.findRequiredView(source,
        R.id.errorIntervalMonths, "field 'errorIntervalMonths'"),
        R.id.errorIntervalMonths, "field 'errorIntervalMonths'");
    target.textIntervalKM = finder.castView(
        (View) finder.findRequiredView(source, R.id.textIntervalKM, "field 'textIntervalKM'"),
        R.id.textIntervalKM, "field 'textIntervalKM'");
    target.editIntervalKM = finder.castView(
        (View) finder.findRequiredView(source, R.id.editIntervalKM, "field 'editIntervalKM'"),
        R.id.editIntervalKM, "field 'editIntervalKM'");
    target.errorIntervalKM = finder.castView(
        (View) finder.findRequiredView(source, R.id.errorIntervalKM, "field 'errorIntervalKM'"),
        R.id.errorIntervalKM, "field 'errorIntervalKM'");
    target.textDaysBefore = finder.castView(
        (View) finder.findRequiredView(source, R.id.textDaysBefore, "field 'textDaysBefore'"),
        R.id.textDaysBefore, "field 'textDaysBefore'");
    target.editDaysBefore = finder.castView(
        (View) finder.findRequiredView(source, R.id.editDaysBefore, "field 'editDaysBefore'"),
        R.id.editDaysBefore, "field 'editDaysBefore'");
    target.errorDaysBefore = finder.castView(
        (View) finder.findRequiredView(source, R.id.errorDaysBefore, "field 'errorDaysBefore'"),
        R.id.errorDaysBefore, "field 'errorDaysBefore'");
    target.textKMBefore = finder.castView(
        (View) finder.findRequiredView(source, R.id.textKMBefore, "field 'textKMBefore'"),
        R.id.textKMBefore, "field 'textKMBefore'");
    target.editKMBefore = finder.castView(
        (View) finder.findRequiredView(source, R.id.editKMBefore, "field 'editKMBefore'"),
        R.id.editKMBefore, "field 'editKMBefore'");
    target.errorKMBefore = finder.castView(
        (View) finder.findRequiredView(source, R.id.errorKMBefore, "field 'errorKMBefore'"),
        R.id.errorKMBefore, "field 'errorKMBefore'");

    // The save button follows the same three steps as the other click-bound views: cast into the
    // field, store on the unbinder, attach the handler.
    view = (View) finder.findRequiredView(source, R.id.btnUpdateReminderSetting,
        "field 'btnUpdateReminderSetting' and method 'onClickUpdateReminderSetting'");
    target.btnUpdateReminderSetting = finder.castView(view, R.id.btnUpdateReminderSetting,
        "field 'btnUpdateReminderSetting'");
    unbinder.updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickUpdateReminderSetting();
      }
    });

    target.lblWrongLastDate = finder.castView((View) finder.findRequiredView(source,
        R.id.lblWrongLastDate, "field 'lblWrongLastDate'"), R.id.lblWrongLastDate,
        "field 'lblWrongLastDate'");
    target.lblWrongLastDistance = finder.castView((View) finder.findRequiredView(source,
        R.id.lblWrongLastDistance, "field 'lblWrongLastDistance'"),
        R.id.lblWrongLastDistance, "field 'lblWrongLastDistance'");
    target.lblWrongMaintenanceInterval = finder.castView((View) finder.findRequiredView(source,
        R.id.lblWrongMaintenanceInterval, "field 'lblWrongMaintenanceInterval'"),
        R.id.lblWrongMaintenanceInterval, "field 'lblWrongMaintenanceInterval'");
    target.lblWrongMileageInterval = finder.castView((View) finder.findRequiredView(source,
        R.id.lblWrongMileageInterval, "field 'lblWrongMileageInterval'"),
        R.id.lblWrongMileageInterval, "field 'lblWrongMileageInterval'");
    target.lblWrongDayReminder = finder.castView((View) finder.findRequiredView(source,
        R.id.lblWrongDayReminder, "field 'lblWrongDayReminder'"), R.id.lblWrongDayReminder,
        "field 'lblWrongDayReminder'");
    target.lblWrongMileageReminder = finder.castView((View) finder.findRequiredView(source,
        R.id.lblWrongMileageReminder, "field 'lblWrongMileageReminder'"),
        R.id.lblWrongMileageReminder, "field 'lblWrongMileageReminder'");
    // The caller keeps this unbinder; its unbind clears everything assigned above.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return a ViewUnbinder subclass that also releases
   * views it binds itself.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Undoes one bind call. It keeps the views whose listeners must be removed, along with the
   * target whose fields must be nulled.
   */
  protected static class ViewUnbinder<T extends ReminderSettingActivity> implements Unbinder {

    /**
     * Same view as target.btnEditReminderSetting, kept here so its click listener can still be
     * removed after that field is nulled.
     */
    View editButtonView;

    View lastDateView;

    View updateButtonView;

    /**
     * Set to null by unbind, which also marks this unbinder as already used.
     */
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so every subclass keeps the guard: a second call finds target null and throws.
     * releaseViews runs before target is dropped because it needs the target's fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind set them. Each listener is removed through the
     * stored view just before the matching field is nulled, so the views stop calling back into
     * the activity.
     */
    protected void releaseViews(T target) {
      target.btnReminderSwitch = null;
      editButtonView.setOnClickListener(null);
      target.btnEditReminderSetting = null;
      target.textWarnOdometerSetting = null;
      target.textLastDate = null;
      lastDateView.setOnClickListener(null);
      target.editLastDate = null;
      target.errorLastDate = null;
      target.btnClearDate = null;
      target.textLastDistance = null;
      target.editLastDistance = null;
      target.errorLastDistance = null;
      target.textIntervalMonths = null;
      target.editIntervalMonths = null;
      target.errorIntervalMonths = null;
      target.textIntervalKM = null;
      target.editIntervalKM = null;
      target.errorIntervalKM = null;
      target.textDaysBefore = null;
      target.editDaysBefore = null;
      target.errorDaysBefore = null;
      target.textKMBefore = null;
      target.editKMBefore = null;
      target.errorKMBefore = null;
      updateButtonView.setOnClickListener(null);
      target.btnUpdateReminderSetting = null;
      target.lblWrongLastDate = null;
      target.lblWrongLastDistance = null;
      target.lblWrongMaintenanceInterval = null;
      target.lblWrongMileageInterval = null;
      target.lblWrongDayReminder = null;
      target.lblWrongMileageReminder = null;
    }
  }
}
