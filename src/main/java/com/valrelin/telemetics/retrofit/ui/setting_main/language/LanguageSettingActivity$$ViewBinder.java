/*
 * Connects the four language views of LanguageSettingActivity to its fields and click methods, and
 * returns an unbinder that undoes the connection. Each view is looked up as required, cast into
 * its field, recorded on the unbinder and given a debouncing click listener that calls one
 * activity method. unbind clears the listeners and fields, and a second call throws.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.language;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

public class LanguageSettingActivity$$ViewBinder<T extends LanguageSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own unbinder; each view is
    // recorded on it as soon as it is found.
    LanguageSettingActivity$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the exception that findRequiredView throws when this id is
    // not in the layout.
    view = finder.findRequiredView(source, R.id.ll_setting_english, "field 'll_setting_english' and method 'onClickEnglishSetting'");
    target.ll_setting_english = finder.castView(view, R.id.ll_setting_english, "field 'll_setting_english'");
    unbinder.englishLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnglishSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_chinese, "field 'll_setting_chinese' and method 'onClickChineseSetting'");
    target.ll_setting_chinese = finder.castView(view, R.id.ll_setting_chinese, "field 'll_setting_chinese'");
    unbinder.chineseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChineseSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_setting_english, "field 'cb_setting_english' and method 'onCheckEnglish'");
    target.cb_setting_english = finder.castView(view, R.id.cb_setting_english, "field 'cb_setting_english'");
    unbinder.englishCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEnglish();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_setting_chinese, "field 'cb_setting_chinese' and method 'onCheckChinese'");
    target.cb_setting_chinese = finder.castView(view, R.id.cb_setting_chinese, "field 'cb_setting_chinese'");
    unbinder.chineseCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChinese();
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends LanguageSettingActivity> implements Unbinder {
    private T target;

    View englishLayoutView;

    View chineseLayoutView;

    View englishCheckView;

    View chineseCheckView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, and that is what makes a repeated call
      // throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * For all four views, the click listener is removed and the activity field is set to null, so
     * no view keeps a reference to the activity's click methods.
     */
    protected void unbindViews(T target) {
      englishLayoutView.setOnClickListener(null);
      target.ll_setting_english = null;
      chineseLayoutView.setOnClickListener(null);
      target.ll_setting_chinese = null;
      englishCheckView.setOnClickListener(null);
      target.cb_setting_english = null;
      chineseCheckView.setOnClickListener(null);
      target.cb_setting_chinese = null;
    }
  }
}
