/*
 * Connects AlertMainActivity's tab and pager fields to views in its layout, and undoes that later.
 * bind fetches each required view by id, casts it into the target field and returns an unbinder
 * that remembers the target. unbind clears both fields and can succeed only once.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

public class AlertMainActivity$$ViewBinder<T extends AlertMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    AlertMainUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the view is absent or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    return unbinder;
  }

  protected AlertMainUnbinder<T> createUnbinder(T target) {
    return new AlertMainUnbinder<T>(target);
  }

  protected static class AlertMainUnbinder<T extends AlertMainActivity> implements Unbinder {
    private T target;

    protected AlertMainUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mTabs = null;
      target.mViewPager = null;
    }
  }
}
