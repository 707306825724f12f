/*
 * The new number is collected in NewPhoneNumberModel and, if valid, confirmed in a dialog. Its OK
 * sends the number through OtpPresenter along with the stored ticket id and the active vehicle's
 * AmId. Result codes from the presenter map to error dialogs. openConfirmation moves to the
 * code-entry screen under request code 50002, and a RESULT_OK from it is forwarded to this
 * activity's caller.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.databinding.ActivityRequestChangePhoneNumberBinding;

import java.util.Locale;

/**
 * First step of a phone number change: validates the new number, asks for confirmation, submits
 * it, and opens ConfirmChangePhoneNumberActivity when the presenter reports openConfirmation.
 */
public class RequestChangePhoneNumberActivity extends RetrofitActivity implements OtpContract.View2
{
	OtpContract.Presenter presenter;
	NewPhoneNumberModel viewModel;
	ActivityRequestChangePhoneNumberBinding binding;

	private void setupToolbar()
	{
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	private void bindErrors()
	{
		// Hands the phone field's validator and the new-number input layout to the base class's
		// error binding. This is called from onCreate after the binding exists.
		bindErrorState(viewModel.phoneField, binding.inputLayoutNewPhoneNumber);
	}

	private void showError2(String msg)
	{
		new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
				.setMessage(msg)
				.setNegativeButton(getString(R.string.msg_ok), null)
				.show();
	}

	/*######################################################################
										EVENTS
	  ###################################################################### */
	private View.OnClickListener requestClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			// Nothing happens when validation fails. The confirm dialog formats the entered number
			// into its message using the default locale, and Cancel simply closes it.
			if ( presenter.isValid() )
			{
				new AlertDialog.Builder(RequestChangePhoneNumberActivity.this, R.style.AllianzAlertDialogStyle)
						.setTitle(getString(R.string.change_phone_number_request_change_phone_number_dialog_confirm_title))
						.setMessage(String.format(Locale.getDefault(),
								getString(R.string.change_phone_number_request_change_phone_number_dialog_confirm_message), viewModel.getPhoneNumber()))
						.setPositiveButton(getString(R.string.msg_ok), confirmDialogListener)
						.setNegativeButton(getString(R.string.msg_cancel), null)
						.show();
			}
		}
	};

	private DialogInterface.OnClickListener confirmDialogListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			// Uses the same lookup as the confirm screen: the ticket id of the first stored
			// LoginEntity and the AmId of the vehicle the "active" query returns.
			LoginEntity el = dbHelper.findFirst(LoginEntity.class);
			String ticketId = el.getTicketId();

			/* GET VEHICLE ID (AMID) */
			int amId = dbHelper.findFirstByQuery(el.getVehicleInfoList(), "active").getAmId();

			presenter.submitCode(ticketId, amId);
		}
	};

	/*######################################################################
										CALLBACKS
	  ###################################################################### */

	@Override
	public void openConfirmation()
	{
		Intent intent = new Intent(RequestChangePhoneNumberActivity.this, ConfirmChangePhoneNumberActivity.class);
		// The extra key must match the one ConfirmChangePhoneNumberActivity reads. Request code
		// 50002 is matched in onActivityResult below.
		intent.putExtra("phoneNumber", viewModel.getPhoneNumber() );

		startActivityForResult(intent, 50002);
	}

	@Override
	public void setPhoneNumber(String code)
	{
		// Uses the same code mapping as the confirm screen, except that here USER_ALREADY_EXIST
		// formats the entered number into its message.
		switch (code)
		{
			case "USER_ALREADY_EXIST":
				showError2( String.format(Locale.getDefault(), getString(R.string.change_phone_number_request_change_phone_user_already_exist), viewModel.getPhoneNumber()) );
				break;

			case "CHANGE_PHONE_NUMBER_KO":
				showServerErrorMessage();
				break;

			case "CHANGE_NUMBER_CODE_NOT_FOUND":
				showError2( getString(R.string.change_phone_number_request_change_phone_confirmation_code_not_found));
				break;

			case "CHANGE_NUMBRER_CODE_EXPIRED":
				showError2( getString(R.string.change_phone_number_request_change_phone_confirmation_code_expired) );
				break;

			default:
				showServerErrorMessage();
		}
	}

	/* ######################################################################
											ACTIVITY
	   ###################################################################### */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{
			// Only a RESULT_OK for 50002 closes this screen and reports RESULT_OK upward. A
			// cancelled confirmation returns the user here to edit the number.
			case 50002:
			{
				if ( resultCode == Activity.RESULT_OK){

					/* CALL BACK TO PARENT */
					setResult(RESULT_OK);
					finish();
				}
			}break;
		}
	}

	/* ######################################################################
											LIFE-CYCLE
	   ###################################################################### */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		/* DATA BINDING */
		binding = DataBindingUtil.setContentView(this, R.layout.activity_request_change_phone_number);
		setupToolbar();
		viewModel = new NewPhoneNumberModel(this);

		/* BIND DATA */
		binding.setPresenter( viewModel );

		binding.btnSubmit.setOnClickListener(requestClickListener);
		this.bindErrors();

		presenter = new OtpPresenter(this, this, viewModel,
				ApiClient.createService(ChangePhoneNumberApi.class),
				new LoginPresenter(dbHelper, new RealmSessionStore(realm) ) );

		// Sets the text of the progress dialog inherited from RetrofitActivity for this screen's
		// submit.
		progressDialog.setMessage( getResources().getString(R.string.msg_saving) );
	}
}
