/*
 * Runs the change-password screen. It binds a view model that holds the three password fields to
 * the layout, and builds a presenter from that model, the auth API and a LoginPresenter used for
 * error recovery. Each submit tap passes the ticket id of the first stored LoginEntity to the
 * presenter. The presenter answers through the show* methods, which raise modal alert dialogs, or
 * through onPasswordChanged, which stores the new password in the session and closes the screen.
 * initialize reads fields of the binding, so it must run after the binding is created in onCreate.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.changepassword;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.core.ActivityUtils;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.databinding.ActivityChangePasswordBinding;
import com.valrelin.telemetics.retrofit.ui.login.ChangePasswordContract;
import com.valrelin.telemetics.retrofit.ui.login.ChangePasswordViewModel;

public class ChangePasswordActivity extends RetrofitActivity
    implements ChangePasswordContract.ChangePasswordViewContract {

  /**
   * Set in onCreate before initialize runs, because initialize reads its input layouts and its
   * submit button.
   */
  ActivityChangePasswordBinding binding;
  ChangePasswordContract.ChangePasswordPresenterContract presenter;
  AuthApi apiService;
  ChangePasswordViewModel model;
  SessionStore dataStore;

  /**
   * Each dialog here has only an OK button, which just dismisses it. Because setCancelable(false)
   * is set, a back press or an outside touch cannot close the dialog without OK.
   */
  @Override public void showTimeoutError() {
    new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
        .setMessage(getString(R.string.msg_request_time_out))
        .setNegativeButton(getString(R.string.msg_ok), null)
        .setCancelable(false)
        .show();
  }

  @Override public void showWrongOldPassword() {
    new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
        .setMessage(getString(R.string.error_old_password_incorrect))
        .setNegativeButton(getString(R.string.msg_ok), null)
        .setCancelable(false)
        .show();

  }

  @Override public void showWrongNewPassword() {
    new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
        .setMessage(getString(R.string.error_new_password_incorrect))
        .setNegativeButton(getString(R.string.msg_ok), null)
        .setCancelable(false)
        .show();
  }

  /**
   * The presenter calls this only after a successful response. The session record takes the new
   * password from the view model so that the stored copy matches the server's, and only then does
   * the activity close.
   */
  @Override public void onPasswordChanged() {
    SessionRecord record = super.getCurrentUser();
    record.setPassword(model.getNewPassword());
    super.saveSession(record);
    finish();
  }

  @Override public void showServerErrorMessage() {
    new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
        .setMessage(getString(R.string.msg_internal_server_error))
        .setNegativeButton(getString(R.string.msg_ok), null)
        .setCancelable(false)
        .show();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // DataBindingUtil inflates the layout and returns the binding in one call; initialize needs
    // that binding to be non-null.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
    ButterKnife.bind(this);
    initialize();

    ActivityUtils.setupRootView(this, findViewById(android.R.id.content));

    // The inherited progressDialog gets its message here, so the message is already set when the
    // presenter calls showProgress.
    progressDialog.setMessage(getResources().getString(R.string.msg_saving));
  }

  void initialize() {
    setupToolbar();

    apiService = ApiClient.createService(AuthApi.class);
    dataStore = new RealmSessionStore(realm);
    // The view model is seeded with the password stored in the current session.
    model = new ChangePasswordViewModel(this, dataStore.getSession().getPassword());
    // The presenter hands any 400 response whose status is not MODIFY_PASSWORD_KO to this
    // LoginPresenter.
    presenter = new ChangePasswordPresenter(this, this, model, apiService,
        new LoginPresenter(dbHelper, dataStore));

    binding.setViewModel(model);

    // Each field that the presenter's validateFields checks is paired here with its layout, so
    // adding a field means adding it in both places.
    bindErrorState(model.currentPasswordField, binding.tilOldPassword);
    bindErrorState(model.newPasswordField, binding.tilNewPassword);
    bindErrorState(model.confirmPasswordField, binding.tilConfirmPassword);

    binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ChangePasswordActivity.this.submit();
      }
    });
  }

  void setupToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    //noinspection ConstantConditions
    ActionBar actionBar = getSupportActionBar();
    // If there is no action bar, the method returns early and the custom toolbar title is not set
    // either.
    if (actionBar == null) {
      return;
    }

    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);

    //Add custom title from code.
    TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
    toolbarTitle.setText(getString(R.string.setting_menu_title_change_password));
  }

  public void submit() {
    // The ticket id is read again on every submit, and this step assumes that a LoginEntity is
    // stored.
    presenter.changePassword(dbHelper.findFirst(LoginEntity.class).getTicketId());
  }
}
