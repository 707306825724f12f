/*
 * Wires MaintenanceDetailActivity's three TextView fields and its settings button. bind looks each
 * view up by id and casts it into the target. It then attaches a debouncing click listener to the
 * button that calls onClickSetting, and keeps the button in the unbinder. unbind nulls the fields,
 * removes that listener and drops the target; only the first call succeeds.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

public class MaintenanceDetailActivity$$ViewBinder<T extends MaintenanceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MaintenanceDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'subjectTextView'");
    target.subjectTextView = finder.castView(view, R.id.toolbar_title, "field 'subjectTextView'");
    view = finder.findRequiredView(source, R.id.alertDetailTime, "field 'timeStampTextView'");
    target.timeStampTextView = finder.castView(view, R.id.alertDetailTime, "field 'timeStampTextView'");
    view = finder.findRequiredView(source, R.id.alertDetailBody, "field 'bodyTextView'");
    target.bodyTextView = finder.castView(view, R.id.alertDetailBody, "field 'bodyTextView'");
    view = finder.findRequiredView(source, R.id.btnSetting, "method 'onClickSetting'");
    unbinder.settingButton = view;
    // The debouncing listener drops clicks that arrive before its re-enable step runs on the main
    // thread, so a quick double tap calls onClickSetting only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    return unbinder;
  }

  protected MaintenanceDetailUnbinder<T> createUnbinder(T target) {
    return new MaintenanceDetailUnbinder<T>(target);
  }

  protected static class MaintenanceDetailUnbinder<T extends MaintenanceDetailActivity> implements Unbinder {
    private T target;

    /**
     * The button is kept here only so unbindViews can clear its listener; the activity has no
     * field for it.
     */
    View settingButton;

    protected MaintenanceDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.subjectTextView = null;
      target.timeStampTextView = null;
      target.bodyTextView = null;

      settingButton.setOnClickListener(null);
    }
  }
}
