/*
 * Hosts the password step with NewUserModel and ChangePhonePresenter, which is built from the base
 * class's repository and dbHelper. A successful change finishes with RESULT_OK, and the Back key
 * is disabled.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.databinding.ActivityVerifyNewUserBinding;

/**
 * Asks for the password after a phone change; the retry button and the presenter both go through
 * confirmChangePhone.
 */
public class VerifyNewUserActivity extends RetrofitActivity implements ChangePhoneContract.View2
{
	ChangePhoneContract.Presenter presenter;
	NewUserModel viewModel;
	ActivityVerifyNewUserBinding binding;

	private View.OnClickListener retryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view)
		{
			confirmChangePhone();
		}
	};

	@Override
	public void confirmChangePhone()
	{
		// Guards against confirmChangePhone arriving before onCreate has assigned the presenter.
		if ( presenter != null )
			presenter.submitChangePhone();
	}

	@Override
	public void showPhoneChanged()
	{
		// Reports success to the caller and closes the screen. This is the exit path, because Back
		// is ignored below.
		setResult(Activity.RESULT_OK);
		finish();
	}

	/* ######################################################################
	 										MM LIFECYCLE
	   ###################################################################### */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		/* VIEWS */
		binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_new_user);
		binding.btnLogin.setOnClickListener(retryClickListener);

		/* DATA BINDING */
		viewModel = new NewUserModel(this);
		binding.setViewModel(viewModel);

		/* PRESENTER */
		presenter = new ChangePhonePresenter(this, this, viewModel,
				repository, ApiClient.createService(AuthApi.class),
				dbHelper);

		bindErrorState(viewModel.passwordField, binding.inputLayoutPassword);
		// loadSession runs last, once the model is bound and the password field's error state is
		// wired.
		presenter.loadSession();
	}

	/**
	 * Left empty so the system Back key cannot close this screen while the password step is
	 * pending.
	 */
	@Override
	public void onBackPressed()
	{
		// nothing to do
	}
}
