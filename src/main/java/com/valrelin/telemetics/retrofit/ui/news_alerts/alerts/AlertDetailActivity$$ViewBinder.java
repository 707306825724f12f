/*
 * Wires AlertDetailActivity's subject, time and body TextView fields to views in its layout. bind
 * looks each view up by id, casts it into the target field and returns an unbinder holding the
 * target. unbind nulls the three fields and then the target, so only the first call succeeds.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

public class AlertDetailActivity$$ViewBinder<T extends AlertDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    AlertDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The subject field is bound to the toolbar title view, so the subject text appears in the
    // toolbar.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'subjectTextView'");
    target.subjectTextView = finder.castView(view, R.id.toolbar_title, "field 'subjectTextView'");
    view = finder.findRequiredView(source, R.id.alertDetailTime, "field 'timeStampTextView'");
    target.timeStampTextView = finder.castView(view, R.id.alertDetailTime, "field 'timeStampTextView'");
    view = finder.findRequiredView(source, R.id.alertDetailBody, "field 'bodyTextView'");
    target.bodyTextView = finder.castView(view, R.id.alertDetailBody, "field 'bodyTextView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder type.
   */
  protected AlertDetailUnbinder<T> createUnbinder(T target) {
    return new AlertDetailUnbinder<T>(target);
  }

  protected static class AlertDetailUnbinder<T extends AlertDetailActivity> implements Unbinder {
    private T target;

    protected AlertDetailUnbinder(T target) {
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
    }
  }
}
