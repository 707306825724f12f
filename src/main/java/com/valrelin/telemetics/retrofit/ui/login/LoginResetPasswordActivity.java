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
import com.valrelin.telemetics.retrofit.core.session.SessionRecordStore;
import com.valrelin.telemetics.retrofit.databinding.ResetPasswordBinding;
import com.valrelin.telemetics.retrofit.session.SessionStore;
import com.valrelin.telemetics.retrofit.session.impl.DatabaseSessionStore;
import com.valrelin.telemetics.retrofit.ui.main.MainActivity;

import io.realm.Realm;

public class LoginResetPasswordActivity extends RetrofitActivity implements ChangePasswordContract.ChangePasswordViewContract {
	AuthApi sessionStore;

	SessionStore settingsStore;
	SessionRecordStore credentialsStore;

	ChangePasswordContract.ChangePasswordPresenterContract presenter;
	ChangePasswordViewModel model;

	ResetPasswordBinding binding;

	String ticketId;

	private void initialize() {
		setupToolbar();

		sessionStore = ApiClient.createService(AuthApi.class);

		model = new ChangePasswordViewModel(this, credentialsStore.getSession().getPassword());
		presenter = new ChangePasswordPresenter(this, this, model, sessionStore);

		binding.setModel(model);

		bindErrorState(model.newPasswordField, binding.newPasswordLayout);
		bindErrorState(model.confirmPasswordField, binding.confirmPasswordLayout);

		if (getIntent().hasExtra("loginResponse")) {
			LoginEntity loginEntity = (LoginEntity) org.parceler.e.a(getIntent().getParcelableExtra("loginResponse"));
			if(loginEntity != null){
				ticketId = loginEntity.getTicketId();
			}
		}

		if(getIntent().hasExtra("phoneNumber")){
			model.setOldPassword(getIntent().getStringExtra("phoneNumber"));
		}

		if(getIntent().hasExtra("pwd")){
			model.setCurrentPassword(getIntent().getStringExtra("pwd"));
		} else {
			showAlert("This activity requires password in Intent");
		}

		binding.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitPasswordReset();
			}
		});

	}

	protected void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		final android.support.v7.a.a_2 supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.a(false);
			supportActionBar.b(false);
			supportActionBar.e(false);
			supportActionBar.d(true);
			supportActionBar.c(false);

			TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
			title.setText(getString(R.string.title_activity_login_reset_password));
		}
	}

	public void submitPasswordReset() {

		//Need to set progress message to "saving"
		progressDialog.setMessage(getResources().getString(R.string.msg_saving));
		presenter.changePassword(ticketId);

	}

	@Override
	public void onRequestTimeout() {
		android.support.v7.a.d_2.a_2 alertDialogBuilder = new android.support.v7.a.d_2.a_2(LoginResetPasswordActivity.this, R.style.AllianzAlertDialogStyle);
		alertDialogBuilder.b(getString(R.string.msg_request_time_out));
		alertDialogBuilder.b(getString(R.string.msg_ok), null);
		alertDialogBuilder.a(false);
		alertDialogBuilder.c();
	}

	@Override
	public void onOldPasswordIncorrect() {
		android.support.v7.a.d_2.a_2 alertDialogBuilder = new android.support.v7.a.d_2.a_2(LoginResetPasswordActivity.this, R.style.AllianzAlertDialogStyle);
		alertDialogBuilder.b(getString(R.string.error_old_password_incorrect));
		alertDialogBuilder.b(getString(R.string.msg_ok), null);
		alertDialogBuilder.a(false);
		alertDialogBuilder.c();
	}

	@Override
	public void onNewPasswordIncorrect() {
		android.support.v7.a.d_2.a_2 alertDialogBuilder = new android.support.v7.a.d_2.a_2(LoginResetPasswordActivity.this, R.style.AllianzAlertDialogStyle);
		alertDialogBuilder.b(getString(R.string.error_new_password_incorrect));
		alertDialogBuilder.b(getString(R.string.msg_ok), null);
		alertDialogBuilder.a(false);
		alertDialogBuilder.c();
	}

	@Override
	public void onPasswordChanged() {

		if (getIntent().hasExtra("loginResponse")) {
			LoginEntity loginEntity = (LoginEntity) org.parceler.e.a(getIntent().getParcelableExtra("loginResponse"));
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
			}
		}
		startActivity(new Intent(this, MainActivity.class));
		finishAffinity();
	}

	@Override
	public void showServerErrorMessage() {
		android.support.v7.a.d_2.a_2 alertDialogBuilder = new android.support.v7.a.d_2.a_2(LoginResetPasswordActivity.this, R.style.AllianzAlertDialogStyle);
		alertDialogBuilder.b(getString(R.string.msg_internal_server_error));
		alertDialogBuilder.b(getString(R.string.msg_ok), null);
		alertDialogBuilder.a(false);
		alertDialogBuilder.c();
	}

	@Override
	public void onBackPressed() {

		// Back navigation is disabled on this screen.
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (ResetPasswordBinding) android.a.e.a(this, R.layout.activity_login_reset_password);
		ButterKnife.bind(this);

		settingsStore = new DatabaseSessionStore(dbHelper);
		credentialsStore = new RealmSessionStore(Realm.getDefaultInstance());

		initialize();
	}
}
