/*
 * Re-verifies the current user. VerifyUserModel is seeded with the current user's session token,
 * and the Next button calls the presenter's submitVerify. On success the returned LoginEntity is
 * saved and the screen finishes with RESULT_OK. A user that is not found is reported as a generic
 * server error.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.databinding.ActivityVerifyUserBinding;

public class VerifyUserActivity extends RetrofitActivity implements VerifyUserContract.View2
{
	VerifyUserContract.Presenter presenter;
	VerifyUserModel viewModel;
	ActivityVerifyUserBinding binding;

	private void bindFields()
	{
		// The current phone field is bound with no input layout; only the password field gets one
		// for showing errors.
		bindErrorState(viewModel.currentPhoneField, null);
		bindErrorState(viewModel.passwordField, binding.inputLayoutPassword);
	}

	private void setupToolbar()
	{
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar action = getSupportActionBar();
		action.setDisplayShowHomeEnabled(true);
		action.setDisplayHomeAsUpEnabled(true);
		action.setHomeButtonEnabled(true);
		action.setDisplayShowCustomEnabled(true);
		action.setDisplayShowTitleEnabled(false);
	}

	/*######################################################################
										EVENTS
	  ###################################################################### */
	private View.OnClickListener confirmClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v)
		{
			presenter.submitVerify();
		}
	};

	/*######################################################################
										CALLBACKS
	  ###################################################################### */
	@Override
	public void onUserNotFound()
	{
		// No dedicated message exists here, so a missing user shows the generic server error
		// dialog.
		showServerErrorMessage();
	}

	@Override
	public void showVerified(LoginEntity entity)
	{
		// Saves the verified entity before reporting RESULT_OK to the caller.
		dbHelper.save(entity);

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

		binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_user);
		setupToolbar();

		viewModel = new VerifyUserModel(this);
		// The token goes into the model before the model is bound and handed to the presenter.
		viewModel.setSessionToken( getCurrentUser().getToken() );

		binding.setPresenter(viewModel);
		binding.btnNext.setOnClickListener(confirmClickListener);

		presenter = new VerifyUserPresenter(this, this, viewModel,
				ApiClient.createService(AuthApi.class),
				repository);

		this.bindFields();
		// loadSession runs after the fields' error binding has been set up.
		presenter.loadSession();
	}
}
