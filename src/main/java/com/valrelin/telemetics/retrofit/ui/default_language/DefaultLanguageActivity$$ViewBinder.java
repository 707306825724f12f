/*
 * Wires DefaultLanguageActivity's views and handlers in ButterKnife style. bind() looks up each
 * required view by id, casts it into the matching activity field, and attaches a listener that
 * forwards to the activity's handler method. It also records each listener-carrying view on a
 * ViewUnbinder. Click listeners are DebouncingOnClickListener instances, which drop rapid repeat
 * clicks. unbind() reverses the wiring once: it detaches every listener through the recorded
 * views, nulls the activity fields, and refuses a second call.
 */
package com.valrelin.telemetics.retrofit.ui.default_language;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

public class DefaultLanguageActivity$$ViewBinder<T extends com.valrelin.telemetics.retrofit.ui.default_language.DefaultLanguageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view can be recorded on it as soon as it is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used in the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.language_title, "field 'language_title'");
    target.language_title = finder.castView(view, R.id.language_title, "field 'language_title'");
    view = finder.findRequiredView(source, R.id.ll_setting_english, "field 'll_setting_english' and method 'onClickEnglishSetting'");
    target.ll_setting_english = finder.castView(view, R.id.ll_setting_english, "field 'll_setting_english'");
    // The raw view is kept so releaseViews() can detach the listener even after the activity field
    // is nulled.
    unbinder.englishSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnglishSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_chinese, "field 'll_setting_chinese' and method 'onClickChineseSetting'");
    target.ll_setting_chinese = finder.castView(view, R.id.ll_setting_chinese, "field 'll_setting_chinese'");
    unbinder.chineseSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChineseSetting();
      }
    });
    // Both radio buttons get checked-change listeners that pass the button and new state through
    // unchanged.
    view = finder.findRequiredView(source, R.id.cb_setting_english, "field 'cb_setting_english' and method 'onCheckEnglish'");
    target.cb_setting_english = finder.castView(view, R.id.cb_setting_english, "field 'cb_setting_english'");
    unbinder.englishCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckEnglish(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_setting_chinese, "field 'cb_setting_chinese' and method 'onCheckChinese'");
    target.cb_setting_chinese = finder.castView(view, R.id.cb_setting_chinese, "field 'cb_setting_chinese'");
    unbinder.chineseCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChinese(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onClickContinue'");
    target.btnContinue = finder.castView(view, R.id.btnContinue, "field 'btnContinue'");
    unbinder.continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
    // The caller keeps this unbinder and calls unbind() once the activity's views are no longer
    // used.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind(); the stored views are needed only to remove listeners.
   */
  protected static class ViewUnbinder<T extends com.valrelin.telemetics.retrofit.ui.default_language.DefaultLanguageActivity> implements Unbinder {
    private T target;

    View englishSettingView;

    View chineseSettingView;

    View englishCheckView;

    View chineseCheckView;

    View continueButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed through the recorded views, and the activity fields are cleared so the
     * activity no longer references its views.
     */
    protected void releaseViews(T target) {
      target.language_title = null;

      englishSettingView.setOnClickListener(null);
      target.ll_setting_english = null;

      chineseSettingView.setOnClickListener(null);
      target.ll_setting_chinese = null;

      ((CompoundButton)englishCheckView).setOnCheckedChangeListener(null);
      target.cb_setting_english = null;

      ((CompoundButton)chineseCheckView).setOnCheckedChangeListener(null);
      target.cb_setting_chinese = null;

      continueButtonView.setOnClickListener(null);
      target.btnContinue = null;
    }

    @Override
    public final void unbind() {
      // A null target means unbind() already ran, so a second call throws instead of releasing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }
  }
}
