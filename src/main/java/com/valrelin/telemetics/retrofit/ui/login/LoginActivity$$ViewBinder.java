/*
 * Looks up the login screen's required views in a source, assigns them to LoginActivity's public
 * fields and wires its focus and click handlers. It returns an unbinder that later reverses every
 * assignment. bind records on the unbinder each view that received a listener, so unbind can
 * detach that listener. The unbinder can be released once; a second call throws.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valrelin.telemetics.retrofit.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded on it as soon as
    // it is found.
    LoginActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error.
    target.inputLayoutPhone = finder.castView(finder.findRequiredView(source, R.id.lblInvalidPhone, "field 'inputLayoutPhone'"), R.id.lblInvalidPhone, "field 'inputLayoutPhone'");
    target.inputLayoutPassword = finder.castView(finder.findRequiredView(source, R.id.lblInvalidPassword, "field 'inputLayoutPassword'"), R.id.lblInvalidPassword, "field 'inputLayoutPassword'");
    // The password view is kept on the unbinder because it both fills inputPassword and carries
    // the focus listener that must be removed later.
    unbinder.passwordView_ = finder.findRequiredView(source, R.id.passwordTextField, "field 'inputPassword' and method 'onFocusChangeInputPassword'");
    target.inputPassword = finder.castView(unbinder.passwordView_, R.id.passwordTextField, "field 'inputPassword'");
    ((View) unbinder.passwordView_).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        target.onFocusChangeInputPassword(view, hasFocus);
      }
    });
    target.switchAutomaticLogin = finder.castView(finder.findRequiredView(source, R.id.switchAutomaticLogin, "field 'switchAutomaticLogin'"), R.id.switchAutomaticLogin, "field 'switchAutomaticLogin'");
    unbinder.loginButton_ = finder.findRequiredView(source, R.id.btnLogin, "method 'onClickLogin'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not trigger the handler twice.
    unbinder.loginButton_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickLogin();
      }
    });
    unbinder.signUpButton_ = finder.findRequiredView(source, R.id.btnSignUp, "method 'onClickSignUp'");
    unbinder.signUpButton_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSignUp();
      }
    });
    unbinder.forgetPasswordButton_ = finder.findRequiredView(source, R.id.btnForgetPassword, "method 'onClickForgotPassword'");
    unbinder.forgetPasswordButton_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickForgotPassword();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own unbinder type.
   */
  protected LoginActivityUnbinder<T> createUnbinder(T target) {
    return new LoginActivityUnbinder<T>(target);
  }

  protected static class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View passwordView_;

    View loginButton_;

    View signUpButton_;

    View forgetPasswordButton_;

    protected LoginActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Takes the target as an argument because unbind clears the stored reference right after this
     * returns.
     */
    protected void unbindViews(T target) {
      target.inputLayoutPhone = null;
      target.inputLayoutPassword = null;
      ((View) passwordView_).setOnFocusChangeListener(null);
      target.inputPassword = null;
      target.switchAutomaticLogin = null;
      loginButton_.setOnClickListener(null);
      signUpButton_.setOnClickListener(null);
      forgetPasswordButton_.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call fails instead of touching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
