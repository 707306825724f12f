/*
 * Second step of a phone number change: the user types the confirmation code for the number
 * received in the "phoneNumber" extra. The submit button sends it through
 * ConfirmPhoneNumberPresenter together with the stored ticket id and the active vehicle's AmId.
 * The presenter answers through the View2 callbacks. showLoggedIn renames the session and the
 * matching account to the new number and finishes with RESULT_OK. onNewNumberLoginFailed renames
 * them as well and then opens a password dialog whose button drives the fragment hosted under
 * R.id.fragment. setPhoneNumber maps error codes to dialogs.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.core.account.AccountRecord;
import com.valrelin.telemetics.retrofit.core.account.AccountStore;
import com.valrelin.telemetics.retrofit.core.account.RealmAccountStore;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.databinding.ActivityConfirmChangePhoneNumberBinding;

public class ConfirmChangePhoneNumberActivity extends RetrofitActivity
		implements VerifyNewUserFragment.VerifyNewUserListener, ConfirmPhoneNumberContract.View2
{
	ConfirmPhoneNumberContract.Presenter presenter;
	ConfirmPhoneNumberModel viewModel;
	ActivityConfirmChangePhoneNumberBinding binding;
	/**
	 * Both stores are built over the activity's realm in onCreate. Accounts are looked up by
	 * username, which is why every rename must update the account as well as the session.
	 */
	SessionStore sessionStore;
	AccountStore vehicleStore;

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

	private void showErrorDialog(String msg)
	{
		new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
				.setMessage(msg)
				.setNegativeButton(getString(R.string.msg_ok), null)
				.show();
	}

	/*######################################################################
										EVENTS
	  ###################################################################### */
	private void readPhoneNumber()
	{
		if (getIntent().hasExtra("phoneNumber"))
		{
			String phone = getIntent().getStringExtra("phoneNumber");

			viewModel.setPhoneNumber(phone);
		}
	}

	private View.OnClickListener confirmClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v)
		{
			// Takes the ticket id from the first stored LoginEntity and the AmId of the entry that
			// the "active" query returns from its vehicle list. Both come from local storage, not
			// from this screen.
			LoginEntity el = dbHelper.findFirst(LoginEntity.class);
			String ticketId = el.getTicketId();

			/* GET VEHICLE ID (AMID) */
			int amId = dbHelper.findFirstByQuery(el.getVehicleInfoList(), "active").getAmId();

			presenter.submitCode(ticketId, amId);
		}
	};

	@Override
	public void onNewNumberLoginFailed()
	{
		SessionRecord session;
		// The session is read first so that its old username can still find the account. Only
		// after that are both the account and the session renamed to the new number.
		session = sessionStore.getSession();

		/* UPDATE USERNAME */
		AccountRecord account = vehicleStore.findByUsername(session.getUsername());
		if (account != null)
		{
			account.setUsername( viewModel.getPhoneNumber() );
			vehicleStore.save(account);
		}

		session.setUsername(viewModel.getPhoneNumber());
		sessionStore.saveSession(session);

		// With a stored password, the user first sees the failure message and reaches the verify
		// dialog by pressing OK. Without a password, the verify dialog opens directly.
		if ( session.hasPassword() ){
			new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
					.setMessage(getString(R.string.change_phone_number_confirm_change_phone_number_dialog_failed_message))
					.setNegativeButton(getString(R.string.msg_ok), showVerifyListener)
					.show();

		} else
			showVerifyDialog();
	}

	@Override
	public void showLoggedIn(LoginEntity el)
	{
		// Persists the LoginEntity returned by the login before the session is touched.
		dbHelper.save(el);

		SessionRecord session;
		session = sessionStore.getSession();
		// The old username has to be captured before setUsername overwrites it, because the
		// account lookup below searches by the previous number. For example, a session renamed
		// from 111 to 222 still finds the account stored as 111.
		String old = session.getUsername();
		String neu = viewModel.getPhoneNumber();

		/* UPDATE USER SESSION */
		session.setUsername(viewModel.getPhoneNumber());
		sessionStore.saveSession(session);

		/* UPDATE VEHICLE USERNAME */
		AccountRecord account = vehicleStore.findByUsername(old);
		if (account != null)
		{
			account.setUsername(neu);
			vehicleStore.save(account);
		}

		// OK on the success dialog finishes with RESULT_OK through finishOkListener.
		// RequestChangePhoneNumberActivity receives that under request 50002 and in turn finishes
		// with its own RESULT_OK.
		new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
				.setTitle(getString(R.string.change_phone_number_confirm_change_phone_number_dialog_success_title))
				.setMessage(getString(R.string.change_phone_number_confirm_change_phone_number_dialog_success_message))
				.setNegativeButton(getString(R.string.msg_ok), finishOkListener)
				.show();
	}

	private DialogInterface.OnClickListener finishOkListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			setResult(Activity.RESULT_OK);
			finish();
		}
	};

	@Override
	public void onVerified()
	{
		// Called back by VerifyNewUserFragment once the password step succeeds. It ends the flow
		// the same way the success dialog does.
		setResult(Activity.RESULT_OK);
		finish();
	}

	/*######################################################################
										CALLBACKS
	  ###################################################################### */
	@Override
	public void setPhoneNumber(String code)
	{
		// Maps the server's result code to a dialog, matching exact, case-sensitive strings.
		// CHANGE_PHONE_NUMBER_KO and every unlisted code both fall back to the generic server
		// error. A null code makes the String switch throw NullPointerException.
		switch (code)
		{
			case "USER_ALREADY_EXIST":
				showErrorDialog( getString(R.string.change_phone_number_request_change_phone_user_already_exist) );
				break;

			case "CHANGE_PHONE_NUMBER_KO":
				showServerErrorMessage();
				break;

			case "CHANGE_NUMBER_CODE_NOT_FOUND":
				showErrorDialog( getString(R.string.change_phone_number_request_change_phone_confirmation_code_not_found) );
				break;

			case "CHANGE_NUMBRER_CODE_EXPIRED":
				showErrorDialog( getString(R.string.change_phone_number_request_change_phone_confirmation_code_expired) );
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
			// Only request 50003 is handled. A RESULT_OK from it is passed up to this activity's
			// own caller, and any other result leaves the screen open.
			case 50003:
			{
				if ( resultCode == Activity.RESULT_OK){

					/* CALL BACK TO PARENT */
					setResult(RESULT_OK);
					finish();
				}
			}break;
		}
	}

	private DialogInterface.OnClickListener showVerifyListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			showVerifyDialog();
		}
	};

	/**
	 * The positive button's listener is attached in onShow, replacing the default one, so pressing
	 * it does not dismiss the dialog but forwards to the fragment's confirmChangePhone.
	 */
	private void showVerifyDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmChangePhoneNumberActivity.this, R.style.AllianzAlertDialogStyle);
		builder.setTitle(getString(R.string.login_button));
		builder.setView(R.layout.dialog_verify_user_content);
		builder.setPositiveButton(getString(R.string.login_button), null);
		builder.setCancelable(false);

		final AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface newDialog)
			{
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						// Looks up the fragment at press time. If none is there, or it does not
						// implement ChangePhoneContract.View2, the press does nothing and the
						// non-cancelable dialog stays open.
						Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment);
						if (f != null && f instanceof ChangePhoneContract.View2)
							((ChangePhoneContract.View2) f).confirmChangePhone();
					}
				});
			}
		});
		dialog.show();
	}

	/* ######################################################################
											LIFE-CYCLE
	   ###################################################################### */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		/* DATA BINDING */
		binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_change_phone_number);
		// The view model must exist before readPhoneNumber, which writes the extra into it, and
		// before it is bound to the layout.
		viewModel = new ConfirmPhoneNumberModel(this);

		/* TOOLBAR */
		setupToolbar();

		/* GET PHONE */
		readPhoneNumber();

		binding.setViewModel(viewModel);

		binding.btnSubmit.setOnClickListener(confirmClickListener);
		bindErrorState(viewModel.otpField, binding.inputLayoutConfirmationCode);

		sessionStore = new RealmSessionStore( realm );
		vehicleStore = new RealmAccountStore( realm );

		// LoginPresenter gets its own RealmSessionStore over the same realm, separate from the
		// sessionStore instance passed as the last argument.
		presenter = new ConfirmPhoneNumberPresenter(this, this,viewModel,
			ApiClient.createService(ChangePhoneNumberApi.class),
			new LoginPresenter(dbHelper, new RealmSessionStore( realm ) ),
			ApiClient.createService(AuthApi.class), sessionStore );
	}
}
