/*
 * Password step that works only inside a host implementing VerifyNewUserListener. In onCreate the
 * fragment opens its own Realm and RealmDao and builds a ChangePhonePresenter over them. In
 * onCreateView it binds NewUserModel, prefilled with the session's username. The host calls
 * confirmChangePhone to submit. The presenter then drives progress, message dialogs and
 * showPhoneChanged, which forwards to the host's listener. The Realm and the dao are closed in
 * onDestroy.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.change_phone_number;

import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.FontUtils;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api2.AuthApi;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.databinding.FragmentVerifyNewUserBinding;

import io.realm.Realm;

public class VerifyNewUserFragment extends Fragment implements ChangePhoneContract.View2
{
	private SessionStore sessionStore;
	private RealmDao database;
	private Realm realm;
	private AuthApi apiService;
	private NewUserModel viewModel;
	private FragmentVerifyNewUserBinding binding;
	private ProgressDialog progressDialog;
	private VerifyNewUserListener listener;
	private ChangePhoneContract.Presenter presenter;

	/* ######################################################################
										MM CALLBACKS
	   ###################################################################### */
	@Override
	public void confirmChangePhone()
	{
		// Called by the host and relies on onCreate having built the presenter.
		presenter.submitChangePhone();
	}

	protected void bindErrors(final Validator validator, final TextInputLayout inputLayout)
	{
		// Replaces any listener already on the validator. Invalid input shows the validator's
		// message as a font spannable on the layout, and valid input clears and hides it. A null
		// layout makes both cases no-ops.
		validator.setListener(new Validator.ValidationListener() {
			@Override
			public void onInvalid()
			{
				Spannable error = FontUtils.createFontSpannable( getContext(), validator.message );

				if ( inputLayout != null ) {
					inputLayout.setError( error );
					inputLayout.setErrorEnabled( true );
				}
			}

			@Override
			public void onValid()
			{
				if ( inputLayout != null ) {
					inputLayout.setError( null );
					inputLayout.setErrorEnabled( false );
				}
			}
		});
	}

	public void showMessage(String msg)
	{
		// The dialog is non-cancelable, so only OK dismisses it.
		new AlertDialog.Builder(getContext(), R.style.AllianzAlertDialogStyle)
				.setMessage(msg)
				.setNegativeButton(getString(R.string.msg_ok), null)
				.setCancelable(false)
				.show();
	}

	@Override
	public void showPhoneChanged()
	{
		// listener becomes null after onDetach, and a success reported then is dropped.
		if ( listener != null )
			listener.onVerified();
	}

	@Override
	public void showProgress()
	{
		// The dialog only exists after onCreateView, so earlier calls are ignored. show and cancel
		// are also skipped when the dialog is already in the requested state.
		if ( progressDialog != null && ! progressDialog.isShowing() )
			progressDialog.show();
	}

	@Override
	public void hideProgress()
	{
		if ( progressDialog != null && progressDialog.isShowing() )
			progressDialog.cancel();
	}

	@Override
	public void showNoInternetMessage()
	{
		showMessage( getString(R.string.msg_no_internet) );
	}

	@Override
	public void showServerErrorMessage()
	{
		showMessage( getString(R.string.msg_internal_server_error) );
	}

	@Override
	public void showTimeoutMessage()
	{
		showMessage( getString(R.string.msg_request_time_out) );
	}

	/* ######################################################################
										FRAGMENT
	   ###################################################################### */
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);

		// The host context must implement VerifyNewUserListener. Any other host fails immediately
		// here with a RuntimeException.
		if (context instanceof VerifyNewUserListener) {
			listener = (VerifyNewUserListener) context;

		} else {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Opens a Realm owned by this fragment, matched by the close in onDestroy.
		realm = Realm.getDefaultInstance();
		sessionStore = new RealmSessionStore( realm );
		apiService = ApiClient.createService(AuthApi.class);
		database = RealmManager.getInstance();

		viewModel = new NewUserModel(getContext());
		// getContext() is usable here because onAttach has already run.
		presenter = new ChangePhonePresenter(getContext(), this, viewModel,
				sessionStore, apiService,
				database);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_new_user, container, false);
		bindErrors(viewModel.passwordField, binding.inputLayoutPassword);
		this.ensureProgressDialog();

		/* VIEW MODEL */
		binding.setViewModel( viewModel );
		// The phone shown is the session's current username. With no session, the field keeps the
		// model's initial value. notifyChange refreshes the bound layout.
		SessionRecord session = sessionStore.getSession();

		if ( session != null )
		{
			viewModel.setPhone( session.getUsername());
			viewModel.notifyChange();
		}

		return binding.getRoot();
	}

	private void ensureProgressDialog()
	{
		// Created once per fragment instance, so a recreated view reuses the same non-cancelable
		// dialog.
		if ( progressDialog == null )
		{
			progressDialog = new ProgressDialog( getContext());
			progressDialog.setMessage( getResources().getString(R.string.msg_loading) );
			progressDialog.setCancelable( false );
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Closes the RealmDao and the Realm obtained in onCreate.
		if ( database != null )
			database.close();

		if ( realm != null )
			realm.close();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Clears the host reference so later presenter callbacks do not reach a detached activity.
		listener = null;
	}

	public interface VerifyNewUserListener
	{
		void onVerified();
	}
}
