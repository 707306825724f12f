/*
 * Provides shared setup and UI helpers for activities. onCreate gets the RealmManager singleton
 * and a default Realm, wraps that Realm in a RealmSessionStore used by saveSession and
 * getCurrentUser, enables the up arrow and builds the progress dialog; onDestroy closes both
 * database handles. onPostCreate passes the content root to ActivityUtils when caching is enabled.
 * The validation helpers attach listeners to a Validator that show or clear errors on a
 * TextInputLayout, and the remaining methods show progress and alert dialogs.
 */
package com.valrelin.telemetics.retrofit.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.drawable.WrappedDrawable;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.DrawableUtils;
import android.text.Spannable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.onemobile.core.ui.AOMBaseActivity;
import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.api.FontUtils;
import com.valrelin.telemetics.retrofit.api2.DoneCallback;
import com.valrelin.telemetics.retrofit.feature.validation.Validator;
import com.valrelin.telemetics.retrofit.core.ActivityUtils;
import com.valrelin.telemetics.retrofit.core.db.RealmManager;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionRecord;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;

import io.realm.Realm;

public class RetrofitActivity extends AOMBaseActivity {

    /**
     * Read through isCacheEnabled; when true, onPostCreate hands the content view to
     * ActivityUtils.
     */
    private boolean cacheEnabled = true;
    /**
     * When set, showEmptyState calls it instead of sending the logout broadcast.
     */
    private DoneCallback logoutCallback;
    /**
     * Created in onCreate and null before that, which makes showProgress and hideProgress do
     * nothing.
     */
    protected ProgressDialog progressDialog;
    protected RealmManager dbHelper;
    protected SessionStore repository;
    /**
     * Opened by Realm.getDefaultInstance in onCreate and passed to the session store; closed in
     * onDestroy.
     */
    protected Realm realm;

    /**
     * Skips screens without an action bar; the up arrow it enables is handled in
     * onOptionsItemSelected as a back press.
     */
    private void enableHomeUp() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Removes color filters from a drawable. Only on API 21 and 22 does it also recurse into inset
     * drawables, drawable wrappers and container children. On other levels only the outer drawable is
     * cleared.
     */
    protected void clearDrawableTint(Drawable drawable) {
        drawable.clearColorFilter();

        if (Build.VERSION.SDK_INT >= 19) {

            if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {

                // Recurse into the single inner drawable so a filter set there is cleared too.
                if (drawable instanceof InsetDrawable) {

                    InsetDrawable insetDrawable = (InsetDrawable) drawable;
                    clearDrawableTint(insetDrawable.getDrawable());
                } else if (drawable instanceof WrappedDrawable) {

                    WrappedDrawable wrappedDrawable = (WrappedDrawable) drawable;
                    clearDrawableTint(wrappedDrawable.getWrappedDrawable());
                } else if (drawable instanceof DrawableContainer) {

                    DrawableContainer container = (DrawableContainer) drawable;
                    // Children live in the container's constant state; for a container with three
                    // states the loop clears all three, and a null state leaves only the outer
                    // filter cleared.
                    DrawableContainer.DrawableContainerState state =
                            (DrawableContainer.DrawableContainerState) container.getConstantState();

                    if (state != null) {
                        int count = state.getChildCount();

                        for (int i = 0; i < count; i++) {
                            clearDrawableTint(state.getChild(i));
                        }
                    }
                }

            }
        }
    }

    /**
     * Undoes tintEditText on the edit text's background.
     */
    protected void resetEditTextTint(TextInputLayout layout) {

        Drawable background = layout.getEditText().getBackground();

        // Mutating first gives this background its own state, so clearing the filter does not
        // reach other views sharing the same drawable; when the check fails the shared drawable is
        // changed directly.
        if (DrawableUtils.canSafelyMutateDrawable(background)) {
            background = background.mutate();
        }

        clearDrawableTint(background);
    }

    protected void tintEditText(TextInputLayout layout, TextView view) {
        Drawable background = layout.getEditText().getBackground();

        if (DrawableUtils.canSafelyMutateDrawable(background)) {
            background = background.mutate();
        }
        // SRC_IN keeps the background's shape but paints it with the error view's current text
        // color, so the field matches the error text.
        background.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(view.getCurrentTextColor(), PorterDuff.Mode.SRC_IN));
    }

    /**
     * Shows the validator's message in the app font as the layout's built-in error; a null layout
     * makes both callbacks change nothing.
     */
    protected void bindErrorState(final Validator validator, final TextInputLayout errorLayout) {
        validator.setListener(new Validator.
                ValidationListener() {
            @Override
            public void onInvalid() {

                Spannable spannable = FontUtils.createFontSpannable(getApplicationContext(), validator.message);
                if (errorLayout != null) {
                    errorLayout.setError(spannable);

                    errorLayout.setErrorEnabled(true);
                }
            }

            @Override
            public void onValid() {

                if (errorLayout != null) {
                    errorLayout.setError(null);

                    errorLayout.setErrorEnabled(false);
                }
            }
        });
    }

    /**
     * Shows the message in a separate TextView instead of the layout's error slot and tints the
     * field to that text's color; onValid reverses each step. Both views must be non-null or
     * neither callback changes the UI.
     */
    protected void bindErrorTextState(final Validator validator, final TextInputLayout errorLayout, final TextView errorView) {
        validator.setListener(new Validator.
                ValidationListener() {
            @Override
            public void onInvalid() {

                Spannable spannable = FontUtils.createFontSpannable(getApplicationContext(), validator.message);
                if (errorLayout != null && errorView != null) {

                    errorView.setText(spannable);
                    errorView.setVisibility(View.VISIBLE);
                    tintEditText(errorLayout, errorView);

                    errorLayout.setErrorEnabled(true);
                }
            }

            @Override
            public void onValid() {

                if (errorLayout != null && errorView != null) {

                    errorView.setText(null);
                    errorView.setVisibility(View.GONE);

                    errorLayout.setError(null);
                    resetEditTextTint(errorLayout);

                    errorLayout.setErrorEnabled(false);
                }
            }
        });
    }

    /**
     * Both delegate to the store built in onCreate, so they must only be called after onCreate.
     */
    public void saveSession(SessionRecord sessionRecord) {
        repository.saveSession(sessionRecord);
    }

    public SessionRecord getCurrentUser() {

        return repository.getSession();
    }

    /**
     * finishAffinity ends this activity and those below it in the task with the same affinity.
     */
    void finishAllActivities() {
        finishAffinity();
    }

    public void showAlert(String message) {
        // Not cancelable by back or outside touch; the single OK button has no listener, so
        // pressing it just dismisses.
        new android.support.v7.app.AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
                .setMessage(message)
                .setNegativeButton(getString(R.string.msg_ok), null)
                .setCancelable(false).show();
    }

    /**
     * Finishes the activity stack first, then signals logout through logoutCallback or, when none
     * is set, a broadcast with the logoutRtfApplication action.
     */
    public void showEmptyState() {
        finishAllActivities();

        if (logoutCallback != null) {
            logoutCallback.onDone();
        } else {
            sendBroadcast(new Intent("logoutRtfApplication"));
        }
    }

    public void showProgress() {
        // The isShowing checks make repeated calls harmless.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
            progressDialog.cancel();
        }
    }

    public void showNoInternetMessage() {
        showAlert(getString(R.string.msg_no_internet));
    }

    public void showServerErrorMessage() {
        showAlert(getString(R.string.msg_internal_server_error));
    }

    public void showTimeoutMessage() {
        showAlert(getString(R.string.msg_request_time_out));
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public void createProgressDialog() {

        // Not cancelable, so only hideProgress removes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.msg_loading));
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dbHelper = RealmManager.getInstance();
        // The Realm must exist before RealmSessionStore is built on it.
        realm = Realm.getDefaultInstance();
        repository = new RealmSessionStore(realm);

        enableHomeUp();
        createProgressDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (dbHelper != null) {
            dbHelper.close();
        }

        // The isClosed check keeps an already closed instance from being closed again.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled in onCreate; it is treated as a back press
        // and consumed.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate has completed, so the view under android.R.id.content includes
        // whatever layout was set there.
        if (isCacheEnabled()) {
            ActivityUtils.setupViewTree(this, findViewById(android.R.id.content));
        }
    }

    /**
     * Shows the no-internet-for-cache alert only; the activity itself stays open.
     */
    public void closeView() {
        showAlert(getString(R.string.msg_no_internet_for_cache));
    }

}
