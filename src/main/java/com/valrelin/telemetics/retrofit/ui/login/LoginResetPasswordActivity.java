/*
 * Lets a user set a new password after login and then enter the app. onCreate inflates the
 * data-bound layout and creates both stores before initialize. initialize reads the stored
 * password, builds the view model and ChangePasswordPresenter, and copies the phone number,
 * password and ticket id from the launch intent. Submit sends the ticket id to the presenter. On
 * success the login response is marked not expired and saved with the current language, the stored
 * credentials are updated, and the task is replaced by the main screen. Back presses are ignored.
 */
package com.valrelin.telemetics.retrofit.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.databinding.ResetPasswordBinding;
import com.valrelin.telemetics.retrofit.session.SessionStore;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;
import com.valrelin.telemetics.retrofit.ui.main.MainActivity;

public class LoginResetPasswordActivity extends RetrofitActivity implements ChangePasswordContract.ChangePasswordViewContract {
	AuthApi authApi;

	SessionStore settingsStore;
	/**
	 * Realm-backed store of the logged-in user's credentials, separate from the database settings
	 * store above.
	 */
	com.valrelin.telemetics.retrofit.core.session.SessionStore credentialsStore;

	ChangePasswordContract.ChangePasswordPresenterContract presenter;
	ChangePasswordViewModel model;

	ResetPasswordBinding binding;

	/**
	 * Taken from the loginResponse extra; it stays null when the extra is missing or unwraps to
	 * null, and is passed to changePassword as it is.
	 */
	String ticketId;

	private void initialize() {
		setupToolbar();

		authApi = ApiClient.createService(AuthApi.class);

		// Needs credentialsStore, which onCreate sets before calling initialize.
		model = new ChangePasswordViewModel(this, credentialsStore.getSession().getPassword());
		presenter = new ChangePasswordPresenter(this, this, model, authApi);

		binding.setViewModel(model);

		// Links each new-password field's validation state to the error shown on its
		// TextInputLayout.
		bindErrorState(model.newPasswordField, binding.tilResetPasswordNewPassword);
		bindErrorState(model.confirmPasswordField, binding.tilResetPasswordConfirmPassword);

		if (getIntent().hasExtra("loginResponse")) {
			LoginEntity loginEntity = (LoginEntity) org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("loginResponse"));
			if(loginEntity != null){
				ticketId = loginEntity.getTicketId();
			}
		}

		if(getIntent().hasExtra("phoneNumber")){
			model.setOldPassword(getIntent().getStringExtra("phoneNumber"));
		}

		// Without pwd only an alert is shown and setup continues.
		if(getIntent().hasExtra("pwd")){
			model.setCurrentPassword(getIntent().getStringExtra("pwd"));
		} else {
			showAlert("This activity requires password in Intent");
		}

		binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitPasswordReset();
			}
		});

	}

	protected void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		final android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayShowHomeEnabled(false);
			supportActionBar.setDisplayHomeAsUpEnabled(false);
			supportActionBar.setHomeButtonEnabled(false);
			supportActionBar.setDisplayShowCustomEnabled(true);
			supportActionBar.setDisplayShowTitleEnabled(false);

			TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
			title.setText(getString(R.string.title_activity_login_reset_password));
		}
	}

	/**
	 * Switches the shared progress dialog's message to saving before the change request is sent.
	 */
	public void submitPasswordReset() {

		//Need to set progress message to "saving"
		progressDialog.setMessage(getResources().getString(R.string.msg_saving));
		presenter.changePassword(ticketId);

	}

	@Override
	public void showTimeoutError() {
		// Each alert here is non-cancellable with one OK button whose null listener just closes
		// it.
		android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(LoginResetPasswordActivity.this, R.style.AllianzAlertDialogStyle);
		alertDialogBuilder.setMessage(getString(R.string.msg_request_time_out));
		alertDialogBuilder.setNegativeButton(getString(R.string.msg_ok), null);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.show();
	}

	@Override
	public void showWrongOldPassword() {
		android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(LoginResetPasswordActivity.this, R.style.AllianzAlertDialogStyle);
		alertDialogBuilder.setMessage(getString(R.string.error_old_password_incorrect));
		alertDialogBuilder.setNegativeButton(getString(R.string.msg_ok), null);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.show();
	}

	@Override
	public void showWrongNewPassword() {
		android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(LoginResetPasswordActivity.this, R.style.AllianzAlertDialogStyle);
		alertDialogBuilder.setMessage(getString(R.string.error_new_password_incorrect));
		alertDialogBuilder.setNegativeButton(getString(R.string.msg_ok), null);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.show();
	}

	@Override
	public void onPasswordChanged() {

		if (getIntent().hasExtra("loginResponse")) {
			LoginEntity loginEntity = (LoginEntity) org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("loginResponse"));
			if(loginEntity != null){
				loginEntity.setPasswordExpired(false);
				loginEntity.setLanguage(settingsStore.getSession().getLabel());
				Log.e("LoginResetPassword", "language+" + loginEntity.getLanguage());

				dbHelper.save(loginEntity);
				settingsStore.saveFlag(true);
				SessionRecord user = getCurrentUser();
				user.setUsername(model.getOldPassword());
				user.setPassword(model.getNewPassword());
				user.setToken(user.getToken());
				credentialsStore.saveSession(user);
			} else {
				startActivity(new Intent(this, LoginActivity.class));
				finishAffinity();
				return;
			}
		}
		startActivity(new Intent(this, MainActivity.class));
		finishAffinity();
	}

	@Override
	public void showServerErrorMessage() {
		android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(LoginResetPasswordActivity.this, R.style.AllianzAlertDialogStyle);
		alertDialogBuilder.setMessage(getString(R.string.msg_internal_server_error));
		alertDialogBuilder.setNegativeButton(getString(R.string.msg_ok), null);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.show();
	}

	/**
	 * Not calling super leaves the back button without effect.
	 */
	@Override
	public void onBackPressed() {

		// Back navigation is disabled on this screen.
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding and both stores must exist before initialize, which reads all three.
		binding = (ResetPasswordBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_login_reset_password);
		ButterKnife.bind(this);

		settingsStore = new DatabaseSessionStore(dbHelper);
		credentialsStore = new RealmSessionStore(realm);

		initialize();
	}
}
