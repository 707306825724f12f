/*
 * Connects the push notification detail activity's fields to views from its layout and wires the
 * refresh button's click to refreshPush. bind looks up each required view, casts it into the
 * target's field, and returns an unbinder holding the target and the clickable view. unbind clears
 * the fields and the click listener, and it can run only once.
 */
package com.valrelin.telemetics.retrofit.ui.push_notification_detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

public class PushNotificationDetailActivity$$ViewBinder<T extends PushNotificationDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> binding = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so every
    // bound view must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'subjectTextView'");
    target.subjectTextView = finder.castView(view, R.id.toolbar_title, "field 'subjectTextView'");
    view = finder.findRequiredView(source, R.id.alertDetailBody, "field 'bodyTextView'");
    target.bodyTextView = finder.castView(view, R.id.alertDetailBody, "field 'bodyTextView'");
    view = finder.findRequiredView(source, R.id.pushNotificationText, "field 'pushNotificationText'");
    target.pushNotificationText = finder.castView(view, R.id.pushNotificationText, "field 'pushNotificationText'");
    view = finder.findRequiredView(source, R.id.btnRefreshPush, "field 'btnRefreshPush' and method 'refreshPush'");
    target.btnRefreshPush = finder.castView(view, R.id.btnRefreshPush, "field 'btnRefreshPush'");
    // Kept so that clearBindings can remove the listener after the button field itself is nulled.
    binding.clickView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // rapid taps start one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshPush();
      }
    });
    return binding;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends PushNotificationDetailActivity> implements Unbinder {
    private T target;

    View clickView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    protected void clearBindings(T target) {
      target.subjectTextView = null;
      target.bodyTextView = null;
      target.pushNotificationText = null;
      clickView.setOnClickListener(null);
      target.btnRefreshPush = null;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first call clears the
      // bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }
  }
}
