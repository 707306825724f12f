/*
 * Base fragment that gives subclasses a Realm DAO for the fragment's lifetime, a loading indicator
 * and error dialogs. The DAO is fetched in onCreate and closed in onDestroy. The loading indicator
 * is a view passed to setLoadingView if one is set, and otherwise a progress dialog the user
 * cannot cancel.
 */
package com.valrelin.telemetics.retrofit.api.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.valrelin.telemetics.retrofit.api.R;
import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;

public class BaseFragment extends Fragment {

    protected RealmDao database;
    protected ProgressDialog progressDialog;
    protected View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default progress dialog is created here, after super.onCreate, because getContext
        // and getString need the fragment to be attached.
        setLoadingView(null);
        database = RealmManager.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(database != null) {
            database.close();
        }
    }

    public void showProgress() {
        if(loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            // The isShowing checks make repeated show or hide calls harmless.
            if(progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    void setLoadingView(View loadingView) {
        if(loadingView != null) {
            // Once a view is set, loadingView takes precedence, so any dialog already created
            // stays unused.
            this.loadingView = loadingView;
        } else {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.msg_loading));
        }
    }

    public void hideProgress() {
        if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        } else {
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The dialog cannot be cancelled and closes only through its OK button, which takes no further
     * action.
     */
    public void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AllianzAlertDialogStyle);
        builder.setMessage(message)
                .setNegativeButton(getString(R.string.msg_ok), null)
                .setCancelable(false);
        builder.show();
    }

    public void showNoInternet() {
        showError(getString(R.string.msg_no_internet));
    }

    public void showTimeout() {
        showError(getString(R.string.msg_request_time_out));
    }

    public void showServerError() {
        showError(getString(R.string.msg_internal_server_error));
    }
}
